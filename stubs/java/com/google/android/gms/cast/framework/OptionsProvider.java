// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The class the manifest names (OPTIONS_PROVIDER_CLASS_NAME) to give the cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
