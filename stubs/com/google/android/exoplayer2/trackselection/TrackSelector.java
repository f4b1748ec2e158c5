// Stand-in for ExoPlayer's TrackSelector: a marker base class, selects nothing.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
