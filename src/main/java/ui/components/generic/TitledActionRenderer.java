/*
 * Stores the arguments of one ConfirmationModalKt.ConfirmationModal call: a Modifier.Companion,
 * annotated text, a label, a list and a click callback. It replays that call with a new Composer,
 * and the Object-typed invoke only unboxes the composer and changed int and returns Unit.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionRenderer implements Function2 {

    public final Modifier.Companion modifierCompanion;
    public final AnnotatedString text;
    public final String label;
    /**
     * Raw List held by reference and forwarded as is.
     */
    public final List actions;
    public final Function0 onClick;
    public final int changedFlags;
    public final int flags;

    public TitledActionRenderer(Modifier.Companion modifierCompanion, AnnotatedString text,
            String label, List actions, Function0 onClick, int changedFlags, int flags) {
        this.modifierCompanion = modifierCompanion;
        this.text = text;
        this.label = label;
        this.actions = actions;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        // Passed last to ConfirmationModal without re-encoding.
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Only changedFlags is forced and re-encoded; the $changed given to this invoke is
        // dropped.
        ConfirmationModalKt.ConfirmationModal(this.modifierCompanion, this.text, this.label,
                this.actions, this.onClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.flags);
    }
}
