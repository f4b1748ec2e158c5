// Stand-in for ExoPlayer's MediaSource: a marker interface.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
