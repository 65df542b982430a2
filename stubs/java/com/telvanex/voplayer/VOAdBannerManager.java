// Part of the player SDK that is not in this tree: the ad banner shown over a VOSurfaceView (the
// "AdBanner" custom option). Ad services are not rebuilt here: no banner image is ever fetched from
// the request URL, so no banner shows; the view's clicks and layout changes still reach the
// application's banner listener.
package com.telvanex.voplayer;

public class VOAdBannerManager {

    private final VOPlayer.AdBannerParameters parameters;
    private VOSurfaceView view;

    public VOAdBannerManager(VOPlayer.AdBannerParameters parameters) {
        this.parameters = parameters;
    }

    public void setVideoView(VOSurfaceView view) {
        this.view = view;
        if (view != null) {
            view.setAdBannerManager(this);
        }
    }

    public boolean isClosable() {
        return parameters != null && parameters.closable;
    }

    public void eventClickedLink() {
        notifyListener(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_CLICKED, null);
    }

    public void eventClickedReport() {
        notifyListener(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_REPORTED, null);
    }

    public void eventDimensionsUpdate(int videoHeight, int videoWidth, int videoTop, int videoLeft,
                                      int bannerHeight, int bannerWidth, int bannerTop, int bannerLeft) {
        notifyListener(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_DIMENSIONS_CHANGED,
                new int[]{videoHeight, videoWidth, videoTop, videoLeft, bannerHeight, bannerWidth, bannerTop, bannerLeft});
    }

    public void reset() {
        view = null;
    }

    private void notifyListener(VOPlayer.AdBannerParameters.AdBannerEventType type, Object data) {
        if (parameters != null && parameters.eventListener != null) {
            parameters.eventListener.onAdBannerEvent(type, data);
        }
    }
}
