/*
 * Supplies a value per call chosen by kind: kinds 0, 3 and 4 each give a new empty
 * MutableLiveData, kinds 1, 2 and 5 return what one library helper returns, and any other kind
 * returns Unit.
 */
package app.callbacks;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

public final class ProviderFactory implements Function0 {
    // Selects which value invoke() creates.
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return AccessibilityServiceStateProvider_androidKt.d();
            case 2:
                return InspectionTablesKt.a();
            case 3:
                return new MutableLiveData<>();
            case 4:
                return new MutableLiveData<>();
            case 5:
                return ProduceKt.a();
            default:
                // Negative kinds and any kind above 5 return Unit rather than throwing.
                return Unit.INSTANCE;
        }
    }
}
