#!/usr/bin/env bash
# Unpacks the AAR libraries (Maven leaves them off the class paths) into the class folders and
# builds R for the app and every library with Debian's aapt. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
main=$(cat "$t/aars-main.txt")
unpack() { # $1 = an AAR, $2 = the class folder its classes go to
    local d
    d=$t/aar/$(basename "$1" .aar)
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$1")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
    rm -rf "$2/META-INF"
}
IFS=: read -ra files <<< "$main"
for f in "${files[@]}"; do
    unpack "$f" "$t/classes"
    d=$t/aar/$(basename "$f" .aar)
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
IFS=: read -ra files < "$t/aars-test.txt" || true
for f in "${files[@]}"; do
    case ":$main:" in *":$f:"*) ;; *) unpack "$f" "$t/test-classes" ;; esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
