/*
 * Abstract binding for a cast and crew item with an image and a name text, inflated from
 * item_cast_crew through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @NonNull
    public final ImageView itemCastCrewImage;

    @NonNull
    public final TextView itemCastCrewName;

    static {
        EMPTY_FLAG = 0;
    }

    public ImageTextBinding(DataBindingComponent _bindingComponent, View _root, ImageView itemCastCrewImage, TextView itemCastCrewName) {
        // Zero local fields, so no observable object is watched.
        super((Object) _bindingComponent, _root, 0);
        this.itemCastCrewImage = itemCastCrewImage;
        this.itemCastCrewName = itemCastCrewName;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cast_crew, root, attachToRoot);
    }
}
