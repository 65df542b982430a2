/*
 * Adapts a one-argument callback for a disposable effect. On each call it casts the argument to a
 * DisposableEffectScope and passes it to DialogHostKt$DialogHost$1$2.a, together with the captured
 * state list, back stack entry and dialog navigator. It returns whatever that call produces.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class DialogEffectHandler implements Function1 {
    public final SnapshotStateList stateList;
    public final NavBackStackEntry backStackEntry;
    public final DialogNavigator dialogNavigator;

    public DialogEffectHandler(DialogNavigator dialogNavigator, NavBackStackEntry navBackStackEntry, SnapshotStateList snapshotStateList) {
        this.stateList = snapshotStateList;
        this.backStackEntry = navBackStackEntry;
        this.dialogNavigator = dialogNavigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DialogHostKt$DialogHost$1$2.a(this.stateList, this.backStackEntry, this.dialogNavigator, (DisposableEffectScope) obj);
    }
}
