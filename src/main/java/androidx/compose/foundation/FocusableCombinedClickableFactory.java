/*
 * Captures the settings for a combined clickable modifier (enabled state, label, role,
 * description, click, long-click and double-click handlers, and a focusable flag). As a Function3,
 * it applies them through ClickableKt.c to the Modifier, Composer and int it receives.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FocusableCombinedClickableFactory implements Function3 {
    public final boolean a;
    public final boolean g;
    public final String b;
    public final Function0 e;
    public final Function0 h;
    public final Function0 f;
    public final Role c;
    public final String d;

    /**
     * The constructor takes parameters in a different order from the field declarations: g stores
     * the focusable flag and h stores the double-click handler.
     */
    public FocusableCombinedClickableFactory(boolean enabled, String label, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String description, boolean focusable) {
        this.a = enabled;
        this.b = label;
        this.c = role;
        this.e = onClick;
        this.f = onLongClick;
        this.g = focusable;
        this.h = onDoubleClick;
        this.d = description;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed to an int before the call, so it must be a non-null
        // Integer.
        return ClickableKt.c(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
    }
}
