// Part of the player SDK that is not in this tree: the view that hosts a SIMID interactive ad
// creative over the video. It is a WebView that loads the creative's iframe resource when the
// creative starts.
package com.telvanex.voplayer;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class SimidAdView extends WebView {

    private final VOPlayer player;
    private final ViewGroup videoView;
    private final VOPlayer.AdCreativeInformation creative;

    public SimidAdView(Context context, VOPlayer player, ViewGroup videoView, VOPlayer.AdCreativeInformation creative) {
        super(context);
        this.player = player;
        this.videoView = videoView;
        this.creative = creative;
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(0);
    }

    public void startCreative() {
        loadUrl(creative.getIFrameResource());
    }
}
