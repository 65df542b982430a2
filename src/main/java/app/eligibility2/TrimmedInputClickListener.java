/*
 * Click listener for a fragment button that passes two things to the fragment. It first reports
 * the button's current text as a label, then the navigation action bound to this button. The text
 * is read at click time, so later relabelling is reflected.
 */
package app.eligibility2;

import android.view.View;
import android.widget.Button;

import kotlin.text.CharsKt;

import navigation2.NavAction;

public final class TrimmedInputClickListener implements View.OnClickListener {
    public final app.eligibility2.Style3Zones2ButtonsFragment presenter$;
    public final Button button$;
    public final NavAction item$;

    @Override()
    public final void onClick(android.view.View it) {
        CharSequence text = button$.getText();
        String s;
        String label;
        // Button text with every whitespace character removed
        if (text != null && (s = text.toString()) != null) {
            StringBuilder builder = new StringBuilder();
            int length = s.length();
            for (int i = 0; i < length; i++) {
                char charAt = s.charAt(i);
                if (!CharsKt.isWhitespace(charAt)) {
                    builder.append(charAt);
                }
            }
            // For example, "Sign up now" becomes "Signupnow".
            label = builder.toString();
        } else {
            label = null;
        }
        // The label is handed over before the action, so the fragment already has the label when
        // it processes the action.
        presenter$.handleLabel(label);
        presenter$.handleAction(item$);
    }

    public TrimmedInputClickListener(app.eligibility2.Style3Zones2ButtonsFragment presenter$, Button button$, NavAction item$) {
        super();
        this.presenter$ = presenter$;
        this.button$ = button$;
        this.item$ = item$;
    }
}
