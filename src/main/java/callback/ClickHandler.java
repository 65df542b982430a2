package callback;

import android.view.View;

/**
 * The click callback data binding generates for a layout's click expressions: it hands each click to
 * its binding with the source id of the view that was clicked.
 */
public final class ClickHandler implements View.OnClickListener {

    /** A binding that takes the click with the clicked view. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    /** A binding that takes the click by source id only. */
    public interface ClickListener {
        void onClick(int sourceId);
    }

    private final Object listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (listener instanceof Listener) {
            ((Listener) listener)._internalCallbackOnClick(sourceId, view);
        } else {
            ((ClickListener) listener).onClick(sourceId);
        }
    }
}
