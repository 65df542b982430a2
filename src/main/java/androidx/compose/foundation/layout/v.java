/*
 * Declares an implementation of the window-extensions Function interface that adds no members of
 * its own.
 */
package androidx.compose.foundation.layout;

import androidx.window.extensions.core.util.function.Function;

public final /* synthetic */ class v implements Function {
}
