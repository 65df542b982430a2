/*
 * A dialog confirmation callback that asks the detail view model to delete a recording with false
 * as its flag, then dismisses the dialog.
 */
package app.playback3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.contentdetail.viewmodel.ContentDetailViewModel;
import app.snap.CustomDialog;
import data.recording.RecordingVO;

public final class OptionalPurchaseAction implements Function0 {
    public final ContentDetailViewModel presenter;
    public final RecordingVO item;
    public final CustomDialog dialog;

    public OptionalPurchaseAction(ContentDetailViewModel model, RecordingVO item, CustomDialog dialog){
        this.presenter=model;
        this.item=item;
        this.dialog=dialog;
    }

    public final Object invoke(){
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        RecordingVO recording = this.item;
        // A null recording falls back to id 0, so deleteRecording still runs, with 0, rather than
        // throwing.
        long id= 0;
        if(recording !=null){
            id= recording.recordingId;
        }
        presenter.deleteRecording(id, false);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
