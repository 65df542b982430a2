package androidx.compose.foundation;

import android.content.Intent;
import android.os.Messenger;

public final class k1_2 {
    /**
     * Uses the typed getParcelableExtra overload, which needs API level 33; it returns null when
     * the extra is absent.
     */
    public static Object b(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
