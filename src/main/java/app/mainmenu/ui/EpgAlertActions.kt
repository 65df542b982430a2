package app.mainmenu.ui

import app.ads.toInfoToPlayerVo
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity

/** The reminder notice's watch button: closes the notice, moves on to the next reminder and plays the programme. */
class EpgAlertSetReminder(val onClose: () -> Unit, val activity: MainActivity, val program: EpgProgramVO) : () -> Unit {
    override fun invoke() {
        EpgAlertDismiss(onClose, activity)()
        activity.startPlayback(program.toInfoToPlayerVo())
    }
}

/** Closes the reminder notice; the profile's reminders drop the ones begun and the next one is loaded. */
class EpgAlertDismiss(val onClose: () -> Unit, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        onClose()
        activity.mainViewModel.syncEpgAlerts()
    }
}
