/*
 * Zero-argument factory with two modes chosen by kind: it either runs a wrapped callback and
 * returns Unit, or builds the preferences DataStore file named dc_preferences from a Context.
 */
package app.playback3;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DataStoreFactory implements Function0 {
    // 0 runs the wrapped callback, any other value creates the preferences file
    public final int kind;
    public final Object payload;

    public DataStoreFactory(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            default:
                // Payload must be a Context here, and the returned File comes from the DataStore
                // helper.
                return PreferenceDataStoreFile.preferencesDataStoreFile((Context) this.payload, "dc_preferences");
        }
    }
}
