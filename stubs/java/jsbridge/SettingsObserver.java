// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the app-state
// monitor's observer of system settings (such as the volume), whose changes go to the script. Without the
// engine it reports nothing.
package jsbridge;

import android.database.ContentObserver;
import android.os.Handler;

import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver;

public class SettingsObserver extends ContentObserver {
    public SettingsObserver(NetworkStateReceiver monitor, Handler handler) {
        super(handler);
    }
}
