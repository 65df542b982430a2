/*
 * State hierarchy for the PIN flow. PinCreated holds no data, so it is used through the shared
 * INSTANCE and compares equal to any object of its type.
 */
package app.pin;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableBase;

@StabilityInferred(parameters = 1)
public abstract class PinState extends ComposeStableBase {

    @StabilityInferred(parameters = 1)
    public static final class PinCreated extends PinState {
        public static final PinCreated INSTANCE = new PinCreated();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // A null or any other type fails the instanceof check, so the method returns false.
            if (!(o instanceof PinCreated)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 548169464;
        }

        @Override
        public final String toString() {
            return "PinCreated";
        }
    }
}
