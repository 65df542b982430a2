/*
 * Runs one of two callbacks chosen by kind, with first and second cast to different types per
 * branch. For kind 0, first is a DownloadManager and second a download id: the manager's listener
 * is told the download was removed, then the manager moves on to the next download. For any other
 * kind, first is an event sink and second a BrariLorFragment: the sink gets a reset of the
 * transaction status, then a movie load request. After that, the fragment's view model decides
 * whether to report a restricted rating or to act on the current VPS data.
 */
package app.download;

import com.orange.es.wasabi.util.ExtensionsKt;

import app.navigation.DownloadListener;
import app.navigation.SceneListener;
import app.playback3.BrariLorFragment;
import app.vps.DetailAction;
import app.vps.VpsUiState;
import app.contentdetail.viewmodel.ContentDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final Object first;
    // Selects which action runs
    public final int kind;
    public final Object second;

    /**
     * The first argument becomes kind and the last two are kept as untyped values; each branch of
     * invoke casts them to its own types.
     */
    public ActionRunner(int i, Object download, Object context) {
        this.kind = i;
        this.first = download;
        this.second = context;
    }

    @Override
    public final Object invoke() {
        Object context = second;
        Object obj = first;

        switch (this.kind) {
            case 0:
                DownloadManager manager = (DownloadManager) obj;

                DownloadListener downloadListener = manager.downloadListener;
                // The listener is optional, so a missing one just skips the removal notice.
                if (downloadListener != null) {
                    downloadListener.onDownloadRemoved(((String) context));
                }
                // Runs whether or not a listener is set, so removing a download always lets the
                // queue advance.
                manager.startNextDownload();

                return Unit.INSTANCE;

            default:
                BrariLorFragment.Factory clear = BrariLorFragment.Factory;

                DetailAction.ResetTransactionStatus resetTransactionStatus = DetailAction.ResetTransactionStatus.INSTANCE;
                Function1 event = (Function1) obj;
                // The reset is sent before the load, so the sink sees the transaction status
                // cleared before the new movie request arrives.
                event.invoke(resetTransactionStatus);

                BrariLorFragment fragment = (BrariLorFragment) context;
                String vpsId = fragment.vpsId;

                // A null vpsId becomes the empty string, so LoadMovie always gets a non-null id.
                String stage = vpsId == null ? "" : vpsId;
                // The third argument is always false here; the recommendation type and deeplink
                // flag come straight from the fragment.
                DetailAction.LoadMovie loadMovie = new DetailAction.LoadMovie(stage, fragment.recommendationType, false, fragment.isDeeplink);

                event.invoke(loadMovie);

                ContentDetailViewModel asSet = (ContentDetailViewModel) fragment.getViewModel();
                // With a restricted rating only the navigation listener is told, and the VPS data
                // is not passed on.
                if (asSet.isRestrictedRating()) {
                    SceneListener sceneListener = fragment.navigationListener;

                    if (sceneListener != null) {
                        sceneListener.onRestrictedRating();
                    }
                } else {
                    ContentDetailViewModel posCurrent = (ContentDetailViewModel) fragment.getViewModel();
                    // Reads the state flow's current value once, as a snapshot rather than a
                    // subscription.
                    VpsUiState uiState = (VpsUiState) posCurrent.getStateFlow().getValue();
                    // ExtensionsKt.notNull receives vpsVo together with a CastAndVpsLambdas built
                    // from the fragment and the selector 7.
                    ExtensionsKt.notNull(uiState.vpsVo, new androidx.compose.foundation.lazy.grid.CastAndVpsLambdas(fragment, 7));
                }
                return Unit.INSTANCE;
        }
    }
}
