package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Same as FocusableCombinedClickableFactory without the focusable flag; forwards to ClickableKt.d.
 */
public final class CombinedClickableFactory implements Function3 {
    public final boolean a;
    public final String b;
    public final Function0 e;
    public final Function0 g;
    public final Function0 f;
    public final Role c;
    public final String d;

    public CombinedClickableFactory(boolean enabled, String label, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String description) {
        this.a = enabled;
        this.b = label;
        this.c = role;
        this.e = onClick;
        this.f = onLongClick;
        // Field g holds the double-click handler here, unlike in FocusableCombinedClickableFactory where g is the focusable
        // flag.
        this.g = onDoubleClick;
        this.d = description;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 to p3 are the modifier, the composer and the changed flags.
        return ClickableKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
    }
}
