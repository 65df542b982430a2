/*
 * Deferred action built for one of two cases: a download row, whose id goes to one of two
 * callbacks depending on its state, or a wishlist request re-sent with a new string. The
 * constructor used fixes caseIndex, and the casts of payload and extra in invoke depend on that
 * pairing.
 */
package app.downloads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.vps.DetailAction;
import app.download.DownloadState;
import download.DownloadVO;

public final class DownloadActionRunner implements Function0 {
    public final int caseIndex;
    public final Object payload;
    public final Function1 onAction;
    public final Object extra;

    public DownloadActionRunner(DownloadVO payload, Function1 onAction, Function1 extra) {
        this.caseIndex = 0;
        this.payload = payload;
        this.onAction = onAction;
        this.extra = extra;
    }

    public DownloadActionRunner(Function1 onAction, DetailAction.ContentAction.AddToWishList payload, String extra) {
        this.caseIndex = 1;
        this.onAction = onAction;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                DownloadVO download = (DownloadVO) this.payload;
                String id = download.id;
                // Example: a download with id "d1" in state DOWNLOADING sends "d1" to onAction; in
                // any other state extra receives "d1".
                if (download.state == DownloadState.DOWNLOADING) {
                    this.onAction.invoke(id);
                } else {
                    ((Function1) this.extra).invoke(id);
                }

                return Unit.INSTANCE;
            }
            default: {
                // Copies externalId from the stored action and replaces its second argument with
                // extra.
                final DetailAction.ContentAction.AddToWishList wish = new DetailAction.ContentAction.AddToWishList(((DetailAction.ContentAction.AddToWishList) this.payload).externalId, (String) this.extra);
                this.onAction.invoke(wish);
                return Unit.INSTANCE;
            }
        }
    }
}
