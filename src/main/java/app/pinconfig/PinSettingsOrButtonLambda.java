/*
 * Restart lambda shared by two composables: classId chooses whether a restart re-runs
 * PinSettingsScreen with a view model or ButtonComponent with a button value object. Both paths
 * pass the stored onClick and the stored changed mask with the force bit set.
 */
package app.pinconfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.norvaren.ui.NorvaRenViewModel;
import app.settings.components.ButtonComponentKt;

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinSettingsOrButtonLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int classId;
    public final Object target;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor takes the arguments in a different order from the field declarations:
     * target, onClick, changedFlags, then classId. PinSettingsScreen passes its view model,
     * callback, original mask and 0.
     */
    public PinSettingsOrButtonLambda(Object target, Function0 onClick, int changedFlags, int classId) {
      this.classId = classId;
      this.target = target;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.classId;
        Composer composer = (Composer) p0;
        Integer num = (Integer) p1;
        switch (i) {
            // classId 0 requires target to be a NorvaRenViewModel. Any other pairing fails with
            // ClassCastException on restart.
            case 0:
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PinSettingsScreenKt.PinSettingsScreen((NorvaRenViewModel) this.target, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, so target must be a ButtonComponentVO.
            default:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ButtonComponentKt.ButtonComponent((SettingComponentVO.ButtonComponentVO) this.target, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
