/*
 * Media route controller dialog that, once the base dialog has built its views, puts a
 * NoOpClickListener on the artwork view with id mr_art, if that view exists.
 */
package app.cast2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.orange.es.orangetv.R;

@StabilityInferred(parameters = 1)
public final class CastControllerDialog extends MediaRouteControllerDialog {
    public static final int VERSION = 0;

    public CastControllerDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The lookup returns null when the layout has no mr_art view, so the null check is
        // required before the listener is set.
        View view = (ImageView) findViewById(R.id.mr_art);
        if (view != null) {
            view.setOnClickListener(new NoOpClickListener());
        }
    }
}
