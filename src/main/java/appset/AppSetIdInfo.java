/*
 * Immutable pair of a non-null app set ID string and an int scope.
 */
package appset;

import androidx.annotation.NonNull;

public final class AppSetIdInfo {
    @NonNull
    public final String appSetId;
    public final int scope;

    public AppSetIdInfo(@NonNull String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }
}
