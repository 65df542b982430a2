/*
 * Supplies analytics and installation identifiers as suspend calls resuming with plain strings.
 */
package app.api2;

import kotlin.coroutines.Continuation;

public interface IdentityProvider {
    Object getAnalyticsId(Continuation<? super String> continuation);

    Object getInstallationId(Continuation<? super String> continuation);
}
