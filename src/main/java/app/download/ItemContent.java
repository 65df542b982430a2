/*
 * When called with a Composer, renders one of two composables chosen by kind, casting item to the
 * type that composable needs. Kind 0 renders a series info header from a SeriesDownloadVO; any
 * other kind renders a profile title section from a ProfileMode.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import download.SeriesDownloadVO;
import app.ui.preview.ProfileSelectionScreenContentKt;
import profile.pin.ProfileMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    public final Object item;
    // Selects which composable is rendered
    public final int kind;
    public final int changed;

    /**
     * The second argument is stored as changed and the third as kind. For example, new
     * ItemContent(vo, 8, 0) renders the series header with changed 8.
     */
    public ItemContent(Object series, int title, int param) {
        this.kind = param;
        this.item = series;
        this.changed = title;
    }

    @Override
    public final Object invoke(Object context, Object flags) {
        Composer endOffset = (Composer) context;

        switch (kind) {
            case 0:
                // An item that is not a SeriesDownloadVO makes this cast throw ClassCastException.
                SeriesInfoHeaderKt.SeriesInfoHeader(((SeriesDownloadVO) item), endOffset, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;

            default:
                ProfileSelectionScreenContentKt.titleSection(((ProfileMode) item), endOffset, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
