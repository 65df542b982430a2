package app.ui.base;

import com.orange.es.orangetv.presentation.base.BaseActivity;

import app.snap.CustomDialog;
import app.vo.ErrorVO;
import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 needs an ErrorVO and a CustomDialog; any other kind needs a Function1 and a
 * ThirdPartyAction.
 */
public final class DialogDismissWithResult implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogDismissWithResult(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                int i = BaseActivity.$stable;
                ((ErrorVO) obj2).getHandleAction().invoke();
                ((CustomDialog) obj).dismiss();
                return Unit.INSTANCE;
            default:
                ((Function1) obj2).invoke((DetailAction.NavigationAction.ThirdPartyAction) obj);
                return Unit.INSTANCE;
        }
    }
}
