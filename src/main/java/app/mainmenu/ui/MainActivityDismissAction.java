/*
 * Wraps a MainActivity and a callback as a no-argument function; invoking it resets the activity's
 * top fragment and then runs onDismiss, returning Unit.
 */
package app.mainmenu.ui;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityDismissAction implements Function0 {

    public final MainActivity activity;
    public final Function0 onDismiss;

    public MainActivityDismissAction(MainActivity activity, Function0 onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The reset runs first, so onDismiss always sees the activity after its top fragment has
        // been reset.
        activity.resetTopFragment();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
