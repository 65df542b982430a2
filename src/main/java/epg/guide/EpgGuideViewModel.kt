/*
 * Loads a day-by-day program guide and filters its channels by category. It marks one selected
 * channel and applies local recording and alert changes to programs. On start it waits for
 * initialization, then begins collecting intents in a child coroutine. Next it awaits the day
 * list, requests today's programs and loads the categories. The fields allChannels,
 * selectedCategory, selectedChannelId and days hold the state that events change and that
 * buildUiState turns into the visible channel and category lists. loadPrograms depends on days, so
 * the day items must be loaded first.
 */
package epg.guide

import androidx.lifecycle.viewModelScope

import app.async.execute
import app.async.launchAsync
import app.channels.ui.ChannelItemVO
import app.channels.ui.hasBlockedOrNotSubscribed
import app.configuration.AppConfigurationUseCase
import app.elements.RecordingsLoader
import app.model.ToolbarSettings
import app.playback.ChannelCategoriesUseCase
import app.playback.GetRecordingByIdUseCase
import app.result2.Result2
import app.ui.base.ComposeStableBase
import app.ui.base.MviViewModel
import app.viewmodel.DayItemVo
import app.viewmodel.EpgCategoryVo
import app.viewmodel.EpgEvent
import app.viewmodel.EpgUiState
import calendar.days.CalendarDaysProvider
import calendar.days.ChannelProgramsUseCase
import channels.toChannelItem
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import epg.toEpgProgram
import tcs.usecases.GetTcsForProfileUseCase
import ui.ChannelFlag

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * flatMapConcat is a FlowPreview API, so the opt-in covers its use in the intent collector.
 */
