/*
 * Drives one navigation scene: it reads its scene id from the ENTRY_POINT argument, asks the view
 * model to load that scene, and renders the grid, header, footer, dialogs and errors as the view
 * model's LiveData emits. Host-activity callbacks are picked up in onAttach and used for purchase
 * and selection notices. A reload comes from onResume or onRetry, and both go through
 * loadRentInfo. Two further jobs are showing a single cached rent dialog, whose showing state
 * survives recreation through the saved bundle, and adding or removing calendar events for program
 * alerts.
 */
package app.dispatch

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.toInfoToPlayerVo
import app.channels.getHomeSectionName
import app.channels.highlightWords
import app.databinding.SceneNavigationBindingBase
import app.mapping2.ItemMapper
import app.model.ToolbarSettings
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.BackPressListener
import app.navigation.ChannelListener
import app.navigation.DismissListener
import app.navigation.Notifier
import app.navigation.PurchaseListener
import app.navigation.RefreshableFragment
import app.navigation.SceneListener
import app.navigation.showLoadingBar
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.ui.base.BaseViewBindingFragment
import app.vps.AdSlot
import app.brarilor.RentType
import app.brarilor.BrariLor
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.util.notNull
import app.selection.SceneViewModel
import org.koin.android.ext.android.getKoinScope
import java.util.Calendar
import java.util.Date

