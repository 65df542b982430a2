/*
 * Captures every argument of one GenericScreen call and replays that call with whatever Composer
 * is passed to invoke. The captured arguments are the view model, the title, two flags, six
 * callbacks, a content lambda and three ints. Only the first changed mask gets its lowest bit set;
 * the second goes through updateChangedFlags as stored, and flags is passed unchanged.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.base.MviViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetInvoker implements Function2 {

    /**
     * View model handed to GenericScreen as its first argument; this class only stores it and
     * passes it on.
     */
    public final MviViewModel handler;
    public final String title;


    public final boolean showClose;

    public final boolean enabled;


    public final Function0 onDismiss;

    public final Function1 onFirstAction;

    public final Function1 onSecondAction;

    public final Function1 onThirdAction;

    public final Function1 onFourthAction;

    public final Function0 onClick;

    public final ComposableLambda content;

    /**
     * changedFlags and changedFlags2 are the two changed masks of the GenericScreen call, and
     * flags is forwarded untouched as its last int argument.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    public BottomSheetInvoker(MviViewModel handler, String title, boolean showClose, boolean enabled, Function0 onDismiss, Function1 onFirstAction, Function1 onSecondAction, Function1 onThirdAction, Function1 onFourthAction, Function0 onClick, ComposableLambda content, int changedFlags, int changedFlags2, int flags) {

        this.handler = handler;
        this.title = title;
        this.showClose = showClose;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments are positional and must match GenericScreen's parameter order. Swapping two of
        // the Function1 callbacks would still compile but would wire each action to the wrong
        // slot. For example, a stored changedFlags of 2 is sent as 3 before updateChangedFlags.
        GenericScreenKt.GenericScreen(handler, title, showClose, enabled, onDismiss, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), flags);
        return Unit.INSTANCE;
    }

}