@kotlin.OptIn(FlowPreview::class)
class EpgGuideViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getProgramGuideUseCase: ChannelProgramsUseCase,
    private val getChannelCategories: ChannelCategoriesUseCase,
    private val generateDayItemsUseCase: CalendarDaysProvider,
    private val getRecordingTicketList: RecordingsLoader,
    private val getLocalRecordingByIdUseCase: GetRecordingByIdUseCase,
) : MviViewModel<EpgUiState, EpgEvent, ComposeStableBase>(
    getTCSUseCase,
    getAppConfigurationUseCase,
) {
    /**
     * The full, unfiltered channel list from the last program load; filterChannels reads it and
     * updateProgram rewrites it.
     */
    private var allChannels: List<ChannelItemVO> = emptyList()
    private var selectedCategory: String? = null
    /**
     * May name a channel that the current filter hides; buildUiState then falls back to the first
     * filtered channel.
     */
    private var selectedChannelId: String? = null
    /**
     * Copy of the day list from loadDayItems; loadPrograms looks up today here when it gets no
     * day.
     */
    private var days: List<DayItemVo> = emptyList()

    override val initialState = EpgUiState()

    override fun setToolbarInfo() {
        toolbarInfoSource.value = ToolbarSettings(title = "settings.orangeConfig")
    }

    init {
        viewModelScope.launch {
            awaitInitialization()

            // Runs in its own coroutine because collect only returns when the intent flow ends;
            // without it the day, program and category loads below would not start.
            viewModelScope.launch {
                // Events are handled one after another, in the order they arrive.
                intents.flatMapConcat { event -> flowOf(event) }.collect { event ->
                    when (event) {
                        is EpgEvent.LoadEpgByChannel -> {
                            event.category?.let { category ->
                                selectedCategory = if (category.equals("Todos", ignoreCase = true)) null else category
                                selectedChannelId = null
                            }
                            // Applied after the category, so an event that carries both a category
                            // and a channel keeps that channel.
                            event.channelId?.also { selectedChannelId = it }

                            // With a day, the day marks are updated and that day's programs are
                            // fetched; without one, only the current allChannels are filtered
                            // again.
                            event.day?.let { selectedDay ->
                                reduceState {
                                    val state = this
                                    // For example, if the chosen day's startTime equals that of
                                    // the third day, only the third day gets isSelected true and
                                    // all others are cleared.
                                    buildUiState(state).copy(
                                        days = state.days?.map { day ->
                                            day.copy(isSelected = day.startTime == selectedDay.startTime)
                                        }
                                    )
                                }
                                // forSubscription true makes the success path rebuild the whole
                                // state, categories included, once the new channels arrive.
                                loadPrograms(selectedDay = selectedDay, forSubscription = true)
                            } ?: run {
                                reduceState { buildUiState(this) }
                            }

                        }

                        is EpgEvent.LoadEpgLive -> {
                            // Reads the days from the current state, not from the days field.
                            val days = getStateFlow().value.days

                            // If the selected day is today, the channels already loaded are
                            // filtered again with the event's category; otherwise, or with no
                            // selected day, today's guide is requested.
                            days?.firstOrNull { it.isSelected }?.let { selectedDay ->
                                if (selectedDay.isToday) {
                                    viewModelScope.launch {
                                        reduceState {
                                            // The category is set inside the reducer just before
                                            // buildUiState reads it.
                                            selectedCategory = event.category?.takeIf { !it.equals("Todos", ignoreCase = true) }
                                            buildUiState(this)
                                        }
                                    }
                                } else {
                                    // Requests today's programs from the days field; this branch
                                    // does not apply the event's category.
                                    loadPrograms()
                                }
                            } ?: loadPrograms()

                        }

                        is EpgEvent.HandleDaysModalVisibility -> reduceState { copy(showDaysModal = event.visible)
                        }

                        is EpgEvent.OnProgramClick -> reduceState { copy(
                                programSelected = event.program,
                                showPISModal = event.visible,
                                isCreatingRecord = null,
                                recordError = null
                            )
                        }

                        is EpgEvent.ProgramAction.Dismiss -> {
                            // Read before the reducer below changes the state.
                            val selectedProgram = getStateFlow().value.programSelected

                            reduceState { copy(
                                    showPISModal = false,
                                    isCreatingRecord = null
                                )
                            }

                            // Only a program with an id starts the lookup; when it completes,
                            // isCreatingRecord becomes false and recordError is cleared.
                            selectedProgram?.id?.let { id ->
                                getLocalRecordingByIdUseCase
                                    .execute(
                                        scope = viewModelScope,
                                        params = GetRecordingByIdUseCase.Params(id),
                                        onResult = { recording ->
                                            viewModelScope.launch {
                                                reduceState { copy(
                                                        isCreatingRecord = false,
                                                        recordError = null
                                                    )
                                                }
                                            }
                                        },
                                    )
                            }
                        }

                        is EpgEvent.ProgramAction.CreateRecord -> {
                            // Marks the program as being recorded in both allChannels and the
                            // shown channels.
                            updateProgram(event.program) { program ->
                                program.copy(
                                    isBeingRecorded = true,
                                    isRecordedPartially = false,
                                    hasRecording = false
                                )
                            }
                        }

                        is EpgEvent.ProgramAction.DeleteRecord -> {
                            // Clears all three recording flags on the matching program.
                            updateProgram(event.program) { program ->
                                program.copy(
                                    isBeingRecorded = false,
                                    isRecordedPartially = false,
                                    hasRecording = false
                                )
                            }
                        }

                        is EpgEvent.ProgramAction.UpdateAlert -> {
                            // Flips the alert mark: a program with an alert loses it, one without
                            // gains it.
                            updateProgram(event.program) { program ->
                                program.copy(hasAlert = !program.hasAlert)
                            }
                        }

                        // Requests the recordings that start from now; success only sets
                        // isCreatingRecord to false.
                        EpgEvent.ProgramAction.RefreshRecordings -> {
                            getRecordingTicketList.execute(
                                scope = viewModelScope,
                                params = RecordingsLoader.Params(startDate = System.currentTimeMillis()),
                                onSuccess = {
                                    reduceState { copy(isCreatingRecord = false) }
                                },
                            )
                        }
                    }
                }

            }

            // This suspends until the days are stored, so the next call can find today in the days
            // field.
            loadDayItems()
            loadPrograms()

            // Each category is marked selected as the comment inside describes, and the success
            // handler also clears isLoading.
            getChannelCategories.launchAsync(
                scope = viewModelScope,
                onSuccess = { categories ->
                    reduceState { copy(isLoading = false, channelCategories = categories.map {
                        // Selected as buildUiState marks it: the chosen category, else "Todos".
                        EpgCategoryVo(it, selectedCategory?.let { selected -> it == selected } ?: it.equals("Todos", ignoreCase = true))
                    }) }
                },
            )

        }
    }

    /**
     * Filters allChannels by selectedCategory and picks one channel to select. Example: the filter
     * leaves B and C while selectedChannelId is A, so B is selected and gets the border flag.
     * Categories are re-marked, and all other state fields are copied through unchanged.
     */
    fun buildUiState(state: EpgUiState): EpgUiState {
        val filteredChannels = filterChannels()

        // This local value shadows the field, and the field itself is not updated.
        val selectedChannelId = filteredChannels
            .find { it.id == selectedChannelId }?.id
            ?: filteredChannels.firstOrNull()?.id

        val channels = filteredChannels.map { channel ->
            channel.copy(
                properties = if (channel.id == selectedChannelId) {
                    // The flag is added only to the chosen channel and removed from all the
                    // others, so at most one channel shows the border.
                    channel.properties + ChannelFlag.SELECTED_WITH_BORDER
                } else {
                    channel.properties - ChannelFlag.SELECTED_WITH_BORDER
                }
            )
        }

        // Stays null until the category load has filled the state.
        val categories = state.channelCategories?.map { category ->
            category.copy(
                isSelected = selectedCategory?.let { selected ->
                    category.name == selected
                } ?: category.name.equals("Todos", ignoreCase = true)
            )
        }

        // Always clears isLoading, whichever path called it.
        return state.copy(
            isLoading = false,
            channels = channels,
            channelCategories = categories,
        )
    }

    /**
     * Two category names are filters of their own; any other name is compared with each channel's
     * category.
     */
    private fun filterChannels(): List<ChannelItemVO> {
        val category = selectedCategory ?: return allChannels

        return when (category) {
            "En mi suscripción" -> allChannels.filter { channel -> !channel.hasBlockedOrNotSubscribed() }
            "Favoritos" -> allChannels.filter { channel -> ChannelFlag.FAVOURITE_CHANNEL in channel.properties }
            else -> allChannels.filter { channel -> channel.category == selectedCategory }
        }
    }

    /**
     * Uses the given day, or else today from the days field. If there is no such day, or it lacks
     * a start or end time, no request is made and isLoading stays true.
     */
    private fun loadPrograms(selectedDay: DayItemVo? = null, forSubscription: Boolean = false) {
        reduceState { copy(isLoading = true) }

        val day = selectedDay ?: days.find { it.isToday }

        day?.startTime?.let { timeInMillis ->
            day.endTime?.let { endTimeInMillis ->
                getProgramGuideUseCase.execute(
                    scope = viewModelScope,
                    params = ChannelProgramsUseCase.Params(
                        startTimeInMillisFilter = timeInMillis,
                        endTimeInMillisFilter = endTimeInMillis,
                    ),
                    onSuccess = { result ->
                        val channels = toChannelItems(result)
                        if (forSubscription) {
                            // On this path allChannels is replaced inside the launched coroutine,
                            // right before the full rebuild.
                            viewModelScope.launch {
                                allChannels = channels
                                reduceState { buildUiState(this) }
                            }
                        } else {
                            // On this path allChannels is replaced at once in the success
                            // callback.
                            allChannels = channels

                            viewModelScope.launch {
                                // Takes only the channels from buildUiState and leaves the state's
                                // other fields, such as the categories, as they were.
                                reduceState { copy(isLoading = false, channels = buildUiState(this).channels) }
                            }
                        }
                    },
                )
            }
        }
    }


    /**
     * Applies transform to every program whose id matches, across all channels. It changes both
     * allChannels and the shown channels, so a later rebuild keeps the change.
     */
    private fun updateProgram(
        program: EpgProgramVO,
        transform: (EpgProgramVO) -> EpgProgramVO
    ) {
        val updateChannels: (List<ChannelItemVO>) -> List<ChannelItemVO> = { channels ->
            channels.map { channel ->
                channel.copy(
                    programs = channel.programs?.map { prog ->
                        // copy() leaves the bindable action behind, so it is carried over.
                        if (prog.id == program.id) transform(prog).also { it.action = prog.action } else prog
                    }
                )
            }
        }

        // Updated first, so buildUiState after a filter change still shows the transformed
        // program.
        allChannels = updateChannels(allChannels)

        // If the state has no channels yet, only allChannels changes.
        getStateFlow().value.channels?.let { channels ->
            reduceState { copy(
                    channels = updateChannels(channels),
                    isCreatingRecord = false
                )
            }
        }
    }

    /**
     * Channels with their programs of the day; a program takes its alert mark from the profile's
     * EPG alerts and its recording mark from the recording list, as the use case set them.
     */
    private fun toChannelItems(result: Pair<List<WAMChannel>, Map<String, List<WAMProgram2>>>): List<ChannelItemVO> =
        result.first.map { channel ->
            channel.toChannelItem(false, null, true, channel.category).copy(
                programs = result.second[channel.id].orEmpty().map { program ->
                    program.toEpgProgram(channel, 0, program.hasNotificationEnabled).let { vo ->
                        vo.copy(hasRecording = program.recordingId != null).also { it.action = vo.action }
                    }
                }
            )
        }

    /**
     * Maps a successful calendar result to DayItemVo entries, and any other result or a null await
     * value to an empty list. It then stores the list in both the state and the field.
     */
    private suspend fun loadDayItems() {
        generateDayItemsUseCase
            .executeAsync(
                scope = viewModelScope,
                params = CalendarDaysProvider.CalendarParams(),
                transform = { result ->
                    if (result is Result2.Success) result.value.map {
                        // Copies each field across one to one, with the provider's isToday and
                        // isSelected marks unchanged.
                        DayItemVo(it.id, it.startTime, it.endTime, it.label, it.labelExtended, it.isToday, it.isSelected)
                    } else emptyList()
                },
            )
            .await().orEmpty()
            .also {
                reduceState { copy(days = it) }
                days = it
            }
    }
}
