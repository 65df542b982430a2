/*
 * Groups static helpers that append fixed sequences of drawing commands to a Compose PathBuilder.
 * It also has one helper that readies a ScopeState and one that concatenates strings and a list
 * into a StringBuilder. The class implements CancellationHandle, with cancel delegating to
 * CancellationHandle.Companion.a.
 */
package androidx.compose.runtime;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.playback2.ScopeProvider;
import app.playback2.ScopeState;

import java.util.List;

public final class PathAndScopeStateHelpers implements CancellationHandle {
    /**
     * Creates a new builder whose path starts at (f, f2) and drops vertically to the absolute y
     * f3. It then runs f4 horizontally and f5 vertically, both relative to the current point.
     */
    public static final PathBuilder a(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Takes the provider's state and calls prepare before apply on it, returning that same state
     * object.
     */
    public static final ScopeState b(ScopeProvider scopeProvider) {
        ScopeState state = scopeProvider.getState();
        state.prepare();
        state.apply();
        return state;
    }

    public static final void c(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
    }

    public static final void d(String str, String str2, String str3, StringBuilder sb, List list) {
        sb.append(str);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
    }

    public static final void e(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.close();
        pathBuilder.moveTo(f3, f4);
    }

    public static final void f(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public final void cancel() {
        CancellationHandle.Companion.a();
    }
}
