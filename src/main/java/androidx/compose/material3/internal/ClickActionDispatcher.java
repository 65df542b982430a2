/*
 * Captures a selector and two objects and runs one click action on invoke. Selector 0 returns the
 * result of an animated-shape helper. Every other selector performs a side effect and returns
 * Unit. The effects are sending an action to a Function1 callback, running a callback and then
 * dismissing a dialog, or opening a URL from a dialog's context. Each branch casts b and c to its
 * own types, so mismatched objects fail with ClassCastException.
 */
package androidx.compose.material3.internal;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.shape.RoundedCornerShape;

import download.SeriesDownloadVO;

import downloads.ui.DownloadsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

import app.profile.vo.DialogParams;

import profileedit.ProfileEditAction;

import app.snap.CustomDialog;
import app.snap.TransparentDialog;

import app.vps.DetailAction;

public final class ClickActionDispatcher implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.c;
        // In every branch b is the callback, channel or URL, and c is the value, shape or dialog
        // it acts on.
        Object obj2 = this.b;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                // The only branch that returns something other than Unit.
                return AnimatedShapeKt.a((Channel) obj2, (RoundedCornerShape) obj);
            case 1:
                ((Function1) obj2).invoke(new DownloadsIntent.OnMoreEpisodesClicked(((SeriesDownloadVO) obj).id));
                break;
            // The callback runs before the dialog is dismissed, so it executes while the dialog is
            // still showing.
            case 2:
                ((Function0) obj2).invoke();
                ((CustomDialog) obj).dismiss();
                break;
            case 3:
                // Implicit view intent on the URL string in b, started from the dialog's context;
                // startActivity throws ActivityNotFoundException when no activity can handle it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) obj2));
                ((TransparentDialog) obj).getContext().startActivity(intent);
                break;
            case 4:
                ((Function1) obj2).invoke(new ProfileEditAction.SelectProfileType((DialogParams) obj));
                break;
            // Selectors 5 and above, and negatives, pass c unchanged to the callback as a
            // navigation action.
            default:
                ((Function1) obj2).invoke((DetailAction.NavigationAction) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Selector comes first here, unlike the other single-object wrappers.
     */
    public ClickActionDispatcher(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
