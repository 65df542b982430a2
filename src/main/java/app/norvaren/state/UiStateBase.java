/*
 * Abstract UI state base class with one nested subclass, EmptyState, reached through a single
 * shared EMPTY instance.
 */
package app.norvaren.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ComposeStableMarker;

@StabilityInferred(parameters = 1)
public abstract class UiStateBase extends ComposeStableMarker {

    @StabilityInferred(parameters = 1)
    public static final class EmptyState extends UiStateBase {

        public static final EmptyState EMPTY = new EmptyState();

    }

}
