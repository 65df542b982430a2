/*
 * Abstract binding that keeps the episode card's root LinearLayout as container, tracks no
 * observed fields, and leaves all binding work to subclasses such as ItemEpisodeBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EpisodeCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public EpisodeCardBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
    }
}
