/*
 * Implements a no-argument callback whose captured object is cast according to an integer tag.
 * Tags 0, 1, 2, 3 and 5 each forward it to one static helper and return the result. Tag 4 treats
 * it as a player fragment and reports Wi-Fi diagnostics to analytics. Any tag above 5 sends the
 * login recover action to a captured one-argument callback.
 */
package androidx.compose.foundation.text.input.internal;

import analytics3.AnalyticsTracker;
import analytics3.EventType;

import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.impl.WorkContinuationImpl;

import com.orange.es.wasabi.WasABI;
import com.orange.es.wasabi.model.WAMProgram2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializersCacheKt;

import login.LoginContract;

import app.player.BasePlayerFragment;

public final class WifiDiagnosticsLambdas implements Function0 {
    public final int a;
    public final Object b;

    public WifiDiagnosticsLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.f((CoreTextFieldSemanticsModifierNode) this.b);
            case 1:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) this.b);
            case 2:
                return WorkContinuationImpl.a((WorkContinuationImpl) this.b);
            case 3:
                return WAMProgram2.isCatchupFor((WAMProgram2) this.b);
            case 4:
                BasePlayerFragment basePlayerFragment = (BasePlayerFragment) this.b;
                // Tracks only when diagnostics are available. Otherwise this branch just returns
                // Unit.
                if (basePlayerFragment.getWifiDiagnostics().isAvailable()) {
                    // Reads the diagnostics properties a second time and sends them to the global
                    // events handler with the WIFI_DIAGNOSTICS event type.
                    AnalyticsTracker.trackEvent(WasABI.INSTANCE.getEventsHandler(), EventType.WIFI_DIAGNOSTICS, basePlayerFragment.getWifiDiagnostics().getProperties(), null, 12);
                }
                return Unit.INSTANCE;
            case 5:
                return SerializersCacheKt.f((List) this.b);
            default:
                // Uses the Recover singleton, and the callback's return value is dropped.
                LoginContract.LoginAction.Recover recover = LoginContract.LoginAction.Recover.INSTANCE;
                ((Function1) this.b).invoke(recover);
                return Unit.INSTANCE;
        }
    }
}
