/*
 * Backs the activity_no_connexion screen and routes its actions through errorHandler as
 * NavigationCommand calls. init asks errorHandler to restore the current screen, and callbacks
 * such as showDownload and showProgress each send one command. The resumed flag is set by
 * onSessionResumed and onSessionEnded and cleared by onCastDisconnected. It gates unloadAndExit,
 * which unloads the listed Koin modules, sends RefreshScreen and finishes only when the flag is
 * true. Back presses, and results with code 2, go to the fragment in no_connexion_frame_layout.
 */
package com.orange.es.orangetv.presentation.view.feature.noconnexion.activity

import android.content.Intent
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.wasabi.di.repositoryModule
import com.orange.es.wasabi.di.remoteModule
import com.orange.es.wasabi.di.networkModule
import com.orange.es.wasabi.refactor.data.di.remoteModule as refactorRemoteModule
import com.orange.es.wasabi.refactor.data.di.apiModule
import com.orange.es.wasabi.refactor.microservice.di.microserviceModule
import com.orange.es.wasabi.refactor.mscmp.di.msCmpModule
import com.orange.es.wasabi.refactor.pcw.di.pcwModule
import com.orange.es.wasabi.refactor.player.di.playerModule
import com.orange.es.wasabi.refactor.rtv.di.rtvModule
import com.orange.es.wasabi.refactor.sessionManager.di.smModule
import com.orange.es.wasabi.refactor.statistics.di.statsModule
import com.orange.es.wasabi.refactor.superAggregator.di.saModule
import com.orange.es.wasabi.refactor.compass.di.compassModule
import com.orange.es.wasabi.util.notNull
import connexion.ConnexionScreen
import app.databinding.ToolbarBinding
import download.DownloadVO
import app.ads.toInfoToPlayerVo
import app.navigation.ActionListModel
import app.navigation.DownloadsListener
import app.navigation.LoadingListener
import app.navigation.NavigationCommand
import org.koin.core.context.unloadKoinModules
import app.model.ToolbarSettings
import app.download.ui.DownloadsFragment

class NoConnexionActivity : BaseActivity<ToolbarBinding>(), ConnexionScreen, LoadingListener, ActionListModel,
    DownloadsListener {

    /**
     * Starts false, so unloadAndExit does nothing until onSessionResumed or onSessionEnded has
     * run.
     */
    private var resumed = false

    /**
     * Maps the download to player info with toInfoToPlayerVo and asks errorHandler to resume the
     * player with it.
     */
    override fun showDownload(downloadVO: DownloadVO) {
        errorHandler.navigate(
            NavigationCommand.ResumePlayer(downloadVO.toInfoToPlayerVo()),
            this
        )
    }

    override fun onSessionResumed() {
        resumed = true
    }

    override fun onCastDisconnected() {
        resumed = false
    }

    override fun onSessionEnded() {
        resumed = true
    }

    override fun showProgress() {
        errorHandler.navigate(NavigationCommand.SetEnabled(true), this)
    }

    override fun onSeriesSelected(seriesId: String) {
        // Nothing to do on this screen.
    }

    override val layoutId: Int
        get() = R.layout.activity_no_connexion

    override fun setupToolbar(toolbar: ToolbarSettings) {
        binding.toolbar.bind(toolbar, this)
    }

    override fun init() {
        errorHandler.restoreCurrentScreen(this)
    }

    /**
     * While resumed is false this returns without unloading, navigating or finishing. Otherwise
     * the modules are unloaded first, then RefreshScreen is sent, then the activity finishes.
     */
    override fun unloadAndExit() {
        if (resumed) {
            unloadKoinModules(
                listOf(
                    repositoryModule,
                    remoteModule,
                    networkModule,
                    refactorRemoteModule,
                    apiModule,
                    microserviceModule,
                    rtvModule,
                    saModule,
                    statsModule,
                    compassModule,
                    pcwModule,
                    playerModule,
                    msCmpModule,
                    smModule,
                )
            )

            errorHandler.navigate(NavigationCommand.RefreshScreen(), this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only this exact result code matters; any other result leaves the fragment alone.
        if (resultCode == 2) {
            supportFragmentManager.findFragmentById(R.id.no_connexion_frame_layout)?.notNull {
                // Calls the fragment's onResume directly so it can refresh itself; if the frame
                // holds no fragment, nothing happens.
                it.onResume()
            }
        }
    }

    override fun onBackPressed() {
        // A null fragment or any type other than DownloadsFragment falls to the else branch and
        // gets the default back handling.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.no_connexion_frame_layout)) {
            is DownloadsFragment -> {
                // Default back handling runs only when handleBackPress returns true; if it returns
                // false, the press ends here.
                if (fragment.handleBackPress()) super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }
}
