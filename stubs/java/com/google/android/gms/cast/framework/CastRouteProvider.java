// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The route discovery of Play services: it publishes the one receiver device on the network
// as a remote-playback route of the receiver application's category.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

final class CastRouteProvider extends MediaRouteProvider {
    CastRouteProvider(Context context, String category, ReceiverDevice device) {
        super(context);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(device.getId(), device.getCastDevice().getFriendlyName())
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setEnabled(true)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }
}
