/*
 * Compose body for a view holder. It reads the holder's current item state and, when that holds a
 * value, calls the holder's content with the composer and the value; a null state draws nothing.
 * The usual skip check avoids work when Compose reports no change, and trace calls wrap the body
 * only while tracing is active.
 */
package app.ui.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHolderRecomposer implements Function2 {
    public final ComposeItemViewHolder<Object> holder;

    public ComposeHolderRecomposer(ComposeItemViewHolder<Object> composeItemViewHolder) {
        this.holder = composeItemViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Same rule as the other content lambdas: skip only when the lowest two flag bits equal 2
        // and the composer is skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473459093, intValue, -1, "com.orange.es.orangetv.presentation.base.BaseComposeViewHolder.<anonymous>.<anonymous> (BaseComposeViewHolder.kt:29)");
            }
            ComposeItemViewHolder<Object> composeItemViewHolder = this.holder;
            Object value = composeItemViewHolder.itemState.getValue();
            if (value != null) {
                composeItemViewHolder.getPosition();
                composeItemViewHolder.content(composer, value);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
