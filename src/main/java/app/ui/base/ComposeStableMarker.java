/*
 * Empty abstract type that carries only the inferred Compose stability annotation.
 */
package app.ui.base;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ComposeStableMarker {
}
