/*
 * Reads the NrsVo parcelable stored under the NRS_VO key of a bundle, returning null when the key
 * is absent.
 */
package androidx.compose.foundation;

import android.os.Bundle;

import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo;

public final class NrsVoArgument {
    public static Object getNrsVo(Bundle bundle) {
        return bundle.getParcelable("NRS_VO", NrsVo.class);
    }
}
