/*
 * Single-member event type: NavigateHome is a stateless singleton that equals any NavigateHome and
 * prints its own name.
 */
package recommendations.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableBase;

@StabilityInferred(parameters = 1)
public abstract class UiEvent extends ComposeStableBase {

    @StabilityInferred(parameters = 1)
    public static final class NavigateHome extends UiEvent {
        public static final NavigateHome INSTANCE = new NavigateHome();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NavigateHome;
        }

        @Override
        public final int hashCode() {
            // This constant hash stays consistent with the class-based equals above.
            return -327695301;
        }

        @Override
        public final String toString() {
            return "NavigateHome";
        }
    }
}
