/*
 * Replays one TransparentTextField call when invoked. It passes the stored text, change callback,
 * label, modifier, placeholder, single-line flag and keyboard options and actions, with the
 * Composer given to invoke. The first mask gets its lowest bit set before updateChangedFlags, and
 * the second is passed as stored.
 */
package ui.components.generic;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransparentTextFieldInvoker implements Function2 {

    /**
     * Text value fixed at construction; a rerun through this object shows this captured value, not
     * any later edit.
     */
    public final String text;

    public final Function1 onValueChange;
    /**
     * label and placeholder are both Strings and positional, so swapping them compiles but shows
     * each text in the other's place.
     */
    public final String label;
    public final Modifier modifier;

    public final String placeholder;

    public final boolean singleLine;

    /**
     * Keyboard options and actions are forwarded as stored; this class does not replace null or
     * default values.
     */
    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final int changedFlags;
    public final int changedFlags2;

    public TransparentTextFieldInvoker(String text, Function1 onValueChange, String label, Modifier modifier, String placeholder,
                                       boolean singleLine, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int changedFlags, int changedFlags2) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: masks 8 and 0 are sent as updateChangedFlags(9) and 0.
        TransparentTextFieldKt.TransparentTextField(text, onValueChange, label, modifier, placeholder,  singleLine, keyboardOptions, keyboardActions, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
