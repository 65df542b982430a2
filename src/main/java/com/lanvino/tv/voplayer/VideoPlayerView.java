/*
 * Player view built on BasePlayerView that, whenever a landscape or portrait size is set, passes
 * the current device configuration back through applyConfiguration. The four constructors forward
 * unchanged to the base view.
 */
package com.lanvino.tv.voplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvino.tv.player.BasePlayerView;
import com.lanvino.tv.player.config.PlayerViewParams;

public class VideoPlayerView extends BasePlayerView {
    private static final String TAG = "VideoPlayerView";

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setPlayerSizeLandscape(PlayerViewParams playerSizeLandscape) {
        super.setPlayerSizeLandscape(playerSizeLandscape);
        new StringBuilder("setPlayerSizeLandscape: ").append(playerSizeLandscape);
        // Runs right after the base setter has taken the new landscape size, using the present
        // resource configuration. When there is no context, nothing is reapplied.
        Context context = getContext();
        if (context != null)
            applyConfiguration(context.getResources().getConfiguration());
    }

    @Override
    public void setPlayerSizePortrait(PlayerViewParams playerSizePortrait) {
        super.setPlayerSizePortrait(playerSizePortrait);
        new StringBuilder("setPlayerSizePortrait: ").append(playerSizePortrait);
        // Mirrors the landscape setter: the portrait size is stored first and then the current
        // configuration is reapplied. This is skipped if no context is available.
        Context context = getContext();
        if (context != null)
            applyConfiguration(context.getResources().getConfiguration());
    }
}
