/*
 * Holds state for a settings screen. Sections are lists of ConsentItem in LiveData, exposed as
 * they are and also wrapped in one-shot Event objects, beside text fields for password and PIN
 * changes. The companion builds the parental control section from a fixed option list and marks as
 * selected the option whose id matches the level stored in Persistence. It also reads the stored
 * audio and subtitle languages, each falling back to a value from WasABI.wamConfig.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import ha.Event
import ie.ConsentItem
import ie.ExpandState
import ie.SettingsItem
import ie.SettingsOption
import nc.Cancellable
import rf.GetTokenUseCase
import w9.GetMemberListUseCase
import w9.SetClientDataUseCase
import xa.ToolbarInfo

class SettingsViewModel(
    val getTokenUseCase: GetTokenUseCase,
    val getMemberListUseCase: GetMemberListUseCase,
    setClientDataUseCase: SetClientDataUseCase
) : BaseViewModel() {

    /**
     * Read once at construction, so screenId stays fixed for this instance even if
     * profilesPersonalization changes later; it is null whenever personalization is on.
     */
    val screenName: String? =
            if (!WasABI.wamConfig.profiles.profilesPersonalization) "ajustes" else null


    val settingsLiveData: MutableLiveData<List<ConsentItem>> by lazy { MutableLiveData<List<ConsentItem>>() }

    val eventLiveData: MutableLiveData<Event<List<ConsentItem>>> by lazy { MutableLiveData<Event<List<ConsentItem>>>() }
    /**
     * Reading eventLiveData here forces its lazy at construction, so both names always refer to
     * the same MutableLiveData.
     */
    val eventsLiveData: MutableLiveData<Event<List<ConsentItem>>> = eventLiveData

    /**
     * Each value set on settingsLiveData reaches observers as a new Event; the mapping runs only
     * while settingsEventsLiveData has active observers.
     */
    val settingsEventsLiveData: LiveData<Event<List<ConsentItem>>> =
        Transformations.map(settingsLiveData) { Event(it) }

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException;
     * the same holds for settingsRepository.
     */
    lateinit var settingsSections: List<ConsentItem>

    lateinit var settingsRepository: Cancellable

    override val screenId: String?
        get() = screenName


    override fun setToolbarInfo() {
        toolbarData2.value = ToolbarInfo(title = "settings.orangeConfig")
    }

    var currentPassword: String = ""
    var newPassword: String = ""
    var confirmPassword: String = ""
    var oldPin: String = ""
    var newPin: String = ""


    companion object {

        /**
         * Each option becomes a SettingsItem with the same title and id. The selected title is
         * that of the first option whose id equals the stored parentalSelected value, which is
         * read again for each option compared. For example a stored 5 selects the
         * settings.parental.+12 wording, while a stored value matching no id leaves selectedTitle
         * null.
         */
        fun buildParentalControlSection(): ConsentItem {
            val title =
                    WasABI.getWordingString("settings.parentalControl")
            // Age ratings, each paired with the parental level stored under "parentalSelected"
            val options = listOf(
                SettingsOption(
                    1,
                    WasABI.getWordingString("settings.parental.allPublics"),
                    ""
                ),
                SettingsOption(
                    4,
                    WasABI.getWordingString("settings.parental.+7"),
                    ""
                ),
                SettingsOption(
                    5,
                    WasABI.getWordingString("settings.parental.+12"),
                    ""
                ),
                SettingsOption(
                    7,
                    WasABI.getWordingString("settings.parental.+16"),
                    ""
                ),
                SettingsOption(
                    8,
                    WasABI.getWordingString("settings.parental.+18"),
                    ""
                ),
                SettingsOption(
                    0,
                    WasABI.getWordingString("settings.parental.disabled"),
                    ""
                )
            )
            val items = options.map { SettingsItem(it.title, it.id) }
            val selectedTitle = options.firstOrNull {
                it.id == Persistence.getInt(
                    "galifrey",
                    "parentalSelected",
                    WasABI.wamConfig.defaultParentalLevel
                )
            }?.title
            val parentalControlSection =
                ConsentItem(
                    "PARENTAL_CONTROL",
                    title,
                    title,
                    -1,
                    items,
                    ExpandState.EXPANDED,
                    options,
                    selectedTitle,
                    null,
                    0
                )
            return parentalControlSection
        }


        /**
         * A null from Persistence becomes an empty string, so neither this nor
         * getSelectedSubtitles returns null.
         */
        fun getSelectedLanguage(): String =
                Persistence.getString("galifrey", "languagesSelected", WasABI.wamConfig.playerConfig.audioDefaultLanguage)
                        ?: ""

        fun getSelectedSubtitles(): String =
                Persistence.getString("galifrey", "subtitlesSelected", WasABI.wamConfig.playerConfig.subtitleDefaultLanguage)
                        ?: ""
    }

}
