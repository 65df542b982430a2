/*
 * Defines a closed, Serializable set of commands, each one a type that carries the arguments for a
 * single navigation or app-level action, such as opening content, the player, dialogs, settings or
 * profiles, or exiting and restarting. Because the class is sealed, a consumer can use an
 * exhaustive `when` to pick the handling by subclass. Java serialization of a command also needs
 * every field type it holds to be serializable. Apart from OpenVps, the subclasses keep the
 * default identity-based equality.
 */
package app.navigation

import app.content.model.FilterRow
import app.vps.NewVpsVo
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.myorange.model.RecordParamsVO
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISBroadcast
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import navigation2.Destination
import java.io.Serializable

/**
 * The subclasses are plain classes, not data classes, so two commands built from the same
 * arguments are unequal under == unless the class overrides equals. OpenVps is the only one here
 * that does.
 */
sealed class NavigationCommand : Serializable {
    class OpenPreference(val item: Destination.TitledRowDestination? = null) : NavigationCommand()

    class OpenSection(val entryPoint : String) : NavigationCommand()
    class OpenSearchQuery(val query : String? = null) : NavigationCommand()
    /**
     * The id defaults to an empty string rather than null, so a caller that leaves it out still
     * passes a non-null value.
     */
    class OpenChannel(val channelId: String = "") : NavigationCommand()



    class OpenLink(val link: String?) : NavigationCommand()

    class SelectProfile(val profile: ProfileVO?, val keepSession: Boolean) : NavigationCommand()

    class SetVisible(val visible: Boolean) : NavigationCommand()
    /**
     * Commands with no arguments are still classes rather than objects, so each use creates a new
     * instance that equals only itself; match them with `is`, not ==.
     */
    class ExitApp : NavigationCommand()
    class RestartApp : NavigationCommand()
    class ResetPlayback : NavigationCommand()

    class OpenPisItem(val pisItem: PISItemVO) : NavigationCommand()
    class RefreshScreen : NavigationCommand()

    class ApplyFilters(val filters: FilterRow) : NavigationCommand()

    class OpenJwt(val jwtValue: String) : NavigationCommand()

    class OpenNrs(val nrsId: String?, val nrs: NrsVo?) : NavigationCommand()

    /**
     * Both arguments default to null, so DeepLinkProfile() with no arguments is valid and carries
     * neither a deep link nor a profile.
     */
    class DeepLinkProfile(val deepLink: DeepLink? = null, val profile: ProfileVO? = null) : NavigationCommand()

    class OpenSetting(val settingsItem: SettingsItemVO) : NavigationCommand()

    class OpenPlayer(val infoToPlayer: InfoToPlayerVO) : NavigationCommand()
    class ResumePlayer(val infoToPlayer: InfoToPlayerVO) : NavigationCommand()

    /**
     * Only id is required. Left out, label is null and all three flags are false.
     */
    class OpenAsset(val id: String, val label: String? = null, val isRestricted: Boolean = false, val isCatchUp: Boolean = false, val isSeries: Boolean = false) : NavigationCommand()


    class DeepLinkResult(val isHandled: Boolean, val deepLink: DeepLink?) : NavigationCommand()

    /**
     * recordParams is nullable but has no default, so every caller must pass it, even if only as
     * null.
     */
    class OpenElementsRow(val elementsInfo: ElementsInfoVO, val selectedRow:String,val recordParams: RecordParamsVO? ) : NavigationCommand()



    class OpenVps(entryPoint: String,
                  val eventYoubora: Map<String, String>? = null,
                  val typeRecommendation: String? = null,
                  val isFromHome: Boolean = false,
                  val isDeeplink: Boolean = false,
                  val vps: NewVpsVo?,
                  val openRentDialog:Boolean = false): NavigationCommand() {
        // This property is assigned from the plain constructor parameter and is included in
        // equals, hashCode and toString along with the six constructor properties.
        val entryPoint: String = entryPoint

        // Compares all seven fields by value. The javaClass check returns false for null or any
        // other command type, and vps is compared with its own equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OpenVps
            if (entryPoint != other.entryPoint) return false
            if (eventYoubora != other.eventYoubora) return false
            if (typeRecommendation != other.typeRecommendation) return false
            if (isFromHome != other.isFromHome) return false
            if (isDeeplink != other.isDeeplink) return false
            if (vps != other.vps) return false
            if (openRentDialog != other.openRentDialog) return false
            return true
        }

