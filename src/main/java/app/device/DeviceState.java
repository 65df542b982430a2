/*
 * State hierarchy for the device flow. Its one shown member, DeviceRegistered, carries no data, so
 * it is used through the shared INSTANCE and equality depends only on its type.
 */
package app.device;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableBase;

@StabilityInferred(parameters = 1)
public abstract class DeviceState extends ComposeStableBase {

    @StabilityInferred(parameters = 1)
    public static final class DeviceRegistered extends DeviceState {
        public static final DeviceRegistered INSTANCE = new DeviceRegistered();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeviceRegistered)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, which treats every
            // DeviceRegistered as equal.
            return 2144006153;
        }

        @Override
        public final String toString() {
            return "DeviceRegistered";
        }
    }
}
