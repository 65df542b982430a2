/*
 * When called with a Composer, renders one of two composables chosen by kind, casting first and
 * second to the types that composable needs. Kind 0 loads an image from a String path with a
 * Modifier.Companion; any other kind draws a horizontal row item from a SelsaLiaHorizontalVO and a
 * click callback.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.SelsaLiaHorizontalVO;
import app.ui.row.SelsaLiaHorizontalItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiContent implements Function2 {
    public final int changed;
    public final Object first;
    public final Object second;
    // Selects which composable is rendered
    public final int kind;

    /**
     * The first argument is the changed mask and the second the kind, so new MultiContent(0, 0,
     * path, Modifier) renders the image.
     */
    public MultiContent(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object owner, Object position) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) owner;
                // Bit 0 is set in the stored mask before updateChangedFlags, and the same is done
                // in the other branch.
                int argStart = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DownloadImage.ImageFromPath((String) (first), (Modifier.Companion) second, composer, argStart);
                return Unit.INSTANCE;

            default:
                Composer itemComposer = (Composer) owner;
                int argStart1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // second must be a Function0 here; the item uses it as its action.
                SelsaLiaHorizontalItemKt.SelsaLiaHorizontalItem(((SelsaLiaHorizontalVO) first), (Function0) (second), itemComposer, argStart1);
                return Unit.INSTANCE;
        }
    }
}
