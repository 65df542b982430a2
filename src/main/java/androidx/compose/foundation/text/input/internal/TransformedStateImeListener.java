/*
 * Adapts an IME change listener. Each change notification is routed through
 * TransformedTextFieldState.c together with the wrapped listener and the transformed state,
 * instead of going straight to the wrapped listener.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class TransformedStateImeListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener a;
    public final TransformedTextFieldState b;

    public TransformedStateImeListener(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.a = notifyImeListener;
        this.b = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        // Passes both character sequences and the flag unchanged, in the order they were received.
        TransformedTextFieldState.c(this.a, this.b, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
