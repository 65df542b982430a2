/*
 * Builds the four rows of the parental control settings screen and logs a screen-view analytics
 * event each time it is loaded. loadSettings reads the profile's purchase control flag and
 * parental level to set the first rows. The last row's lock state comes from
 * buildLockExitKidsComponent, which suspends until the lock use case returns. Row texts come from
 * wab.getWordingString keys. The rows are, in order: change PIN, rent and purchase, parental level
 * and lock exit kids.
 */
package settings.usecase

import app.profile2.LockState
import app.result2.Result2

import analytics3.TrackingScreen
import androidx.compose.runtime.internal.StabilityInferred
import app.actions3.AboutSettingsProvider
import app.api.GlobalConfig
import app.playback.LogAnalyticsEventUseCase
import app.usecases.GetLockExitKidsProfileUseCase
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.CoroutineScope
import ui.ProfilePropertiesVO

@StabilityInferred(parameters = 0)
class ParentalControlSettingsBuilder(
    private val getLockExitKidsProfileUseCase: GetLockExitKidsProfileUseCase,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    override suspend fun loadSettings(
        scope: CoroutineScope,
        profileVo: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        // Runs before any row is built, so the event is sent even when the profile is null.
        sendLogEventAnalyticsUseCase.executeDefault(
            scope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_PARENTAL_CONTROL)
        )

        val wab = WasABI

        // The list order is the order in which the rows are returned, and loadSettings does not
        // return until buildLockExitKidsComponent has completed.
        return listOf(
            SettingComponentVO.ButtonComponentVO(
                id = "changePin",
                icon = R.drawable.ic_codes,
                title = wab.getWordingString("settings.pin.modify"), imageUrl = null),
            SettingComponentVO.SwitchComponentVO(
                id = "rentAndPurchase",
                icon = R.drawable.ic_ticket_v2,
                title = wab.getWordingString("settings.optionTitle.rentAndPurchase"),
                subTitle = if (profileVo?.purchaseControl == true) wab.getWordingString("settings.pinOnExit") else wab.getWordingString("settings.noPinOnExit"),
                value = profileVo?.purchaseControl == true
            ),
            run {
            // A missing or non-numeric parentalLevel falls back to
            // wab.wamConfig.defaultParentalLevel. For example, "7" gives 7, but "abc" or null
            // gives the default.
            val currentLevel =
                profileVo?.parentalLevel?.toIntOrNull() ?: wab.wamConfig.defaultParentalLevel

            // Each option is selected only when currentLevel equals the number in its id, so at
            // most one of the five options is selected.
            val plusEighteen =
                OptionVO(
                    id = "8",
                    title = wab.getWordingString("settings.parental.+18"),
                    wab.getWordingString("settings.pinParental.+18"),
                    isSelected = currentLevel == 8
                )
            val plusSixteen =
                OptionVO(
                    id = "7",
                    title = wab.getWordingString("settings.parental.+16"),
                    wab.getWordingString("settings.pinParental.+16"),
                    isSelected = currentLevel == 7
                )
            val plusTwelve =
                OptionVO(
                    id = "5",
                    title = wab.getWordingString("settings.parental.+12"),
                    wab.getWordingString("settings.pinParental.+12"),
                    isSelected = currentLevel == 5
                )
            val plusSeven =
                OptionVO(
                    id = "4",
                    title = wab.getWordingString("settings.parental.+7"),
                    wab.getWordingString("settings.pinParental.+7"),
                    isSelected = currentLevel == 4
                )
            val allPublic =
                OptionVO(
                    id = "1",
                    title = wab.getWordingString("settings.parental.allPublics"),
                    wab.getWordingString("settings.pinParental.tp"),
                    isSelected = currentLevel == 1
                )

            // The list order here is the order in which the options are passed to the switch.
            val options = listOf(
                plusEighteen,
                plusSixteen,
                plusTwelve,
                plusSeven,
                allPublic
            )

            // If no option matches, for example when currentLevel is 3, the label is an empty
            // string.
            val selectedLabel = options.find { it.isSelected }?.title ?: ""

            // Level 0 means the switch is off. For example, level 7 gives value true, the enabled
            // text plus " | " and the +16 title, and initialOptionValue 7.
            SettingComponentVO.SwitchComponentVO(
                id = "parentalLevel",
                icon = R.drawable.ic_parental_control,
                title = wab.getWordingString("settings.parentalControl"),
                subTitle = if (currentLevel == 0) {
                    wab.getWordingString("settings.parental.disabled")
                } else {
                    wab.getWordingString("settings.parental.enabled") + " | $selectedLabel"
                },
                value = currentLevel != 0,
                options = options,
                initialOptionValue = currentLevel
            )
        },
            buildLockExitKidsComponent(scope)
        )
    }

    /**
     * Gets the lock state for the household external id and turns it into an on/off switch row.
     */
    private suspend fun buildLockExitKidsComponent(scope: CoroutineScope): SettingComponentVO {
        val params = GetLockExitKidsProfileUseCase.Params(WasABI.wamConfig.houseHoldExternalId)

        // The mapper yields true only for a Success whose value is LockState.LOCKED. A failure or
        // any other state gives false, and "== true" also turns a null result into false.
        val isLockExitKids: Boolean = getLockExitKidsProfileUseCase.executeAsync(scope, params) { (it as? Result2.Success)?.value == LockState.LOCKED }.await() == true

        val wab = WasABI

        return SettingComponentVO.SwitchComponentVO(
            id = "lockExitKids",
            icon = R.drawable.ic_kid,
            title = wab.getWordingString("settings.optionTitle.lockKids"),
            subTitle = if (isLockExitKids) {
                wab.getWordingString("settings.profile.pinOnExit")
            } else {
                wab.getWordingString("settings.profile.noPinOnExit")
            },
            value = isLockExitKids
        )
    }
}
