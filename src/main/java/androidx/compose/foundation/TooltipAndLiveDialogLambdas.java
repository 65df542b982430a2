package androidx.compose.foundation;

import app.snap.TransparentDialog;

import app.player.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Holds two lambda bodies; the kind in a selects which one runs on b and c.
public final class TooltipAndLiveDialogLambdas implements Function0 {
    /**
     * Chooses the body; 0 is the tooltip case and any other value closes the dialog and resumes
     * playback.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public TooltipAndLiveDialogLambdas(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Note that case 0 reads the state from c and the scope from b, the reverse of TooltipAndSeriesClickLambdas.
        Object second = this.c;
        Object first = this.b;
        switch (this.a) {
            case 0:
                return BasicTooltipKt.b((BasicTooltipState) second, (CoroutineScope) first);
            default:
                LiveFragment.Companion companion = LiveFragment.Companion;
                ((TransparentDialog) first).dismiss();
                LiveFragment liveFragment = (LiveFragment) second;
                liveFragment.getPlayer().play();
                liveFragment.canShowToast = true;
                return Unit.INSTANCE;
        }
    }
}
