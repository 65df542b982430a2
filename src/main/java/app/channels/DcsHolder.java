/*
 * Static slot for one ActivityRef, null until something assigns it.
 */
package app.channels;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.base.ActivityRef;

@StabilityInferred(parameters = 0)
public final class DcsHolder {
    public static ActivityRef config;
}
