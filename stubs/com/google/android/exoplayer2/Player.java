// Stand-in for ExoPlayer's Player interface: only the playback state constants.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
}
