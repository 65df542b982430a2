/*
 * Wraps three unrelated one-argument callbacks in a single Kotlin Function1 type. The constructor
 * stores a selector int and two captured objects, and each invoke call switches on the selector to
 * decide how to cast the captured objects and the incoming argument. Selector 0 passes a
 * WindowInsetsHolder, a View and a DisposableEffectScope to WindowInsetsHolder.Companion.a.
 * Selector 1 passes two Function0 values and a TextContextMenuSession to
 * TextFieldSelectionManager_androidKt.a. Any other selector hands a SQLiteConnection and a
 * LongSparseArray to ProfileDaoImpl.loadSettingsInto.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.sqlite.SQLiteConnection;

import app.download.db.ProfileDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InsetsEffectOrProfileSettingsLambda implements Function1 {
    /**
     * Selector for invoke. Only 0 and 1 have their own branches, so every other value, negative
     * ones included, takes the profile-settings path.
     */
    public final int a;
    /**
     * Untyped on purpose, since its real type depends on the selector: WindowInsetsHolder for 0, a
     * Function0 for 1, ProfileDaoImpl otherwise. A mismatch fails with ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object b;
    public final Object c;

    public InsetsEffectOrProfileSettingsLambda(int classId, Object first, Object second) {
        this.a = classId;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int classId = this.a;
        Object first = this.b;
        Object second = this.c;
        switch (classId) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) argument;
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) first, (View) second, disposableEffectScope);
            case 1:
                TextContextMenuSession session = (TextContextMenuSession) argument;
                return TextFieldSelectionManager_androidKt.a((Function0) first, (Function0) second, session);
            // Whatever loadSettingsInto returns is dropped, and Unit.INSTANCE is returned so
            // callers still get a non-null Function1 result.
            default:
                LongSparseArray longSparseArray = (LongSparseArray) argument;
                ((ProfileDaoImpl) first).loadSettingsInto((SQLiteConnection) second, longSparseArray);
                return Unit.INSTANCE;
        }
    }
}
