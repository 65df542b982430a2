/*
 * A supplier chosen by classId. Id 0 returns LocalNavAnimatedContentScopeKt.a(), and any other id
 * does nothing and returns Unit.
 */
package androidx.navigation3.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatedContentScopeProvider implements Function0 {
    public final int classId;

    public AnimatedContentScopeProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LocalNavAnimatedContentScopeKt.a();
            default:
                return Unit.INSTANCE;
        }
    }
}
