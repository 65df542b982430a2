/*
 * Exposes the views of a horizontal content item whose text sits beside an image. These are three
 * text lines, a channel icon and a subscription icon, a delete button over a background, a
 * progress bar and a bottom view. The concrete binding for the layout extends this class and
 * passes in the views it found. Callers get an instance through inflate, which lets the data
 * binding library pick that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the horizontal item binding with the info on the right
 * (layout/item_content_horizontal_right_info).
 */
public abstract class RightInfoBase extends ViewDataBinding {
    @NonNull
    public final TextView contentHorizontalRightInfoDescription;
    @NonNull
    public final TextView contentHorizontalRightInfoSubtitle;
    @NonNull
    public final TextView contentHorizontalRightInfoTitle;
    @NonNull
    public final View itemHorizontalRightInfoBottomView;
    @NonNull
    public final ImageView itemHorizontalRightInfoChannel;
    @NonNull
    public final ImageView itemHorizontalRightInfoDeleteBackground;
    @NonNull
    public final ImageView itemHorizontalRightInfoDeleteButton;
    @NonNull
    public final ImageView itemHorizontalRightInfoImage;
    @NonNull
    public final ProgressBar itemHorizontalRightInfoProgress;
    @NonNull
    public final ImageView itemHorizontalRightInfoSubscription;

    public RightInfoBase(DataBindingComponent bindingComponent, View root, TextView contentHorizontalRightInfoDescription,
            TextView contentHorizontalRightInfoSubtitle, TextView contentHorizontalRightInfoTitle,
            View itemHorizontalRightInfoBottomView, ImageView itemHorizontalRightInfoChannel,
            ImageView itemHorizontalRightInfoDeleteBackground, ImageView itemHorizontalRightInfoDeleteButton,
            ImageView itemHorizontalRightInfoImage, ProgressBar itemHorizontalRightInfoProgress,
            ImageView itemHorizontalRightInfoSubscription) {
        // Zero local fields means this base registers no observables; any variables and their
        // change handling live in the subclass.
        super((Object) bindingComponent, root, 0);
        this.contentHorizontalRightInfoDescription = contentHorizontalRightInfoDescription;
        this.contentHorizontalRightInfoSubtitle = contentHorizontalRightInfoSubtitle;
        this.contentHorizontalRightInfoTitle = contentHorizontalRightInfoTitle;
        this.itemHorizontalRightInfoBottomView = itemHorizontalRightInfoBottomView;
        this.itemHorizontalRightInfoChannel = itemHorizontalRightInfoChannel;
        this.itemHorizontalRightInfoDeleteBackground = itemHorizontalRightInfoDeleteBackground;
        this.itemHorizontalRightInfoDeleteButton = itemHorizontalRightInfoDeleteButton;
        this.itemHorizontalRightInfoImage = itemHorizontalRightInfoImage;
        this.itemHorizontalRightInfoProgress = itemHorizontalRightInfoProgress;
        this.itemHorizontalRightInfoSubscription = itemHorizontalRightInfoSubscription;
    }

    @NonNull
    public static RightInfoBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the layout to its generated binding, and the result is cast to
        // this type by inference, so a layout whose binding is not a RightInfoBase fails with
        // ClassCastException. Unlike the view-binding inflate methods, attaching is left to the
        // inflater. With attachToRoot true and a non-null root the item is added to root; with a
        // null root it is never attached.
        return DataBindingUtil.inflate(inflater, R.layout.item_content_horizontal_right_info, root, attachToRoot);
    }
}
