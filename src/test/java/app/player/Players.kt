package app.player

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.channels.AppState
import app.home.HomeViewModel
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import start.Session.idleUntil

/** The player started as the app starts it, and ended with the test. */
object Players {
    private val started = mutableListOf<ActivityController<PlayerActivity>>()
    private val store = ViewModelStore()

    /** The player activity with the content in PLAYER_VO, once the configuration is read. Gives the player screen it shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> start(content: InfoToPlayerVO): T {
        if ("home" !in store.keys()) GlobalContext.get().get<HomeViewModel>().also { store.put("home", it) }.loadDcsConfig()
        idleUntil { AppState.preferenceStore != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("PLAYER_VO", content)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { started += it }
        return player.get().supportFragmentManager.findFragmentById(R.id.player_frame_layout) as T
    }

    /** The players end (their screens' view models cleared) with the view model taken from the graph, so the work they started ends with them. */
    fun end() {
        started.onEach { it.pause().stop().destroy() }.clear()
        store.clear()
    }
}
