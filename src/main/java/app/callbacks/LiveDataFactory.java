/*
 * Creates a fresh, empty MutableLiveData on every invocation, so callers never share one instance.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
