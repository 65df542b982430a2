/*
 * Kotlin Function0 that builds a new, empty MutableLiveData on each invoke. The variant is fixed
 * at construction.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class SwitchLiveDataFactory implements Function0 {
    public final int variant;

    public SwitchLiveDataFactory(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant 0, variant 1 and every other value each return a new empty MutableLiveData.
        switch (variant) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return new MutableLiveData<>();
            default:
                return new MutableLiveData<>();
        }
    }
}
