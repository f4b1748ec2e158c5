// Stand-in for ExoPlayer's DefaultTrackSelector: keeps its factory, selects nothing.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    private final TrackSelection.Factory factory;

    public DefaultTrackSelector(TrackSelection.Factory factory) {
        this.factory = factory;
    }
}
