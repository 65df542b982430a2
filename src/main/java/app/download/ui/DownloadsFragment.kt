/*
 * Hosts the Compose downloads screen inside a view-binding fragment and serves as the
 * DownloadManager's listener while attached. Actions from the screen go either to the host's
 * listeners or straight to the download manager. Progress, state and removal callbacks from the
 * manager become DownloadsIntent messages for DownloadsViewModel. The toolbar title follows the
 * view model's state: the series title in series mode, otherwise the downloads wording.
 */
package app.download.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.clicks.DownloadLimitDialog
import app.databinding.DownloadsBindingBase
import app.download.DownloadState
import app.model.ToolbarSettings
import app.navigation.DialogListener as DialogListener2
import app.navigation.DownloadListener
import app.navigation.DownloadsListener
import app.navigation.PurchaseListener as InfoListener
import app.navigation.ContentNavigationListener as NavigationListener
import androidx.databinding.DataBindingUtil
import app.downloads.ui.DownloadsScreen
import app.download.DownloadManager
import org.koin.android.ext.android.inject
import app.ui.base.BaseViewBindingFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import downloads.ui.DownloadsIntent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar.actions.DownloadsViewModel

class DownloadsFragment :
    BaseViewBindingFragment<DownloadsViewModel, DownloadsBindingBase>(
        R.layout.fragment_downloads,
        DownloadsViewModel::class,
    ),
    DownloadListener {
    companion object {}

    /**
     * These listeners are taken from the context in onAttach. If the host does not implement one,
     * it stays null and the matching screen action does nothing.
     */
    private var downloadsListener: DownloadsListener? = null
    private var navigationListener: NavigationListener? = null
    var dialogListener: DialogListener2? = null
    var infoListener: InfoListener? = null
    /**
     * Read once in onPrepare and reused for the screen and for every list reload.
     */
    private var noInternet = false

    val downloadsViewModel: DownloadsViewModel by viewModel()
    private val downloadManager: DownloadManager by inject()

    override fun onPrepare() {
        // If there are no arguments or the key is missing, this falls back to false.
        noInternet = arguments?.getBoolean("no_internet") ?: false
    }

    override fun setupViews(view: View) {
        binding = DataBindingUtil.bind(view)
        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Pause, resume and restart act only on ids still found in pendingDownloads, and an
            // unknown id does nothing. Resume and restart both call start.
            setContent {
                // Downloads are paused, resumed, restarted and deleted through the download manager's
                // queue.
                DownloadsScreen(
                    downloadsViewModel, noInternet,
                    onPlayDownload = { downloadsListener?.showDownload(it) },
                    onNavigateToSeries = { downloadsListener?.onSeriesSelected(it) },
                    onNavigateToSearch = { navigationListener?.navigateToDm() },
                    onNavigateBack = { findNavController().popBackStack() },
                    onDeleteDownload = { downloadManager.deleteDownloadById(it) },
                    onPauseDownload = { id -> downloadManager.pendingDownloads.find { it.id == id }?.pause() },
                    onResumeDownload = { id -> downloadManager.pendingDownloads.find { it.id == id }?.start() },
                    onRestartDownload = { id -> downloadManager.pendingDownloads.find { it.id == id }?.start() },
                )
            }
        }
    }

    override fun onResumeInit() {
        // Sets the default title on every resume. The collector in initUi may then replace it with
        // the series title.
        getSharedViewModel().setToolbarInfo(
            ToolbarSettings(
                title = WasABI.getWordingString("vps.downloads"),
            ),
        )
    }

    override fun initUi() {
        super.initUi()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so
            // the latest state reapplies the title each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadsViewModel.stateFlow.collect { state ->

                    val seriesInfo = state.seriesInfo
                    // Series mode without seriesInfo still falls back to the downloads wording.
                    val title = if (state.isSeriesMode && seriesInfo != null) {
                        seriesInfo.title
                    } else {
                        WasABI.getWordingString("vps.downloads")
                    }

                    getSharedViewModel().setToolbarInfo(
                        ToolbarSettings(title),
                    )
                }
            }
        }
    }

    fun handleBackPress(): Boolean {
        // Reads the state's current value synchronously, so the choice rests on the last emitted
        // state. Only series mode dispatches OnBackClicked and returns false.
        return if (downloadsViewModel.stateFlow.value.isSeriesMode) {
            downloadsViewModel.dispatchIntent(DownloadsIntent.OnBackClicked)
            false
        } else {
            true
        }
    }

    override fun updateProgress(percentage: Int, downloadId: String) {
        downloadsViewModel.dispatchIntent(DownloadsIntent.UpdateDownloadProgress(downloadId, percentage))
    }

    override fun onDownloadError(downloadId: String) {
        // An error is reported through the same state-update intent as ordinary state changes,
        // with ERROR as the state.
        downloadsViewModel.dispatchIntent(DownloadsIntent.UpdateDownloadState(downloadId, DownloadState.ERROR))
    }

    override fun onDownloadStateChanged(downloadId: String, downloadState: DownloadState) {
        downloadsViewModel.dispatchIntent(DownloadsIntent.UpdateDownloadState(downloadId, downloadState))
    }

    override fun onRetryDownload(downloadId: String) {
        // A retry reloads the whole list instead of updating one item.
        downloadsViewModel.dispatchIntent(DownloadsIntent.LoadDownloads(noInternet))
    }

    override fun onDialogAction(dialog: DownloadLimitDialog) {
    }

    override fun onDownloadRemoved(downloadId: String) {
        // A removal also reloads the whole list, passing the same noInternet flag.
        downloadsViewModel.dispatchIntent(DownloadsIntent.LoadDownloads(noInternet))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DownloadsListener) downloadsListener = context
        if (context is NavigationListener) navigationListener = context
        if (context is DialogListener2) dialogListener = context
        if (context is InfoListener) infoListener = context
        // The download manager reports the downloads' progress and state to the list while it is shown.
        downloadManager.downloadListener = this
    }

    override fun onDetach() {
        super.onDetach()
        // The identity check leaves the listener in place if another object has replaced this
        // fragment as listener since onAttach.
        if (downloadManager.downloadListener === this) downloadManager.downloadListener = null
    }
}
