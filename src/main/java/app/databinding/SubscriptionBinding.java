/*
 * Holds the views of a subscriptions screen under the data binding base class while doing none of
 * the binding work. These views are a list, a progress animation, an empty-state text, an item
 * title and date, a divider, and a subscribe button with its message. Every override is a no-op or
 * returns false, so the base class has nothing to run. The views are set only by whoever calls the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout/fragment_subscriptions, built by SubscriptionsFragment from the views it looks
 * up; it has no variables.
 */
public final class SubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View subscriptionsDivider;
    @NonNull
    public final TextView subscriptionsEmptyText;
    @NonNull
    public final TextView subscriptionsItemDate;
    @NonNull
    public final TextView subscriptionsItemTitle;
    @NonNull
    public final RecyclerView subscriptionsItems;
    @NonNull
    public final LottieAnimationView subscriptionsProgress;
    @NonNull
    public final Button subscriptionsSubscribeButton;
    @NonNull
    public final TextView subscriptionsSubscribeMessage;

    public SubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View subscriptionsDivider,
            @NonNull TextView subscriptionsEmptyText, @NonNull TextView subscriptionsItemDate,
            @NonNull TextView subscriptionsItemTitle, @NonNull RecyclerView subscriptionsItems,
            @NonNull LottieAnimationView subscriptionsProgress, @NonNull Button subscriptionsSubscribeButton,
            @NonNull TextView subscriptionsSubscribeMessage) {
        // A null binding component and zero local fields are passed, so no adapters or observables
        // are attached to the root.
        super((Object) null, rootView, 0);
        this.rootView = rootView;
        this.subscriptionsDivider = subscriptionsDivider;
        this.subscriptionsEmptyText = subscriptionsEmptyText;
        this.subscriptionsItemDate = subscriptionsItemDate;
        this.subscriptionsItemTitle = subscriptionsItemTitle;
        this.subscriptionsItems = subscriptionsItems;
        this.subscriptionsProgress = subscriptionsProgress;
        this.subscriptionsSubscribeButton = subscriptionsSubscribeButton;
        this.subscriptionsSubscribeMessage = subscriptionsSubscribeMessage;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returning false reports that no bound values are stale, so a caller asking before a refresh
     * is told nothing is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
