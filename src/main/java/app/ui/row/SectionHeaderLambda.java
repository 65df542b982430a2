/*
 * Replays ObviZaRow with the header, item list, three strings and two callbacks captured from an
 * earlier call. It passes flags derived from the captured changedFlags. The composer calls invoke
 * with itself and an int, but the int is only cast, so recomposition always uses the stored flags.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.header.SectionHeader;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ObviZaRow, holding all eight arguments so this scope can be recomposed
 * alone.
 */
public final class SectionHeaderLambda implements Function2 {
    public final SectionHeader header;
    public final ArrayList items;
    public final String title;
    public final String subtitle;
    public final String badge;
    public final Function0 onClick;
    public final Function1 onItemClick;
    /**
     * Changed-flags of the original ObviZaRow call. Only adjusted copies are passed on; the field
     * itself never changes.
     */
    public final int changedFlags;

    public SectionHeaderLambda(SectionHeader header, ArrayList items, String title, String subtitle, String badge, Function0 onClick, Function1 onItemClick, int changedFlags) {
        this.header = header;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Adds bit 1 before RecomposeScopeImplKt.updateChangedFlags runs, e.g. a stored 48 becomes
        // 49.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SectionHeader sectionHeader = this.header;
        ArrayList arrayList = this.items;
        String title = this.title;
        String subtitle = this.subtitle;
        String badge = this.badge;
        Function0 onClick = this.onClick;
        Function1 onItemClick = this.onItemClick;
        // The arguments keep the field order. Swapping title, subtitle or badge would still
        // compile, since all three are String.
        ObviZaRowKt.ObviZaRow(sectionHeader, arrayList, title, subtitle, badge, onClick, onItemClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
