/*
 * Produces one of five results by a selector fixed at construction, with no captured target. The
 * results are two static calls, two new MutableLiveData instances and a JsonElementSerializer
 * lookup.
 */
package androidx.compose.foundation.content.internal;

import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class ConfigFactorySupplier implements Function0 {
    /**
     * 0 to 3 pick their cases; any other value goes to JsonElementSerializer.d.
     */
    public final int switchId;

    public ConfigFactorySupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                return ReceiveContentConfigurationKt.a();
            }
            case 1: {
                return RetainedValuesStoreRegistryKt.a();
            }
            case 2: {
                // Each invoke builds a new holder with no value set, as case 3 also does, so
                // callers never share one instance.
                return new MutableLiveData();
            }
            case 3: {
                return new MutableLiveData();
            }
            default: {
                return JsonElementSerializer.d();
            }
        }
    }
}