        // Folds each field in with the multiplier 31, adding 0 for a null field. This keeps it
        // consistent with equals, because equal commands produce equal hashes. Booleans add 1231
        // for true and 1237 for false.
        override fun hashCode(): Int {
            var result = entryPoint.hashCode()
            result = 31 * result + (eventYoubora?.hashCode() ?: 0)
            result = 31 * result + (typeRecommendation?.hashCode() ?: 0)
            result = 31 * result + isFromHome.hashCode()
            result = 31 * result + isDeeplink.hashCode()
            result = 31 * result + (vps?.hashCode() ?: 0)
            result = 31 * result + openRentDialog.hashCode()
            return result
        }

        // The printed label is "Vps(", not the class name, so log output shows it under that name.
        override fun toString(): String {
            return "Vps(entryPoint=$entryPoint, eventYoubora=$eventYoubora, typeRecommendation=$typeRecommendation, isFromHome=$isFromHome, isDeeplink=$isDeeplink, vps=$vps, openRentDialog=$openRentDialog)"
        }

    }

    /**
     * These six eligibility commands have the same four fields and differ only in their type, so
     * the receiver must tell them apart by class.
     */
    class EligibilityDialog(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) : NavigationCommand()
    class EligibilityRent(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) : NavigationCommand()
    class EligibilityPurchase(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) : NavigationCommand()
    class EligibilityOffer(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) : NavigationCommand()
    class EligibilityUpsell(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) : NavigationCommand()
    class EligibilityNotice(val status: EligibilityStatus?, val style: EligibilityVO, val entryPoint: String, val title:String) :
        NavigationCommand()
    class OpenEntryPoint(val entryPoint: String) : NavigationCommand()
    class OpenContentInfo(val entryPoint: String, val title: String?, val subtitle: String?, val imageUrl: String?, val action: String?) : NavigationCommand()

    /**
     * The flag defaults to 7 (binary 111), where the value-2 bit is set, so a FlagState() built
     * with no arguments is not enabled. With flag 5 (binary 101), 5 and 2 gives 0, so isEnabled is
     * true.
     */
    class FlagState(flag: Int = 7) : NavigationCommand() {
        // Enabled only while bit 2 of the flag is clear.
        val isEnabled: Boolean = (flag and 2) == 0
    }

    class OpenElementsList(val elementsInfo: ElementsInfoVO) : NavigationCommand()
    class OpenElementsDetail(val elementsInfo: ElementsInfoVO) : NavigationCommand()
    class PisBroadcastAction(
        val title: String?=null, val subtitle: String?= null, val isLive: Boolean = false, val entryPoint: String? = null, val autoPlay: Boolean = false) :NavigationCommand(){
        val broadcast: PISBroadcast? = null
    }

    class OpenUrl(val url: String? = null) : NavigationCommand()
    class OpenLauncher(val entryPoint: String) : NavigationCommand()
    class CancelAction : NavigationCommand()
    class ExitScreen : NavigationCommand()
    class BackNavigation : NavigationCommand()
    class DismissDialog : NavigationCommand()
    class ConfirmAction : NavigationCommand() {
        val confirmed: Boolean = true
    }

    class SetEnabled(val enabled: Boolean):NavigationCommand()

    class ConnexionScreen : NavigationCommand()
    class OpenCurrent : NavigationCommand()
    class OpenOther : NavigationCommand()
    class OpenContent(val entryPoint: String? = null) : NavigationCommand()
    class OpenMyOrangeEntry(val entryPoint: String) : NavigationCommand()
    class OpenSettingsItem(val settingsItem: SettingsItemVO) : NavigationCommand()
    /**
     * No parameter has a default, so callers must pass all six values in order, including any
     * nulls. The broadcasts are held in a concrete ArrayList, which is Serializable.
     */
    class OpenPis(
        val pisId: String?,
        val channelId: String?,
        val broadcasts: ArrayList<PISBroadcast>?,
        val isRecording: Boolean,
        val recordingId: String?,
        val isDeeplink: Boolean
    ) : NavigationCommand()
}
