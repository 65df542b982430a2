/*
 * Reacts to Didomi consent notice events. Each of the four click handlers runs the base
 * implementation first and then records a click through HomeViewModel with a fixed event id and
 * label. Showing the notice instead logs a NOTICE analytics event and sends a NOTICE navigation
 * hit through the plugin of AppDcsParams' events handler, filling in the plugin username first if
 * needed.
 */
package app.mainmenu.ui

import analytics3.AnalyticsTracker
import analytics3.EventCategory
import analytics3.Severity
import app.channels.AppDcsParams
import app.home.HomeViewModel
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.ShowNoticeEvent

/** Listens for events on the Didomi consent notice and tracks relevant analytics. */
class DidomiNoticeListener(private val activity: MainActivity) : EventListener() {
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        super.noticeClickAgree(event)
        HomeViewModel.trackClickEvent("NOTICE_Aceptar", "Aceptar")
    }

    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        super.noticeClickDisagree(event)
        HomeViewModel.trackClickEvent("NOTICE_Rechazar", "Rechazar")
    }

    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {
        super.noticeClickMoreInfo(event)
        HomeViewModel.trackClickEvent("NOTICE_Configurar", "Configurar")
    }

    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {
        super.noticeClickViewVendors(event)
        HomeViewModel.trackClickEvent("NOTICE_Vernuestrossocios", "Ver nuestros socios")
    }

    override fun showNotice(event: ShowNoticeEvent) {
        super.showNotice(event)
        with(activity) {
            // The household id from WasABI's config is read each time the notice is shown, even
            // when the plugin already has a username.
            AppDcsParams.INSTANCE.eventsHandler.let { handler ->
                val username = WasABI.getWamConfig().houseHoldId.toString()
                AnalyticsTracker.log(EventCategory.CLICK, Severity.INFO, "NOTICE", null)
                with(handler.plugin) {
                    // Only set the household id when no username is known yet
                    if (options.username.isNullOrEmpty()) {
                        options.username = username
                    }
                    // Fires only after the username check, so the first notice hit already carries
                    // the household id when no username was set.
                    infinity.fireNav("NOTICE")
                }
            }
        }
    }
}
