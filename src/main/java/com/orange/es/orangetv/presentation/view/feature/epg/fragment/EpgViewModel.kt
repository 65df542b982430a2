/*
 * Holds the guide screen's state as LiveData: day strip, filtered channels, channel categories and
 * a loading flag. Each public stream wraps its private source's value in an Event through
 * Transformations.map. loadProgramGuide fetches channels and their programs for a time window and
 * builds one ParcelHelper per channel, each holding its EpgProgramVO list. It stores the full list
 * in channelsSource and reapplies selectedCategory through filterByCategory, so the filtered list
 * follows both fresh data and later category changes. Categories are refetched on each ON_RESUME
 * of an observed lifecycle, and loadDays builds a 14-day strip running from a week back to six
 * days ahead.
 */
package com.orange.es.orangetv.presentation.view.feature.epg.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import ha.Event
import rf.GetChannelCategoriesUseCase
import rf.GetProgramGuideUseCase
import wb.Action
import wb.GetProgramInfoUseCase
import wb.ParcelHelper
import xa.ToolbarInfo
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class EpgViewModel(
    private val getProgramGuideUseCase: GetProgramGuideUseCase,
    private val getChannelCategories: GetChannelCategoriesUseCase
): BaseViewModel() {
    /**
     * The Transformations.map on the next line reads this property during construction, so the
     * lazy source is created immediately.
     */
    private val daysSource by lazy { MutableLiveData<ArrayList<Action>>() }
    /**
     * Every value set on the source reaches observers as a new Event.
     */
    val days: LiveData<Event<ArrayList<Action>>> = Transformations.map(daysSource) { Event(it) }

    private val hoursSource by lazy { MutableLiveData<ArrayList<GetProgramInfoUseCase>>() }
    val hours: LiveData<Event<ArrayList<GetProgramInfoUseCase>>> = Transformations.map(hoursSource) { Event(it) }

    /**
     * Full, unfiltered channel list from the last guide load; filterByCategory only reads it, so
     * switching category never loses channels.
     */
    private val channelsSource by lazy { MutableLiveData<ArrayList<ParcelHelper>>() }

    private val filteredChannelsSource by lazy { MutableLiveData<List<ParcelHelper>?>() }
    val filteredChannels: LiveData<Event<List<ParcelHelper>?>> = Transformations.map(filteredChannelsSource) { Event(it) }

    private val channelCategoriesSource by lazy { MutableLiveData<List<String>>() }
    val channelCategories: LiveData<Event<List<String>>> = Transformations.map(channelCategoriesSource) { Event(it) }
    /**
     * Starts as the show-all case matched literally in filterByCategory, and is reapplied after
     * every guide load.
     */
    var selectedCategory = "Todos"
    private val loadingSource by lazy { MutableLiveData<Boolean>() }
    val loading : MutableLiveData<Boolean> = loadingSource

    /**
     * Runs on each ON_RESUME of a lifecycle this ViewModel is registered with, so categories are
     * fetched again each time the screen resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun getChannelCategories() {
        getChannelCategories(
            scope = viewModelScope,
            onSuccess = {
                channelCategoriesSource.value = it
            }
        )
    }

    fun filterByCategory(category: String) {
        selectedCategory = category
        filteredChannelsSource.value = when (category) {
            "Todos" -> channelsSource.value
            "Favoritos" -> channelsSource.value?.filter { it.isFav }
            else -> channelsSource.value?.filter { it.category == category }
        }
    }

    /**
     * Only the success callback below sets loading back to false.
     */
    fun loadProgramGuide(startTime: Long, endTime: Long) {
        loadingSource.value = true

        // it.first is the channel list, and it.second maps a channel id to that channel's
        // programs. The mapped list keeps the channel order. Each program's duration is whole
        // minutes, truncated, so a program spanning 44 min 59 s gives 44.
        getProgramGuideUseCase(
            scope = viewModelScope,
            params = GetProgramGuideUseCase.Params(startTime, endTime),
            onSuccess = {
                loadingSource.value = false
                channelsSource.value = it.first.map { channel ->
                    ParcelHelper(
                        channel.id,
                        channel.category,
                        ArrayList<EpgProgramVO>().apply {
                            // A channel with no entry in the map adds nothing here and ends up
                            // with only the placeholder below.
                            it.second[channel.id]?.forEach { program ->
                                add(
                                    EpgProgramVO(
                                        id = program.id,
                                        channelId = channel.id,
                                        title = program.name,
                                        description = program.description,
                                        endTime = program.endDate,
                                        startTime = program.startDate,
                                        logo = WasABI.getPlatformImageUrl(channel.logo),
                                        duration = TimeUnit.MILLISECONDS.toMinutes(program.endDate - program.startDate),
                                        parentalLevel = program.parentalLevel,
                                        image = WasABI.getPlatformImageUrl(program.imageUrl),
                                        isRecordable = program.isRecordable,
                                        isFingerPrintEnabled = channel.isFingerPrintEnabled,
                                        IS_SUBSCRIBED = channel.isSubscribed,
                                        nrs_external_id = channel.NRS_External_ID?.ifEmpty { null },
                                        episodeId = program.episodeId,
                                        genericId = program.genericId,
                                        channelTitle = channel.name,
                                        shortTitle = channel.shortName,
                                        isCatchup = program.isCatchup,
                                        isInteractive = !channel.interactiveUrl.isNullOrEmpty()
                                    )
                                )
                            }

                            // Channels without guide data still get a placeholder entry
                            if (isEmpty()) {
                                // The placeholder reuses the channel id as its program id, sets
                                // type "NO_PROGRAMS", and gives no start, end or duration.
                                add(
                                    EpgProgramVO(
                                        id = channel.id,
                                        channelId = channel.id,
                                        title = "Sin información",
                                        type = "NO_PROGRAMS",
                                        episodeId = "",
                                        logo = WasABI.getPlatformImageUrl(channel.logo),
                                        isRecordable = channel.isRecordable,
                                        isFingerPrintEnabled = channel.isFingerPrintEnabled,
                                        IS_SUBSCRIBED = channel.isSubscribed,
                                        nrs_external_id = channel.NRS_External_ID?.ifEmpty { null },
                                        channelTitle = channel.name,
                                        shortTitle = channel.name,
                                    )
                                )
                            }
                        },
                        isFav = channel.isFav
                    )
                }
                filterByCategory(selectedCategory)
            }
        )
    }

    /**
     * Builds entries for offsets -7 through 6 days from now, 14 in total, in the device's default
     * time zone. Today is titled with the "today" wording. Other days get a Spanish weekday
     * abbreviation, the day of month and a short month, such as "Lun 3 Mar". The date field is
     * day/month/year without padding, with the month made 1-based, so the fifth of March gives
     * "5/3/" followed by the year.
     */
    fun loadDays() {
        loadingSource.value = true
        val days = arrayListOf<Action>()
        var i = -7
        while (true) {
            // A fresh Calendar is taken on every pass, so each offset counts from now rather than
            // accumulating.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.add(Calendar.DAY_OF_YEAR, i)

            val dayString: String

            // This is the only branch that can produce isToday true.
            if (i == 0) {
                days.add(Action(
                    title = WasABI.getWordingString("today"),
                    isToday = i == 0,
                    date = "${calendar[Calendar.DAY_OF_MONTH]}/${1+calendar[Calendar.MONTH]}/${calendar[Calendar.YEAR]}"))

            } else {
                // Maps Calendar's DAY_OF_WEEK constants to three-letter Spanish abbreviations.
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> dayString = "Lun"
                    Calendar.TUESDAY -> dayString = "Mar"
                    Calendar.WEDNESDAY -> dayString = "Mie"
                    Calendar.THURSDAY -> dayString = "Jue"
                    Calendar.FRIDAY -> dayString = "Vie"
                    Calendar.SATURDAY -> dayString = "Sab"
                    Calendar.SUNDAY -> dayString = "Dom"
                    else -> dayString = ""
                }
                days.add(Action(
                    title = "${dayString} ${calendar[Calendar.DAY_OF_MONTH]} ${
                        when (calendar[Calendar.MONTH]) {
                            Calendar.JANUARY -> "Ene"
                            Calendar.FEBRUARY -> "Feb"
                            Calendar.MARCH -> "Mar"
                            Calendar.APRIL -> "Abr"
                            Calendar.MAY -> "May"
                            Calendar.JUNE -> "Jun"
                            Calendar.JULY -> "Jul"
                            Calendar.AUGUST -> "Ago"
                            Calendar.SEPTEMBER -> "Sep"
                            Calendar.OCTOBER -> "Oct"
                            Calendar.NOVEMBER -> "Nov"
                            Calendar.DECEMBER -> "Dic"
                            else -> {""}
                        }
                    }",
                    isToday = i == 0,
                    date = "${calendar[Calendar.DAY_OF_MONTH]}/${1+calendar[Calendar.MONTH]}/${calendar[Calendar.YEAR]}"))
            }

            // The loop stops after the entry for offset 6 has been added, so offsets run from -7
            // to 6 inclusive.
            if (i == 6) break
            i++
        }
        // All 14 days are emitted together in a single value, ordered oldest first.
        daysSource.value = days
    }

    override fun setToolbarInfo() {
        // The guide's toolbar asks for both the live button and search.
        toolbarDataSource2.value = ToolbarInfo(hasLiveButton = true, hasSearch = true)
    }
}
