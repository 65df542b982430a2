/*
 * An abstract binding for a layout with a back button, two RecyclerView lists each with a title
 * text, and a nested ButtonRowBinding, all handed in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubtitlesAudioLayoutBinding extends ViewDataBinding{
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final TextView rightTitle;
    /**
     * This is a nested binding rather than a view, so the row's button and text are reached
     * through its own fields.
     */
    @NonNull
    public final ButtonRowBinding controlsRow;
    public SubtitlesAudioLayoutBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton,
                                     RecyclerView leftList, TextView leftTitle,
                                     RecyclerView rightList, TextView rightTitle,
                                     ButtonRowBinding controlsRow) {
        // Zero local fields means nothing here is observed for changes.
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.leftList = leftList;
        this.leftTitle = leftTitle;
        this.rightList = rightList;
        this.rightTitle = rightTitle;
        this.controlsRow = controlsRow;
    }
}
