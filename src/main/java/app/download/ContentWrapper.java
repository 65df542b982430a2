/*
 * When called with a Composer, renders EmptyDownloadsContent again with the stored content
 * callback and changed flags; the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function1 content;
    public final int changed;

    public ContentWrapper(Function1 content, int changed) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object owner, Object position) {
        Composer composer = (Composer) owner;

        // changed | 1 sets bit 0 of the mask before updateChangedFlags adjusts it.
        EmptyDownloadsContentKt.EmptyDownloadsContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
