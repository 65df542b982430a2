/*
 * Carries one untyped target and a fixed kind, and on run casts the target to the type that kind
 * expects before doing one action. The actions are: notify a window-area presentation callback,
 * call FirebaseMessaging.c, follow up on a detail fragment's bound channel, stretch a bottom
 * navigation view across its parent, or dispatch a task-runner callback. If the target's class
 * does not match the kind, the cast throws ClassCastException inside run, not at construction.
 */
package androidx.window.area;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.d0_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.orange.es.orangetv.presentation.view.component.CustomBottomNavigation;
import com.orange.es.wasabi.util.ExtensionsKt;

import binding.DetailBinding;

import detail.DetailFragment;

import base.BindingFragment;

import model.ChannelModel;

import scheduler.TaskRunner;

public final /* synthetic */ class PresentationOrBottomNavRunnable implements Runnable {
    /**
     * Chooses the branch in run; kinds 0 to 3 are fixed actions, and every other value takes the
     * task-runner path.
     */
    public final /* synthetic */ int a;
    /**
     * The target is stored as Object so that one class can serve every branch; each branch casts
     * it.
     */
    public final /* synthetic */ Object b;

    public /* synthetic */ PresentationOrBottomNavRunnable(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        Object target = this.b;
        switch (a) {
            case 0:
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) target);
                return;
            case 1:
                FirebaseMessaging.c((FirebaseMessaging) target);
                return;
            case 2:
                DetailFragment.Companion companion = DetailFragment.Companion;
                BindingFragment fragment = (DetailFragment) target;
                // Reads the item from the fragment's DetailBinding; while no channel is bound,
                // this branch does nothing.
                ChannelModel channelModel = ((DetailBinding) fragment.getBinding()).item;
                if (channelModel != null) {
                    // notNull receives the channel together with a new d0_2 built from the
                    // fragment.
                    ExtensionsKt.notNull(channelModel, new d0_2(fragment, 3));
                }
                return;
            case 3:
                int margin = CustomBottomNavigation.m;
                View view = (CustomBottomNavigation) target;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params;
                // Only margin-aware params can carry the margins reset below, so any other params
                // type, or a view with no params, is left untouched.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    params = null;
                }
                if (params != null) {
                    // -1 is MATCH_PARENT, so the view fills its parent's width with zero bottom,
                    // left and right margins; requestLayout then makes the changed params take
                    // effect.
                    params.width = -1;
                    params.bottomMargin = 0;
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    view.requestLayout();
                }
                return;
            default:
                TaskRunner host = (TaskRunner) target;
                // getClass throws NullPointerException on a null target, so a missing runner fails
                // here before the callback is built.
                host.getClass();
                androidx.compose.ui.graphics.colorspace.r callback = new androidx.compose.ui.graphics.colorspace.r(host);
                // The callback that wraps the runner is handed to the dispatcher held by that same
                // runner.
                host.dispatcher.dispatch(callback);
                return;
        }
    }
}
