/*
 * Reads the settings item parcelable stored under a fixed key from a Bundle; getParcelable returns
 * null when the key is missing or holds another type.
 */
package app.settings.detail;

import android.os.Bundle;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO;

public final class SettingsArguments {

    public static SettingsItemVO getSettingsItem(Bundle bundle) {
        return bundle.getParcelable("SETTINGS_ITEM", SettingsItemVO.class);
    }
}
