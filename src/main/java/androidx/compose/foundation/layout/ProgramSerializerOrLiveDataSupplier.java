/*
 * Supplies one of several values on demand. The kind given at construction fixes the branch, and
 * each invoke evaluates it again, so kind 1 returns a new MutableLiveData on every call.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import com.orange.es.wasabi.rtv.model.BaseProgram;

import app.playback3.BrariLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 return a value; any other kind only touches the companion and returns Unit.
 */
public final /* synthetic */ class ProgramSerializerOrLiveDataSupplier implements Function0 {
    /**
     * Never reassigned, so an instance always takes the same branch.
     */
    public final /* synthetic */ int a;

    public /* synthetic */ ProgramSerializerOrLiveDataSupplier(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.N();
            case 1:
                return new MutableLiveData<>();
            case 2:
                return BaseProgram.polymorphicSerializer();
            default:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                return Unit.INSTANCE;
        }
    }
}
