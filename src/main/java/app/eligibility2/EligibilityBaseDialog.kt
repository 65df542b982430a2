/*
 * Base for eligibility dialogs. setupViews reads the style, status, page and title arguments, lets
 * the subclass render the style, and logs a page view for some status kinds. Clicks come back
 * through handleAction, which either asks the player view model to block an inactive service,
 * dismisses on an empty destination, or forwards to the host activity and then dismisses. Error
 * events from the view model take the same route. The host comes from the attaching context, and
 * every dismissal also calls dependencies.goBack.
 */
package app.eligibility2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import analytics3.AnalyticsTracker
import analytics3.EventType
import androidx.viewbinding.ViewBinding
import app.channels.extractUrls
import app.link.LinkVo
import app.navigation.ActionHandler
import app.navigation.Event
import app.navigation.Notifier
import app.ui.base.BaseDialogFragment
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.util.notNull
import kotlin.reflect.KClass
import navigation2.Destination
import navigation2.NavAction
import org.koin.android.ext.android.inject
import viewmodel.callbacks.PlayerViewModel

abstract class EligibilityBaseDialog<T : ViewBinding>(
    viewModelClass: KClass<PlayerViewModel>
) : BaseDialogFragment<T, PlayerViewModel>(viewModelClass) {

    /**
     * Set only in onAttach; it stays null when the activity is not an ActionHandler, and then
     * handleAction just dismisses.
     */
    private var host: ActionHandler? = null
    protected var navigator: Notifier? = null
    /**
     * Filled from the "STATUS" argument. While null, NAS blocking never applies and tracked fields
     * carry the text "null".
     */
    protected var status: EligibilityStatus? = null
    protected var currentPage: String? = null
    protected var title: String? = null
    /**
     * When true, the tracked TITLE uses the "TITLE" argument instead of the status's titleText.
     */
    protected var useTitleOverride: Boolean = false
    private val tracker: AnalyticsTracker by inject()

    override fun setupViews() {
        // also returns its receiver, so the elvis branch runs only when "STYLE" is absent. Even
        // then, setupViews keeps reading the remaining arguments after dismiss.
        arguments?.getParcelable<EligibilityVO>("STYLE")?.also {
            renderStyle(it)
        } ?: dismiss()

        arguments?.getParcelable<EligibilityStatus>("STATUS")?.also {
            status = it
            // The page name is the prefix glued to the service name, so NotActive for service "S"
            // logs "ONBOARDING_ACTIVACIONS". Other statuses log no page.
            when (it) {
                is EligibilityStatus.Active -> tracker.trackNavigation(EventType.PAGE, "APP_NO_INSTALADA" + it.serviceName)
                is EligibilityStatus.NotActive -> tracker.trackNavigation(EventType.PAGE, "ONBOARDING_ACTIVACION" + it.serviceName)
                is EligibilityStatus.NotClientInfo -> tracker.trackNavigation(EventType.PAGE, "ELEGIBILIDAD" + it.serviceName)
                is EligibilityStatus.RateChange -> tracker.trackNavigation(EventType.PAGE, "CambiarTarifa" + it.serviceName)
                else -> {}
            }
        }
        arguments?.getString("CURRENT_PAGE")?.notNull {
            currentPage = it
        }
        arguments?.getString("TITLE")?.notNull {
            title = it
        }

    }

    fun handleAction(action: NavAction) {
        // blockNAS is compared with true, so null counts as false. When the block applies, the
        // view model takes over and the dialog stays open.
        if (action.blockNAS == true && status is EligibilityStatus.NotActive) {
            viewModel.blockNAS(status?.serviceName.orEmpty(), action.action)
        } else if (action.action is Destination.EmptyDestination) {
            dismiss()
        } else {
            // The host handles the destination before dismissal runs, so goBack follows the host's
            // navigation.
            host?.handleAction(action.action)
            dismiss()
        }
    }

    abstract fun renderStyle(eligibilityVO: EligibilityVO)

    /**
     * Yields one label/listener pair per link, in list order; a null list gives an empty list.
     */
    fun buildLinkItems(links: List<LinkVo>?): ArrayList<Pair<String, View.OnClickListener>> {
        return arrayListOf<Pair<String, View.OnClickListener>>().also {
            links?.forEach { linkVO ->
                // Titles without URLs are tracked as app links, the rest as web links
                when (linkVO.title?.extractUrls()?.isEmpty() == true) {
                    true -> it.add(Pair(linkVO.title.orEmpty(), RateChangeAppListener(this, linkVO)))
                    false -> it.add(Pair(linkVO.title.orEmpty(), RateChangeWebListener(this, linkVO)))
                }
            }
        }
    }

    /**
     * ACTION joins value and service name with no separator: "CambiarTarifaApp" with service "S"
     * gives "CambiarTarifaAppS", or "CambiarTarifaAppnull" when there is no status. INTERNAL_NAME
     * falls back to "NA" when the view has no tag.
     */
    fun trackClick(view: View, value: String?) {
        tracker.trackEvent(
            event = EventType.CLICK,
            dimensions = mutableMapOf(
                YouboraFireEvent.ACTION.value to "$value${status?.serviceName}",
                YouboraFireEvent.CURRENT_PAGE.value to currentPage.toString(),
                YouboraFireEvent.NAME.value to value.toString(),
                YouboraFireEvent.INTERNAL_NAME.value to (view.tag?.toString() ?: "NA"),
                YouboraFireEvent.CONTENT_ID.value to status?.identifier.toString(),
                YouboraFireEvent.TITLE.value to (if (useTitleOverride) title else status?.titleText).toString()),
        )
    }

    /**
     * NAS variant: value "OK" with service "S" tracks ACTION "NAS_S_OK" and page "NAS_S". The
     * internal name is "NA" when the service name is null or empty.
     */
    fun trackClick(
        value: String
    ) {
        var internalName = if (status?.serviceName.isNullOrEmpty()) "NA" else status?.serviceName.orEmpty()
        tracker.trackEvent(
            event = EventType.CLICK,
            dimensions = mutableMapOf(
                YouboraFireEvent.ACTION.value to "NAS_${status?.serviceName}_$value",
                YouboraFireEvent.CURRENT_PAGE.value to "NAS_${status?.serviceName}",
                YouboraFireEvent.NAME.value to value.toString(),
                YouboraFireEvent.INTERNAL_NAME.value to internalName,
                YouboraFireEvent.CONTENT_ID.value to status?.identifier.toString(),
                YouboraFireEvent.TITLE.value to (if (useTitleOverride) title else status?.titleText).toString()
            ),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts leave host or navigator null, instead of throwing, when the context lacks
        // either interface.
        host = context as? ActionHandler
        navigator = context as? Notifier
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those from setupViews and handleAction.
        dependencies.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View-model errors reuse handleAction. The observer is bound to the view lifecycle, so it
        // stops with the view.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            (event as Event<Destination>).getContentIfNotHandled()?.notNull { destination -> handleAction(NavAction(action = destination)) }
        }
    }

    companion object {
        /**
         * Each link replaces its "${links.<key>}" placeholder with its title, or with an empty
         * string when the title is null. "Go to ${links.web}" with key "web" and title "site"
         * becomes "Go to site". Placeholders with no matching link stay as they are, and a null
         * list returns the template unchanged.
         */
        fun fillTemplate(template: String, links: List<LinkVo>?): String {
            return links?.fold(template) { acc, link ->
                acc.replace("$${"{"}links.${link.key}}", link.title.orEmpty())
            } ?: template
        }
    }

}
