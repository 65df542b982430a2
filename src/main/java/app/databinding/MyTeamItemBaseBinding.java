/*
 * Abstract holder for a layout whose one exposed view is a ComposeView; inflate builds the
 * concrete binding for R.layout.item_navigation_myteam through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class MyTeamItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final ComposeView composeView;

    public MyTeamItemBaseBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        // Declares no observable local fields to the framework.
        super((Object) _bindingComponent, _root, 0);
        this.composeView = composeView;
    }

    @NonNull
    public static MyTeamItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root at once; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_myteam, root, attachToRoot);
    }
}
