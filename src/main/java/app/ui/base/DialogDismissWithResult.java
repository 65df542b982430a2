/*
 * Zero-argument callback with two payloads that are read according to kind. Kind 0 runs the
 * ErrorVO's handle action first and then dismisses the CustomDialog, so the action runs before the
 * dismissal. Every other kind passes the second payload, cast to ThirdPartyAction, to the
 * Function1 held in first. A payload that does not match its kind fails with ClassCastException.
 */
package app.ui.base;

import com.orange.es.orangetv.presentation.base.BaseActivity;

import app.snap.CustomDialog;
import app.vo.ErrorVO;
import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogDismissWithResult implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogDismissWithResult(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                int i = BaseActivity.$stable;
                ((ErrorVO) first).getHandleAction().invoke();
                ((CustomDialog) second).dismiss();
                return Unit.INSTANCE;
            default:
                ((Function1) first).invoke((DetailAction.NavigationAction.ThirdPartyAction) second);
                return Unit.INSTANCE;
        }
    }
}
