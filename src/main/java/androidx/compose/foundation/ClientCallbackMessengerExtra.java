/*
 * Reads the Messenger stored under the ClientCallbackMessenger key of an intent, using the typed
 * getParcelableExtra overload, which returns null when the extra is absent.
 */
package androidx.compose.foundation;

import android.content.Intent;
import android.os.Messenger;

public final class ClientCallbackMessengerExtra {
    public static Object getMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
