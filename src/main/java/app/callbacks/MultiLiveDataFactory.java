/*
 * Produces a new value per call according to kind: an empty MutableLiveData for kind 0 or any
 * unlisted kind, or the result of one library helper for kinds 1 and 2.
 */
package app.callbacks;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class MultiLiveDataFactory implements Function0 {
    // Selects which value invoke() creates.
    public final int kind;

    public MultiLiveDataFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return LazyLayoutItemAnimation.a();
            case 2:
                return CompositionErrorContextKt.a();
            default:
                // Kind 3, negative kinds and any other unlisted value land here.
                return new MutableLiveData<>();
        }
    }
}
