/*
 * Dialog confirmation callback: it deletes the stored recording through the detail view model with
 * true as its flag, then dismisses the dialog, so the delete is requested before dismissal.
 */
package app.playback3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.contentdetail.viewmodel.ContentDetailViewModel;
import app.snap.CustomDialog;
import data.recording.RecordingVO;

public final class PurchaseAction implements Function0 {
    public final ContentDetailViewModel presenter;
    public final RecordingVO item;
    public final CustomDialog dialog;

    public PurchaseAction(ContentDetailViewModel model, RecordingVO item, CustomDialog dialog){
        this.presenter=model;
        this.item=item;
        this.dialog=dialog;
    }

    public final Object invoke(){
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        // The item must not be null: its recordingId is read directly, and a null throws before
        // dismiss runs.
        presenter.deleteRecording(this.item.recordingId, true);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
