package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

public final class d3_2 {
    public static WindowInsetsAnimationControlListener b(Object obj) {
        // Unchecked cast; a non-listener argument throws ClassCastException here rather than
        // later.
        return (WindowInsetsAnimationControlListener) obj;
    }
}
