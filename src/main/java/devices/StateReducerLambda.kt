/*
 * Implements one Function1 whose body is picked by caseIndex, with cases 0 to 8 and an else branch
 * that also takes any other index. Some branches return a copied UI state; others act on a
 * captured activity, fragment, adapter or view model and return Unit, and two hand their arguments
 * to other code. capturedReceiver and input are untyped, so a caller must pair each caseIndex with
 * the receiver and input types its branch casts to, or a ClassCastException follows.
 */
package devices

import android.net.Uri
import androidx.compose.foundation.text.t3_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.ChannelDao_Impl
import app.channels.WamUserConfigHolder
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.home.viewmodel.SortedRecordingsViewModel
import app.home2.BrowseViewModel
import app.home2.FiltersFragment
import app.home2.GridItemClickTracker
import app.match.HighlightVO
import app.match.MatchStatisticsVO
import app.match.MatchVO
import app.mycontent.view.ContentsActionListener
import app.mycontent.view.ContentsSeeAllFragment
import app.navigation.ViewUtils
import app.player.viewmodel.ChannelViewModel
import app.result2.Result2
import app.startup.SplashViewModel
import app.async.UseCase
import app.statistics.ui.createItemModel
import app.statistics.ui.getWording
import app.statistics.ui.toCatalogModel
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState
import navigation2.ActionListAdapter
import recoverpassword.RecoverPasswordEvent
import recoverpassword.RecoverPasswordUiState
import sports.wam.MatchInfo
import tcs.usecases.GetTcsUseCase
import java.time.Instant
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Shared one-argument lambda whose body is chosen by caseIndex; capturedReceiver is the captured value.
class StateReducerLambda(
    val capturedReceiver: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Declared outside the when but only assigned and used in the else branch.
     */
    override fun invoke(input: Any?): Any? {
        var component: NavigationComponent? = null
        val receiver = capturedReceiver
        return when (caseIndex) {
            // Same reduction as SelectPhoneNumber in AccountSettingsViewModel: the event captured
            // as receiver supplies the new selected number.
            0 -> {
                val state = input as RecoverPasswordUiState
                state.copy(selectedPhoneNumber = (receiver as RecoverPasswordEvent.SelectPhoneNumber).phoneNumber)
            }
            1 -> {
                val url = input as String
                val requestCode = SplashActivity.REQUEST_CODE
                val length = url.length
                val activity = receiver as SplashActivity
                // A non-empty string is parsed into a Uri and posted as a DeepLink; an empty
                // string posts null instead.
                if (length > 0) {
                    val viewModel = activity.getViewModel()
                    val uri = Uri.parse(url)
                    val link = DeepLink(uri)
                    viewModel.deepLinkLiveData.value = link
                } else {
                    activity.getViewModel().deepLinkLiveData.value = null
                }
                Unit
            }
            // The receiver must be a String and the input a SQLiteConnection; the result of the
            // DAO call is returned as is.
            2 -> ChannelDao_Impl.queryEpgProgramsForChannel(receiver as String, input as SQLiteConnection)
            3 -> {
                val state = input as DownloadsUiState
                // The captured delete event supplies the item that the confirmation dialog will
                // show.
                state.copy(deleteConfirmationItem = (receiver as DownloadsIntent.OnDeleteClicked).item)
            }
            4 -> {
                val viewModel = receiver as SplashViewModel
                viewModel.javaClass
                // The use case is resolved from Koin's root scope on each call rather than
                // injected.
                val getTcsUseCase = viewModel.getKoin().scopeRegistry.rootScope.get<GetTcsUseCase>(GetTcsUseCase::class, null, null)
                val viewModelScope = viewModel.viewModelScope
                // Terms are requested for an anonymous user, not for a signed-in profile.
                val user = WamUserConfigHolder.createAnonymousUser()
                UseCase.executeDefault(getTcsUseCase, viewModelScope, GetTcsUseCase.GetTcsParams(user), t3_2(viewModel, 5), 4)
                Unit
            }
            5 -> {
                val list = input as List<*>?
                val companion = ContentsSeeAllFragment.Companion
                val fragment = receiver as ContentsSeeAllFragment
                (fragment.getViewModel() as SortedRecordingsViewModel).items = list
                // The view model's items are replaced even by null, but rows are bound and the
                // shared view model notified only for a non-null list; binding also needs a live
                // fragment binding.
                if (list != null) {
                    val binding = fragment.binding
                    if (binding != null) {
                        val listener = ContentsActionListener(fragment)
                        NavigationComponent.bindRows(binding.navigation, list, listener, null, null, null, null, null, null, 444)
                    }
                    fragment.getSharedViewModel().onContentUpdated()
                }
                Unit
            }
            6 -> {
                val matchInfo = input as Result2<*>
                val vm = receiver as ChannelViewModel
                // Success builds and posts the statistics, Failure posts null, and any other
                // Result2 subtype throws.
                if (matchInfo is Result2.Success) {
                    val info = matchInfo.value as MatchInfo
                    // playerSource holds the LiveData that the match statistics are posted to.
                    val statisticsLiveData = vm.playerSource.value as MutableLiveData<MatchStatisticsVO?>
                    val homeTeam = info.home
                    val awayTeam = info.away
                    val homeCatalog = toCatalogModel(homeTeam)
                    val awayCatalog = toCatalogModel(awayTeam)
                    val match = info.match
                    val matchVo = MatchVO(match.competitionId, match.competitionName, match.result, match.stadium, match.status)
                    // Rows are added in a fixed order: shots, possession, fouls, yellow cards, red
                    // cards, corners, offsides, possession lost, ball recoveries and passes.
                    val list = ArrayList<Any>()

                    // Each row is added only when both teams' values are non-null and non-empty.
                    // For example, home fouls "12" with away fouls "" drops the fouls row.
                    val homeShots = homeTeam.totalScoringAtt
                    if (!homeShots.isNullOrEmpty()) {
                        val awayShots = awayTeam.totalScoringAtt
                        if (!awayShots.isNullOrEmpty()) {
                            list.add(createItemModel(homeShots, getWording("footballStatistics.totalScoringAtt"), awayShots))
                        }
                    }
                    val homePossession = homeTeam.possession
                    if (!homePossession.isNullOrEmpty()) {
                        val awayPossession = awayTeam.possession
                        if (!awayPossession.isNullOrEmpty()) {
                            // Possession gets a percent sign on both sides, so "58" and "42"
                            // display as "58%" and "42%".
                            list.add(createItemModel(homePossession + "%", getWording("footballStatistics.possession"), awayPossession + "%"))
                        }
                    }
                    val homeFouls = homeTeam.fouls
                    if (!homeFouls.isNullOrEmpty()) {
                        val awayFouls = awayTeam.fouls
                        if (!awayFouls.isNullOrEmpty()) {
                            list.add(createItemModel(homeFouls, getWording("footballStatistics.fouls"), awayFouls))
                        }
                    }
                    val homeYellowCards = homeTeam.yellowCard
                    if (!homeYellowCards.isNullOrEmpty()) {
                        val awayYellowCards = awayTeam.yellowCard
                        if (!awayYellowCards.isNullOrEmpty()) {
                            list.add(createItemModel(homeYellowCards, getWording("footballStatistics.yellowCard"), awayYellowCards))
                        }
                    }
                    val homeRedCards = homeTeam.redCard
                    if (!homeRedCards.isNullOrEmpty()) {
                        val awayRedCards = awayTeam.redCard
                        if (!awayRedCards.isNullOrEmpty()) {
                            list.add(createItemModel(homeRedCards, getWording("footballStatistics.redCard"), awayRedCards))
                        }
                    }
                    val homeCorners = homeTeam.cornerTaken
                    if (!homeCorners.isNullOrEmpty()) {
                        val awayCorners = awayTeam.cornerTaken
                        if (!awayCorners.isNullOrEmpty()) {
                            list.add(createItemModel(homeCorners, getWording("footballStatistics.cornerTaken"), awayCorners))
                        }
                    }
                    val homeOffsides = homeTeam.totalOffside
                    if (!homeOffsides.isNullOrEmpty()) {
                        val awayOffsides = awayTeam.totalOffside
                        if (!awayOffsides.isNullOrEmpty()) {
                            list.add(createItemModel(homeOffsides, getWording("footballStatistics.totalOffside"), awayOffsides))
                        }
                    }
                    val homePossLost = homeTeam.possLost
                    if (!homePossLost.isNullOrEmpty()) {
                        val awayPossLost = awayTeam.possLost
                        if (!awayPossLost.isNullOrEmpty()) {
                            list.add(createItemModel(homePossLost, getWording("footballStatistics.possLost"), awayPossLost))
                        }
                    }
                    val homeRecoveries = homeTeam.ballRecovery
                    if (!homeRecoveries.isNullOrEmpty()) {
                        val awayRecoveries = awayTeam.ballRecovery
                        if (!awayRecoveries.isNullOrEmpty()) {
                            list.add(createItemModel(homeRecoveries, getWording("footballStatistics.ballRecovery"), awayRecoveries))
                        }
                    }
                    val homePasses = homeTeam.totalPass
                    if (!homePasses.isNullOrEmpty()) {
                        val awayPasses = awayTeam.totalPass
                        if (!awayPasses.isNullOrEmpty()) {
                            list.add(createItemModel(homePasses, getWording("footballStatistics.totalPass"), awayPasses))
                        }
                    }

                    val highlights = info.highlights
                    val highlightItems: ArrayList<HighlightVO>?
                    if (highlights != null) {
                        // Sized to the source collection when it is one; otherwise a default
                        // capacity of 10 is used.
                        highlightItems = ArrayList(if (highlights is Collection<*>) highlights.size else 10)
                        for (highlight in highlights) {
                            val time = highlight.timestamp
                            // Instant.parse expects an ISO-8601 UTC instant:
                            // "1970-01-01T00:00:01Z" gives 1000. A malformed string throws
                            // DateTimeParseException, and a null timestamp stays null.
                            val timestamp: Long? = if (time != null) Instant.parse(time).toEpochMilli() else null
                            highlightItems.add(
                                HighlightVO(
                                    highlight.type,
                                    highlight.name,
                                    highlight.description,
                                    highlight.entityId.id,
                                    highlight.displayName,
                                    highlight.progressBarIcon.url,
                                    highlight.timelineIcon.url,
                                    timestamp,
                                    highlight.fromMatchStart,
                                    highlight.minute,
                                    highlight.second,
                                    highlight.minuteStr,
                                    highlight.secondStr,
                                    highlight.playerName,
                                    highlight.isPenalty,
                                    highlight.isOwnGoal,
                                    highlight.isShootout,
                                    highlight.score,
                                    highlight.visibility,
                                    highlight.priority,
                                    highlight.teamCrest.url,
                                )
                            )
                        }
                    } else {
                        // Missing highlights become null rather than an empty list.
                        highlightItems = null
                    }
                    // The statistics are posted once, after every row and highlight is built.
                    statisticsLiveData.value = MatchStatisticsVO(homeCatalog, awayCatalog, matchVo, list, highlightItems)
                } else {
                    if (matchInfo !is Result2.Failure) {
                        // Reached only for a Result2 that is neither Success nor Failure.
                        throw NoWhenBranchMatchedException()
                    }
                    matchInfo.javaClass
                    (vm.playerSource.value as MutableLiveData<MatchStatisticsVO?>).value = null
                }
                Unit
            }
            // The receiver must be a ContextualSerializer and the input a
            // ClassSerialDescriptorBuilder; the call's result is returned.
            7 -> ContextualSerializer.a(receiver as ContextualSerializer, input as ClassSerialDescriptorBuilder)
            8 -> {
                val item = input as ActionItem
                val adapter = receiver as ActionListAdapter
                val handler = adapter.actionHandler
                // With no handler set, the clicked action is ignored.
                if (handler != null) {
                    handler.handle(item, adapter.textLoader, adapter.titleResId, adapter.subtitleResId)
                }
                Unit
            }
            else -> {
                val list = input as List<*>?
                val companion = FiltersFragment.Companion
                val fragment = receiver as FiltersFragment
                (fragment.getViewModel() as BrowseViewModel).filterItems = list
                // The list is stored in the view model first and must not be null here; only
                // NavigationRowVO entries count as rows.
                val rows = list!!.filterIsInstance<NavigationRowVO>()
                val firstRow = rows.firstOrNull()
                // Empty when there are no rows, or the first row's items are null or empty. For
                // example, a list with no NavigationRowVO gives firstRow null and empty true,
                // which shows the icon and message and hides the rows.
                val empty = firstRow?.items?.isEmpty() ?: true
                val binding = fragment.binding
                if (binding != null) {
                    // The scroll view is marked selected only when there is content to show.
                    binding.scrollView?.isSelected = !empty
                    val emptyIcon = binding.filtersEmptyIcon
                    ViewUtils.setVisible(emptyIcon, empty)
                    val emptyText = binding.filtersEmptyText
                    // The empty message is shown only when empty; otherwise the text view is
                    // hidden.
                    ViewUtils.setTextOrHide(emptyText, if (empty) WasABI.getWordingString("filter.emptyMessage") else null)
                    val filtersRows = binding.filtersRows
                    ViewUtils.setVisible(filtersRows, !empty)
                }
                // Rows are pushed to the component only when there is content and the binding is
                // still present.
                if (!empty) {
                    val currentBinding = fragment.binding
                    if (currentBinding != null) {
                        component = currentBinding.filtersRows
                    }
                    if (component != null) {
                        component.setRows(rows, fragment.listener, GridItemClickTracker(fragment), fragment.filterCallbacks)
                    }
                }
                // The shared view model is notified whether or not the filters turned out empty.
                fragment.getSharedViewModel().onContentUpdated()
                Unit
            }
        }
    }
}
