// Part of the player SDK that is not in this tree: the base of the pluggable ad engines a player
// takes through adSetEngine(). An engine is a factory first: create(player) returns the per-player
// instance, which owns the ad view and reports ad events through the callback the player sets.
package com.telvanex.voplayer;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

public abstract class VOAbstractAdEngine {

    public interface AdEngineCallback {
        void onAdStarted(VOPlayer.AdInformation adInformation);

        void onAdEnded(VOPlayer.AdInformation adInformation);

        void onAdTunnelStarted(VOPlayer.AdTunnelInformation adTunnelInformation);

        void onAdTunnelEnded(VOPlayer.AdTunnelInformation adTunnelInformation);

        void onAdEngineLoadFailed(VOPlayer.AdErrorInformation adErrorInformation);

        void onAdEngineLoaded();
    }

    private VOPlayer player;
    private ViewGroup view;
    private AdEngineCallback callback;

    protected VOAbstractAdEngine() {
    }

    protected VOAbstractAdEngine(VOPlayer player, ViewGroup view) {
        this.player = player;
        this.view = view;
    }

    /** Returns the engine instance bound to player. */
    public abstract VOAbstractAdEngine create(VOPlayer player);

    public abstract void requestAds(String request, VOPlayer.AdRequestType requestType);

    public void dispose() {
        callback = null;
    }

    public void setCallback(AdEngineCallback callback) {
        this.callback = callback;
    }

    public VOPlayer getPlayer() {
        return player;
    }

    public View getView() {
        return view;
    }

    /** Sees every player event before the player handles it. */
    public void onPlayerMessage(Message message) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void clearNonLinearAds() {
    }

    public void showNonLinearAd(VOPlayer.AdNoLinearInformation information) {
    }

    public void removeNonLinearAd(int adId) {
    }

    protected void fireAdStarted(VOPlayer.AdInformation information) {
        if (callback != null) callback.onAdStarted(information);
    }

    protected void fireAdEnded(VOPlayer.AdInformation information) {
        if (callback != null) callback.onAdEnded(information);
    }

    protected void fireAdTunnelStarted(VOPlayer.AdTunnelInformation information) {
        if (callback != null) callback.onAdTunnelStarted(information);
    }

    protected void fireAdTunnelEnded(VOPlayer.AdTunnelInformation information) {
        if (callback != null) callback.onAdTunnelEnded(information);
    }

    protected void fireAdEngineLoadFailed(VOPlayer.AdErrorInformation information) {
        if (callback != null) callback.onAdEngineLoadFailed(information);
    }

    protected void fireAdEngineLoaded() {
        if (callback != null) callback.onAdEngineLoaded();
    }
}
