// Stand-in for ExoPlayer's PlayerView: a black frame that holds its player and shows no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Only stored; no video is rendered, unlike ExoPlayer.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
