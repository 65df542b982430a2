/*
 * Base type for screen states, with one shared EmptyScreenState instance that can be used for a
 * screen with no state to show.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableBase;

@StabilityInferred(parameters = 1)
public abstract class ScreenState extends ComposeStableBase {

    @StabilityInferred(parameters = 1)
    public static final class EmptyScreenState extends ScreenState {

        /**
         * A singleton, so code can test for the empty state by identity.
         */
        public static final EmptyScreenState INSTANCE = new EmptyScreenState();
    }
}
