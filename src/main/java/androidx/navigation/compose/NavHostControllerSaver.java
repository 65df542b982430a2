/*
 * A save callback that casts its arguments to a SaverScope and a NavHostController. It returns
 * what NavHostControllerKt__NavHostController_androidKt.c produces for them.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class NavHostControllerSaver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return NavHostControllerKt__NavHostController_androidKt.c((SaverScope) obj, (NavHostController) obj2);
    }
}
