/*
 * Kotlin Function0 whose invoke returns a fresh, empty MutableLiveData on every call.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class DetailLiveDataFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
