/*
 * When called with a Composer, renders DeleteDownloadConfirmationModal again with the stored label
 * and two callbacks; the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringActionContent implements Function2 {
    public final String label;
    public final Function0 onPrimary, onSecondary;
    public final int changed;

    /**
     * The fourth argument is the changed mask given back to the modal.
     */
    public StringActionContent(String label, Function0 onPrimary, Function0 onSecondary, int offset2) {
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = offset2;
    }

    @Override
    public final Object invoke(Object owner, Object position) {
        Composer startOffset = (Composer) owner;

        // The callbacks keep their order, primary first and then secondary, and changed gets bit 0
        // set before updateChangedFlags.
        DeleteDownloadConfirmationModalKt.DeleteDownloadConfirmationModal(label, onPrimary, onSecondary, startOffset,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
