// Stand-in for ExoPlayer's BandwidthMeter: a marker interface.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
