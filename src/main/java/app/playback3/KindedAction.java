/*
 * One no-argument callback serves two click handlers, chosen by kind, with target, payload and
 * extra cast to different types in each case.
 */
package app.playback3;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO;

import app.contentdetail.viewmodel.ContentDetailViewModel;
import app.snap.CustomDialog;
import ui.SettingsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindedAction implements Function0 {
    public final Object target;
    public final Object payload;

    public final Object extra;
    // selects which action runs
    public final int kind;

    public KindedAction(Object target, Object payload, int kind, Object extra) {
        this.target = target;
        this.payload = payload;
        this.extra =  extra;
        this.kind = kind;
    }


    public final Object invoke() {
        switch (this.kind) {
            // Kind 0: target is the detail view model, payload the EPG program and extra the
            // dialog; it requests the program's extended data with false, then dismisses the
            // dialog.
            case 0:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                ((ContentDetailViewModel)this.target).requestExtendedProgram(((EpgProgramVO)this.payload).channelId, ((EpgProgramVO)this.payload).programId, false);
                ((CustomDialog)this.extra).dismiss();
                return Unit.INSTANCE;

            // Any other kind: target is a one-argument callback, payload a settings key string and
            // extra a button component whose id is sent with TRUE as a value-changed intent.
            default:
                Function1<Object, Object> callback = (Function1) target;
                String id = ((SettingComponentVO.ButtonComponentVO)extra).id;
                Object event = new SettingsIntent.OnSettingsItemValueChanged((String) payload, id, Boolean.TRUE);
                callback.invoke(event);

                return Unit.INSTANCE;
        }
    }
}
