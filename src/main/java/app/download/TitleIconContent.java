/*
 * When called with a Composer, renders SearchMoreButton again with the stored title, icon,
 * modifier and click callback; the second argument is ignored.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleIconContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function0 onClick;
    public final int icon;
    public final int changed;
    public final int defaults;

    /**
     * The fifth argument is the changed mask and the sixth the defaults mask; the label becomes
     * title.
     */
    public TitleIconContent(String label, int icon, Modifier modifier, Function0 onClick, int param, int defaults) {
        this.title = label;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = param;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object owner, Object flags) {
        Composer composer = (Composer) owner;

        // Only changed is OR-ed with 1 and passed through updateChangedFlags; defaults is
        // forwarded exactly as stored.
        SearchMoreDownloadsButton.SearchMoreButton(title, icon, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
