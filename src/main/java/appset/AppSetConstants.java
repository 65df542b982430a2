/*
 * Declares one Feature named "app_set_id" and a FEATURES array holding only it.
 */
package appset;

import com.google.android.gms.common.Feature;

public final class AppSetConstants {
    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1);
    public static final Feature[] FEATURES = {APP_SET_ID_FEATURE};
}
