/*
 * Supplies app and device identification to the DCSParams base through overrides, with one shared
 * INSTANCE. Most values are fixed strings. The category and the default model id depend on whether
 * the base class's context is a tablet. The model id first prefers a value stored in the
 * general_prefs store. The resource index URL can be overridden by a system property, and the cast
 * serial id comes from a static field.
 */
package app.channels;

import androidx.compose.runtime.internal.StabilityInferred;

import app.navigation.ViewUtils;

import com.orange.es.wasabi.dcs.DCSParams;
import com.orange.es.wasabi.persistence.Persistence;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonObject;

@StabilityInferred(parameters = 0)
public final class AppDcsParams extends DCSParams {
    public static final AppDcsParams INSTANCE = new AppDcsParams();
    /**
     * getCastSerialId returns this field as it is at call time, so an assignment takes effect on
     * the next call and the empty string is returned until then.
     */
    public static String castSerialId = "";

    public AppDcsParams() {
        super();
    }

    @Override()
    public final String getCastModelExternalId() {
        return "Chromecast";
    }

    @Override()
    public final String getProviderName() {
        return "examplecorp";
    }

    @Override()
    public final String getCategory() {
        // Uses the context held by the DCSParams base, so the answer follows the device the app
        // runs on.
        if (ViewUtils.isTablet(getContext())) {
            return "tablet";
        }
        return "phone";
    }

    @Override()
    public final int getSupportedOrientations() {
        return 1;
    }

    @Override()
    public final String getAppVersion() {
        return "6.23.1";
    }

    @Override()
    public final String getSerialId() {
        // The serial id is derived from the device id on each call rather than cached here.
        return CommonUtilsKt.getDeviceId(getContext());
    }

    @Override()
    public final String getModelExternalId() {
        // A stored model id wins over the generic device type
        String string = Persistence.INSTANCE.getString("general_prefs", "Device_Model_Persistence_Key", null);
        // A value that is only whitespace counts as missing. For example, "  " falls through to
        // "Tablet_Android" or "Smartphone_Android".
        if (string != null && !StringsKt.isBlank(string)) {
            return string;
        }
        if (ViewUtils.isTablet(getContext())) {
            return "Tablet_Android";
        }
        return "Smartphone_Android";
    }

    @Override()
    public final String getOS() {
        return "android";
    }

    @Override()
    public final String getSWSuffix() {
        return "-ANH";
    }

    @Override()
    public final String getResourcesIndexUrl() {
        // A setting (system property "app.dcs.index.url"); its default is the given host.
        return System.getProperty("app.dcs.index.url", "https://dcs.examplecorp.example/dcs/getResourceIndex");
    }

    @Override()
    public final JsonObject getWording() {
        return parseFile(null);
    }

    @Override()
    public final String getCastSerialId() {
        return castSerialId;
    }
}
