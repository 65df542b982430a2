/*
 * Supplies a fresh empty MutableLiveData on each invoke. Kind is stored, but every value of it
 * leads to the same result.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    public final int kind;

    public LiveDataFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
