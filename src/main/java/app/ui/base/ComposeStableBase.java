/*
 * Empty abstract base that carries only inferred Compose stability metadata for its subclasses.
 */
package app.ui.base;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ComposeStableBase {
}
