/*
 * Abstract data-binding base for a header with title and subtitle text views above a RecyclerView;
 * the constructor only stores the views and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ListHeaderBinding(DataBindingComponent obj, View rootView, TextView titleText, TextView subtitleText, RecyclerView listView) {
        super((Object) obj, rootView, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
    }
}
