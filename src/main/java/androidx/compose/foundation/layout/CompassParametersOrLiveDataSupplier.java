/*
 * Returns one of three values when invoked, chosen by the stored kind: 0 gives
 * SafeActivityEmbeddingComponentProvider.v(), 1 gives the built compass parameters, and any other
 * kind gives a new MutableLiveData.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import com.orange.es.wasabi.WasABI;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CompassParametersOrLiveDataSupplier implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ CompassParametersOrLiveDataSupplier(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.v();
            case 1:
                return WasABI.buildCompassParameters();
            // Kind 2 and every unlisted kind behave the same, so each call hands back its own
            // separate, empty LiveData.
            case 2:
                return new MutableLiveData<>();
            default:
                return new MutableLiveData<>();
        }
    }
}
