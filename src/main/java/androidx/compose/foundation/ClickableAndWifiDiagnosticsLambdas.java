/*
 * Groups seven no-argument lambda bodies in one Function0, chosen by kind a, with b as the
 * receiver. Kinds 0 to 3 hand b to a static helper and return its result, and kinds 4 and 5 invoke
 * a captured function and return Unit. The default logs a Wi-Fi diagnostics analytics event, but
 * only when the activity's network status monitor is enabled.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import analytics3.AnalyticsTracker;
import analytics3.EventType;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.pin.DialogAction;
import profile.pin.ProfileEvent;

// Holds several lambda bodies; the kind in a selects which one runs on b.
public final class ClickableAndWifiDiagnosticsLambdas implements Function0 {
    /**
     * Values 0 to 5 select named cases, and any other value treats b as a MainActivity.
     */
    public final int a;
    public final Object b;

    public ClickableAndWifiDiagnosticsLambdas(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AbstractClickableNode.a((AbstractClickableNode) this.b);
            case 1:
                return PagerState.a((PagerState) this.b);
            case 2:
                return SearchBarState.a((SearchBarState) this.b);
            case 3:
                return TimePickerKt.b((TimePickerState) this.b);
            case 4:
                // Kind 4 reports a Cancel dialog action for the recommendation state to the
                // captured event handler.
                Function1 function1 = (Function1) this.b;
                function1.invoke(new ProfileEvent.HandleRecommendationState(DialogAction.Cancel));
                return Unit.INSTANCE;
            case 5:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = (MainActivity) this.b;
                int stability = MainActivity.STABILITY;
                // Diagnostics are tracked only while the monitor is enabled; otherwise this case
                // just returns Unit.
                if (mainActivity.getNetworkStatusMonitor().isEnabled()) {
                    // The monitor's diagnostics are the event payload, and null and 12 are passed
                    // through as the remaining trackEvent arguments.
                    AnalyticsTracker.trackEvent(mainActivity.getAnalytics(), EventType.WIFI_DIAGNOSTICS, mainActivity.getNetworkStatusMonitor().getDiagnostics(), null, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