class SceneFragment : BaseViewBindingFragment<SceneViewModel, SceneNavigationBindingBase>(R.layout.fragment_scene, SceneViewModel::class), DismissListener,
    RefreshableFragment, BackPressListener {

    /**
     * Resolved from the Koin scope on first use only, under a lock, so tracking calls made before
     * that never trigger the lookup.
     */
    private val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    /**
     * These are filled in onAttach by casting the host context; each stays null when the host does
     * not implement that interface, and the safe calls then skip it.
     */
    private var sceneListener: SceneListener? = null
    private var epgListener: ActionHandler? = null
    private var detailListener: ActionLongClickHandler? = null
    private var playerListener: ChannelListener? = null
    private var errorListener: Notifier? = null
    private var purchaseListener: PurchaseListener? = null


    /**
     * Reads straight through to the view model, so it reflects whatever onPrepare stored from the
     * ENTRY_POINT argument.
     */
    val programId: String
        get() = viewModel.currentSceneId

    /**
     * Built on the first showRentDialog call and reused after that; onSaveInstanceState records
     * whether it is on screen.
     */
    private var rentDialog: BrariLor? = null
    private var rentFlowActive = false

    private var refreshing = false
    private var returning = false
    private var awaitingPurchase = false

    private var notInitialScreen = false

    private var pendingRefresh = false
    private var pendingProgram: NotifyProgramVO? = null

    override fun clearPending() {
        awaitingPurchase = false
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and re-registered with the next view; the last two listen to the shared view model instead
     * of this scene's.
     */
    override fun observeData() {
        super.observeData()

        viewModel.resultsLiveData.observe(viewLifecycleOwner, this::setupGrid)
        viewModel.titleLiveData.observe(viewLifecycleOwner, this::setTitle)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, this::showLoading)
        viewModel.sectionLiveData.observe(viewLifecycleOwner, this::processNavigation)

        viewModel.headerLiveData.observe(viewLifecycleOwner, this::showHeader)
        viewModel.footerLiveData.observe(viewLifecycleOwner, this::showFooter)

        viewModel.errorLiveData.observe(viewLifecycleOwner, this::showErrorDialog)
        viewModel.actionLiveData.observe(viewLifecycleOwner, this::processAction)
        viewModel.dialogLiveData.observe(viewLifecycleOwner, this::showOptionsDialog)

        viewModel.progressLiveData.observe(viewLifecycleOwner, this::pairThumbnails)

        sharedViewModel.eventLiveData.observe(viewLifecycleOwner, this::onEventUpdated)
        sharedViewModel.recordingsLiveData.observe(viewLifecycleOwner, this::onRecordingsUpdated)
    }

    /**
     * Collects the entry points of the top-left menu items, the home section names and always
     * "Home_Inicio". If the current scene is one of them, it is a root screen and the toolbar
     * hides its title. For example, if currentSceneId is "Home_Inicio", showTitle is false and
     * notInitialScreen becomes false.
     */
    override fun onResumeInit() {
        val sections = mutableListOf<String>()

        val options = sharedViewModel.getAppOptions()
        options?.mobileMenuGuiaTv?.topLeftMenu?.let { sections += ItemMapper.toDownloadItems(it.items).map { it.entryPoint } }

        sections += sharedViewModel.getAppOptions()?.let { getHomeSectionName(it) }.orEmpty()
        if (!sections.contains("Home_Inicio")) {
            sections += "Home_Inicio"
        }

        val initialScreen = sections.contains(viewModel.currentSceneId)
        if (initialScreen) {
            sharedViewModel.setToolbar(ToolbarSettings(showTitle = false))
        } else {
            sharedViewModel.setToolbar(ToolbarSettings())
        }

        notInitialScreen = !initialScreen
    }

    /**
     * The rent dialog is shown again only when the saved flag is true and the footer LiveData
     * already holds content; initUi runs either way.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.footerLiveData.value?.content.notNull {
            if (savedInstanceState?.getBoolean("VPS_RENT_DIALOG") == true) {
                showRentDialog(it)
            }
        }
        initUi()
    }

    override fun setupViews(sourceView: View) {
        binding = SceneNavigationBindingBase.bind(sourceView)
    }

    /**
     * When the argument is missing, the scene id stays at whatever the view model already holds.
     */
    override fun onPrepare() {
        arguments?.getString("ENTRY_POINT")?.notNull { viewModel.currentSceneId = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sceneListener = context as? SceneListener
        epgListener = context as? ActionHandler
        detailListener = context as? ActionLongClickHandler
        playerListener = context as? ChannelListener
        purchaseListener = context as? PurchaseListener
        errorListener = context as? Notifier
    }

    override fun onDetach() {
        super.onDetach()
        epgListener = null
    }

    /**
     * Only request code 1 with a non-empty result is handled, and only the first grant result is
     * checked. If it is granted, the stored program is written or removed in the calendar, then
     * cleared so it is not handled twice.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            val granted = grantResults.firstOrNull()

            if (granted == PackageManager.PERMISSION_GRANTED) {
                pendingProgram?.let {
                    updateCalendarEvent(it)
                    pendingProgram = null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        binding?.navigationComponent?.let { it.showLoadingBar(false) }
        binding?.loadingBinding?.animationView?.let { it.showLoadingBar(true) }

        // A pending refresh is used up here: the view model is cleared and a forced reload runs
        // once. Otherwise a normal load runs.
        if (!pendingRefresh) {
            loadRentInfo(false)
        } else {
            pendingRefresh = false
            viewModel.clear()
            loadRentInfo(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("VPS_RENT_DIALOG", rentDialog?.isShowing ?: false)
        super.onSaveInstanceState(outState)
    }

    /**
     * Same forced reload as the pending-refresh path in onResume, and also marks the fragment as
     * returning.
     */
    override fun onRetry() {
        returning = true
        viewModel.clear()
        loadRentInfo(true)
    }

    override fun onPlaceholder() {
        // no op
    }

    /**
     * Resets awaitingPurchase before handing the footer, converted to player info, to the host's
     * purchase flow.
     */
    fun onRentConfirmed(footer: AdSlot) {
        errorListener?.notifySelection(programId, null, null, null)

        awaitingPurchase = false
        purchaseListener?.startPurchase(footer.toInfoToPlayerVo())
    }

    /**
     * Only the first element of each filter pair is sent. A missing filter becomes null, so the
     * scene loads unfiltered on that axis. The refresh flag is passed through to loadScene
     * unchanged.
     */
    fun loadRentInfo(refresh: Boolean) {
        binding?.navigationComponent?.setEditMode(true)
        refreshing = true
        val pair = viewModel.filterSelection
        val pair2 = viewModel.secondaryFilter
        viewModel.loadScene(programId, pair?.first, pair2?.first, refresh)
    }

    fun trackPurchaseEvent(action: String?, name: String?, internal: String?, footer: AdSlot) {
        analyticsTracker.trackEvent(
            EventType.CLICK, mutableMapOf(
                YouboraFireEvent.ACTION.value to action,
                YouboraFireEvent.CURRENT_PAGE.value to "VPS",
                YouboraFireEvent.NAME.value to name,
                YouboraFireEvent.INTERNAL_NAME.value to internal,
                YouboraFireEvent.CONTENT_ID.value to null,
                YouboraFireEvent.TITLE.value to null
            )
        )
    }

    override fun onPurchaseReady() {
        viewModel.footerLiveData.value?.content.notNull { }
    }

    /**
     * With isActive true, it inserts an event for the program's start and end times. Otherwise it
     * deletes events that start on the same local day as the program and whose title exactly
     * matches the title this method builds. Deletion therefore depends on the wording strings and
     * the channel and program names being the same as when the event was added.
     */
    fun updateCalendarEvent(program: NotifyProgramVO) {
        val askedProgram = program.isActive
        val title = program.title
        val channel = program.channelName
        val start = program.startDate

        if (askedProgram) {
            val end = program.endDate

            val values = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                // The title is the channel label, the channel name, the program label and the
                // program title, joined by spaces; the same string is rebuilt below for matching.
                put(
                    CalendarContract.Events.TITLE,
                    "${WasABI.getWordingString("alerts.calendarMessageChannel", "Canal:")} $channel ${
                        WasABI.getWordingString(
                            "alerts.calendarMessageProgram",
                            "Programa:"
                        )
                    } $title"
                )
                put(CalendarContract.Events.CALENDAR_ID, 1)
                put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                put(CalendarContract.Events.HAS_ALARM, true)
                put(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Madrid")
            }

            // Without the write-calendar permission, the insert is skipped with no error and no
            // request.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                requireActivity().contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            }
        } else {
            // The program start is used only to pick the calendar day in the device's default time
            // zone.
            val selectedDate = Calendar.getInstance()
            selectedDate.time = Date(start)

            val startDate = Calendar.getInstance()
            // Calendar.set(year, month, day, hour, minute) keeps the current seconds and
            // milliseconds. For a program starting at 15:30, the window runs from 00:00 to 23:59
            // that day, plus those leftover seconds.
            startDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DAY_OF_MONTH], 0] = 0
            val startTime = startDate.timeInMillis

            val endDate = Calendar.getInstance()
            endDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DAY_OF_MONTH], 23] = 59
            val endTime = endDate.timeInMillis

            // This selects events whose start time falls inside the day window; titles are
            // compared afterwards in code, not in the query.
            val selection = ("(( " + CalendarContract.Events.DTSTART + " >= " + startTime + " ) AND ( "
                    + CalendarContract.Events.DTSTART + " <= " + endTime + " ))")

            val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE)

            val myCal = requireActivity().contentResolver.query(Uri.parse("content://com.android.calendar/events"), projection, selection, null, null)

            if (myCal != null && myCal.count > 0) {
                while (myCal.moveToNext()) {
                    val eventID = myCal.getLong(0)
                    val eventTitle = myCal.getString(1)

                    // Only exact title matches are deleted; a different channel or program title
                    // on the same day leaves the event in place.
                    if (eventTitle == "${WasABI.getWordingString("alerts.calendarMessageChannel", "Canal:")} $channel ${
                            WasABI.getWordingString(
                                "alerts.calendarMessageProgram",
                                "Programa:"
                            )
                        } $title"
                    ) {
                        val uri = ContentUris.withAppendedId(
                            Uri.parse(
                                "content://com.android.calendar/events"
                            ), eventID
                        )
                        requireActivity().contentResolver.delete(uri, null, null)
                    }
                }
            }

            // The cursor is closed even when it is empty.
            myCal?.close()
        }
    }

    /**
     * The dialog is created once, and its accept callback keeps the footer passed on that first
     * call. Later calls only show the same dialog again, even with a different footer. Accept goes
     * to onRentConfirmed, and cancel goes to clearPending.
     */
    fun showRentDialog(footer: AdSlot) {
        if (rentDialog == null) {
            // The title wording is formatted with a null argument and 0.0, and those same values,
            // as strings, are the words highlighted in the primary color.
            val italic = String.format(WasABI.getWordingString("vps.rentTitle.tvod"), null, 0.0f, WasABI.getWordingString("vps.rakutenTv"))
            val formatted = italic.highlightWords(ContextCompat.getColor(requireContext(), com.orange.es.wasabi.R.color.colorPrimary), listOf(null, 0.0f.toString(), "€"))

            val dialog = BrariLor(requireContext())
            dialog.rentDialog(
                title = formatted,
                info = WasABI.getWordingString("vps.rent.info.bill"),
                time = "" + "h",
                rakuten = String.format(WasABI.getWordingString("vps.rentAvailableRakuten"), ""),
                action = WasABI.getWordingString("vps.rentWhereRakuten"),
                conditions = WasABI.getWordingString("vps.conditions.tvod"),
                accept = WasABI.getWordingString("common.accept"),
                cancel = WasABI.getWordingString("common.cancel"),
                type = RentType.RENT_TVOD,
                onClickAccept = { onRentConfirmed(footer) },
                onClickCancel = { clearPending() }
            )
            rentDialog = dialog
        }
        rentDialog?.show()
    }

    /**
     * Null episode or audio values are sent as empty strings, while a null id is sent as null.
     */
    fun trackClick(id: String?, episode: String?, audio: String?) {
        analyticsTracker.trackEvent(
            EventType.CLICK_VER, mutableMapOf(YouboraFireEvent.TITLE.value to id), mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to episode.orEmpty(),
                YouboraFireEvent.EXTRA_5.value to audio.orEmpty()
            )
        )
    }

    companion object {
        /**
         * Holds both the write and the read calendar permissions as one array, for a single
         * permission request.
         */
        val CALENDAR_PERMISSIONS = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
    }

}
