/*
 * Keeps the FeedbackType, title, subtitle, click handler and hint from the last composition, and
 * passes them back to StatusModal in that order with a fresh Composer and a rewritten mask.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldBlock implements Function2 {
    public final FeedbackType item;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    /**
     * The hint comes after onClick in both the constructor and the StatusModal call, so keep the
     * two orders matched when changing either one.
     */
    public final String hint;
    public final int changedFlags;
    public final int extraFlags;

    public TextFieldBlock(FeedbackType item, String title, String subtitle, Function0 onClick, String hint, int changedFlags, int extraFlags) {
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.hint = hint;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The force bit is OR-ed in and then updateChangedFlags is applied; extraFlags is
        // forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FeedbackType item = this.item;
        String title = this.title;
        String hint = this.hint;
        int extraFlags = this.extraFlags;
        StatusModalKt.StatusModal(item, title, this.subtitle, this.onClick, hint, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
