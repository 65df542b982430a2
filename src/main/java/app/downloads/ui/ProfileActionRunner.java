/*
 * Zero-argument action with two modes chosen by constructor. One applies onSelect to the ids
 * behind a download entry and then closes the dialog through the view model. The other hands a
 * ProfileImageVo to onSelect and then runs a follow-up callback. caseIndex records the mode, and
 * payload and extra are Object, so the casts in invoke rely on that pairing.
 */
package app.downloads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo;

import download.DownloadItem;
import download.DownloadVO;
import download.SeriesDownloadVO;
import downloads.ui.DownloadsIntent;
import toolbar.actions.DownloadsViewModel;

public final class ProfileActionRunner implements Function0<Unit> {
    public final int caseIndex;
    public final Object payload;
    public final Function1 onSelect;
    public final Object extra;

    public ProfileActionRunner(DownloadItem payload, Function1 onSelect, DownloadsViewModel extra) {
        this.caseIndex = 0;
        this.payload = payload;
        this.onSelect = onSelect;
        this.extra = extra;
    }

    public ProfileActionRunner(Function1 onSelect, ProfileImageVo payload, Function0 extra) {
        this.caseIndex = 1;
        this.onSelect = onSelect;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                DownloadItem item = (DownloadItem) this.payload;
                Function1 action = this.onSelect;
                // A series calls action once per contained download in iteration order; an empty
                // series calls it zero times, yet the dialog is still dismissed below.
                if (item instanceof SeriesDownloadVO) {
                    for (DownloadVO download : ((SeriesDownloadVO) item).downloads) {
                        action.invoke(download.id);
                    }
                } else {
                    action.invoke(item.getId());
                }

                // DismissDialog is dispatched only after every id has been passed to action.
                DownloadsIntent.DismissDialog dismiss = DownloadsIntent.DismissDialog.INSTANCE;
                ((DownloadsViewModel) this.extra).dispatchIntent(dismiss);
                return Unit.INSTANCE;
            }
            default: {
                this.onSelect.invoke((ProfileImageVo) this.payload);
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
