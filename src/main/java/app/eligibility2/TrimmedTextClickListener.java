/*
 * Click listener that reads a TextView's current text when it is clicked. It reports that text to
 * the fragment as a label, then passes on the navigation action bound to the view.
 */
package app.eligibility2;

import android.view.View;
import android.widget.TextView;

import kotlin.text.CharsKt;

import navigation2.NavAction;

public final class TrimmedTextClickListener implements View.OnClickListener {
    public final app.eligibility2.Style3Zones2ButtonsFragment presenter$;
    public final TextView textView$;
    public final NavAction item$;

    @Override()
    public final void onClick(android.view.View it) {
        CharSequence text = textView$.getText();
        String s;
        String label;
        // View text with every whitespace character removed
        if (text != null && (s = text.toString()) != null) {
            StringBuilder builder = new StringBuilder();
            int length = s.length();
            for (int i = 0; i < length; i++) {
                char charAt = s.charAt(i);
                if (!CharsKt.isWhitespace(charAt)) {
                    builder.append(charAt);
                }
            }
            // For example, "Yes, continue" becomes "Yes,continue", because only whitespace is
            // dropped and punctuation is kept.
            label = builder.toString();
        } else {
            label = null;
        }
        // The label is handed over before the action, so the action is handled with the label
        // already set.
        presenter$.handleLabel(label);
        presenter$.handleAction(item$);
    }

    public TrimmedTextClickListener(app.eligibility2.Style3Zones2ButtonsFragment presenter$, TextView textView$, NavAction item$) {
        super();
        this.presenter$ = presenter$;
        this.textView$ = textView$;
        this.item$ = item$;
    }
}
