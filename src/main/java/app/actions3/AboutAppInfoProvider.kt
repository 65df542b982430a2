/*
 * Builds the rows of the About settings screen. loadSettings first logs a screen analytics event
 * on the caller's scope. It then calls loadAboutAppInfo, which gathers the device serial id, a
 * fixed version string and the household's main member, and awaits the use cases one after
 * another. Which optional values are fetched depends on the member's external id. The result is
 * turned into label rows, each titled by a wording key that also serves as the row id.
 */
package app.actions3

import app.result2.Result2

import app.api.GlobalConfig
import app.channels.AppDcsParams
import app.playback.InstallationIdUseCase
import app.playback.LogAnalyticsEventUseCase
import app.playback.PushTokenFetcher
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import app.usecases.GetMemberListUseCase

import analytics3.TrackingScreen

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI

import ui.ProfilePropertiesVO

import kotlinx.coroutines.CoroutineScope

class AboutAppInfoProvider(
    private val getTokenUseCase: PushTokenFetcher,
    private val getMemberListUseCase: GetMemberListUseCase,
    private val getSubscribedServiceListUseCase: GetHouseholdSubscriptionsUseCase,
    private val firebaseInstallationIdUseCase: InstallationIdUseCase,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    override suspend fun loadSettings(
        coroutineScope: CoroutineScope,
        profileProperties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        // The event is only handed to executeDefault; nothing here waits for or checks its outcome
        // before loading continues.
        sendLogEventAnalyticsUseCase.executeDefault(
            coroutineScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_ABOUT)
        )

        val info = loadAboutAppInfo(coroutineScope, globalConfig)

        // listOfNotNull drops the token and installation-id rows when those values are null, so
        // the list holds three to five rows and the user, device id and version rows are always
        // present.
        return listOfNotNull(
            SettingComponentVO.LabelComponentVO(
                title = WasABI.getWordingString("settings.user"),
                subTitle = info.userInfo, icon = null, id = "settings.user"),
            SettingComponentVO.LabelComponentVO(
                title = WasABI.getWordingString("settings.deviceid"),
                subTitle = info.identifier, icon = null, id = "settings.deviceid"),
            SettingComponentVO.LabelComponentVO(
                title = WasABI.getWordingString("settings.version"),
                subTitle = info.version, icon = null, id = "settings.version"),
            info.token?.let { token ->
                SettingComponentVO.LabelComponentVO(
                    title = WasABI.getWordingString("settings.token"),
                    subTitle = token, icon = null, id = "settings.token")
            },
            info.firebaseInstallationId?.let { firebaseInstallationId ->
                SettingComponentVO.LabelComponentVO(
                    title = WasABI.getWordingString("settings.firebaseInstallationId.label"),
                    subTitle = firebaseInstallationId, icon = null, id = "settings.firebaseInstallationId.label")
            }
        )
    }

    suspend fun loadAboutAppInfo(
        coroutineScope: CoroutineScope,
        globalConfig: GlobalConfig?
    ): AboutAppInfoVO {
        val identifier = AppDcsParams.INSTANCE.serialId
        val version = "6.23.1"

        // The household's logged-in user is its main member.
        val member = getMemberListUseCase.executeAsync(coroutineScope, Unit) { (it as? Result2.Success)?.value?.firstOrNull { m -> m.isMainMember } }.await()
        // An empty or missing config prefix falls back to the wording entry, so some prefix is
        // always stripped from the email.
        val prefix = globalConfig?.appBrandPrefix.orEmpty()
        // replace removes every occurrence of the prefix, e.g. prefix "abc" on "abc.jane@mail"
        // gives ".jane@mail". A missing member or email yields an empty string.
        val email = member?.email?.replace(
            prefix.ifEmpty { WasABI.getWordingString("settings.appBrandPrefix") },
            ""
        ).orEmpty()
        val externalId = member?.externalId.orEmpty()

        // Without a '4' in the external id the user info comes from the subscriptions, otherwise the token is fetched
        var (token, isKalturaUser) = if (!externalId.contains('4')) {
            // The flag is true only when the subscription call succeeds with a non-empty list; a
            // failure or null result compares unequal to true and gives false.
            null to (getSubscribedServiceListUseCase.executeAsync(
                coroutineScope,
                params = HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false)
            ) { (it as? Result2.Success)?.value?.isNotEmpty() }.await() == true)
        } else {
            // A failed fetch leaves the token null, and the flag is always false on this branch,
            // so these users are shown with the phone wording.
            getTokenUseCase.executeAsync(coroutineScope, Unit) { (it as? Result2.Success)?.value }.await() to false
        }

        // The wording entry is used as a format string, so it needs a placeholder for the email or
        // external id.
        val userInfo = if (isKalturaUser) {
            String.format(
                WasABI.getWordingString("settings.user.email"),
                email
            )
        } else {
            String.format(
                WasABI.getWordingString("settings.user.phone"),
                externalId
            )
        }
        // Same test as the token branch, so the installation id and the token are fetched for the
        // same members and for no others. A failed fetch gives null, which hides the row.
        val firebaseInstallationId = if (externalId.contains("4")) {
            firebaseInstallationIdUseCase.executeAsync(coroutineScope, Unit) { (it as? Result2.Success)?.value }.await()
        } else {
            null
        }

        return AboutAppInfoVO(
            version = version,
            identifier = identifier,
            userInfo = userInfo,
            token = token,
            firebaseInstallationId = firebaseInstallationId
        )
    }

    data class AboutAppInfoVO(
        val version: String,
        val identifier: String,
        val userInfo: String,
        val token: String?,
        val firebaseInstallationId: String?
    )
}
