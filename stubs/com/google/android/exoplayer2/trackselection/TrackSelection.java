// Stand-in for ExoPlayer's TrackSelection: only the Factory type.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
