/*
 * Packs several no-argument callbacks into one Function0 class: the int given at construction
 * picks the branch, and the captured object is cast to that branch's receiver type only when
 * invoke runs. Branches 0 to 2 delegate to a static helper on the receiver, branch 3 builds a
 * state flow, and any other value closes the navigation drawer of a MainActivity.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.material3.TextFieldColors;
import androidx.drawerlayout.widget.DrawerLayout;

import app.navigation.ViewUtils;
import app.ui.base.MviViewModel;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;
import com.orange.es.wasabi.model.BaseEpgProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class DrawerCloseOrStateFlowSupplier implements Function0 {
    /**
     * Branch selector fixed at construction; every value outside 0 to 3 lands in the
     * drawer-closing branch.
     */
    public final int a;
    /**
     * Receiver for the chosen branch; its runtime type must match that branch's cast or invoke
     * throws ClassCastException.
     */
    public final Object b;

    public DrawerCloseOrStateFlowSupplier(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object object;
        switch (this.a) {
            case 0:
                return FlowColumnOverflowScopeImpl.b((FlowColumnOverflowScopeImpl) this.b);
            case 1:
                return TextFieldColors.a((TextFieldColors) this.b);
            case 2:
                return BaseEpgProgram.createLazyValue((BaseEpgProgram) this.b);
            case 3:
                // Creates a new MutableStateFlow seeded with the view model's initialState() on
                // each call, so repeated invocations never share one flow.
                object = StateFlowKt.MutableStateFlow(((MviViewModel) this.b).initialState());
                break;
            default:
                int i = MainActivity.$stable;
                MainActivity mainActivity = (MainActivity) this.b;
                // On tablets the drawer state is set to false and the bottom sheet view, if
                // present, gets visibility 8; otherwise the DrawerLayout, if present, is closed
                // with gravity 8388611, and a null view is skipped.
                if (ViewUtils.isTablet(mainActivity)) {
                    mainActivity.drawerOpenState.setValue(Boolean.FALSE);
                    View view = mainActivity.bottomSheetView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else {
                    DrawerLayout drawerLayout = mainActivity.drawerLayout;
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(8388611);
                    }
                }
                return Unit.INSTANCE;
        }
        return object;
    }
}
