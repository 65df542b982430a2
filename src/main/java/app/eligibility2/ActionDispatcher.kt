/*
 * Routes one callback argument to one of nine behaviours picked by the integer fixed at
 * construction. Each behaviour casts both target and argument to the types it expects. The
 * behaviours forward a navigation event to an eligibility dialog, send intents to two view models,
 * copy into a list or bundle, build team items for a profile state, map an eligibility view object
 * to a deep link, or set a Compose state. A caller must pair each type with a matching target and
 * argument, since a mismatch can fail with ClassCastException.
 */
package app.eligibility2

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.epg.EpgProgramViewModel
import app.navigation.DeepLink
import app.navigation.DeepLink.EligibilityDialog
import app.navigation.DeepLink.EligibilityNotice
import app.navigation.DeepLink.EligibilityOffer
import app.navigation.DeepLink.EligibilityPurchase
import app.navigation.DeepLink.EligibilityRent
import app.navigation.DeepLink.EligibilityUpsell
import app.navigation.DeepLink.OpenNrs
import app.navigation.Event
import app.profile.InitialProfileState
import app.scene.ProgramAction
import app.scene.ProgramGuideViewModel
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.login.activity.LoginActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import epg.ui.EpgAction
import epg.ui.EpgEvent
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt
import navigation2.Destination
import navigation2.NavAction
import ui.TeamItemVO
import wam.league.WamTeamSelection

// Shared callback: the type selects which handler runs against the target.
class ActionDispatcher(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            // Type 0: when getContentIfNotHandled yields a destination, it is wrapped in a
            // NavAction and handed to the dialog's handleAction, which may block, dismiss or
            // forward it; a null content does nothing.
            0 -> (target as EligibilityBaseDialog<*>).let { dialog ->
                (arg as Event<Destination>).getContentIfNotHandled()
                    ?.notNull { destination -> dialog.handleAction(NavAction(destination)) }
            }
            // Type 1 passes the ProgramAction on unchanged.
            1 -> (target as ProgramGuideViewModel).dispatchIntent(arg as ProgramAction)
            // Type 2 writes into the caller's own bundle, storing the OpenPlayer link's playerVo
            // under "player_vo".
            2 -> (arg as Bundle).putParcelable("player_vo", (target as DeepLink.OpenPlayer).playerVo)
            // Type 3 appends the argument's elements in order, keeping duplicates.
            3 -> (target as ArrayList<Any?>).addAll(arg as List<Any?>)
            4 -> TreeJsonEncoderKt.a(target as Ref.ObjectRef<*>, arg as JsonElement)
            // Type 5 maps each team selection to a TeamItemVO with its last flag false, using an
            // empty nickname when the team name is null.
            5 -> (arg as InitialProfileState).withTeams(
                (target as List<WamTeamSelection>)
                    .map {
                        TeamItemVO(
                            id = it.team.id,
                            nickName = it.team.name.orEmpty(),
                            teamLogo = it.team.crest.url,
                            false
                        )
                    }
                    .toMutableList().let {
                        // The "NA" entry is inserted at index 0 so it always heads the list; two
                        // selections give three items, with the placeholder first.
                        it.add(
                            0,
                            TeamItemVO(
                                "NA",
                                WasABI.getWordingString("settings.myTeam.noTeam"),
                                null,
                                false
                            )
                        )
                        it
                    }
            )
            // Type 6 picks the deep link from the view object's style, each with an Unspecified
            // status and empty strings. The old NRS style opens NRS with its own id, and any other
            // subtype opens NRS with a null id. The activity is passed along to the navigator.
            6 -> (target as LoginActivity).let { activity ->
                activity.deepLinkNavigator.value.navigate(
                    when (val vo = arg as EligibilityVO) {
                        is EligibilityVO.Style1ZoneNoButtonsVO -> EligibilityPurchase(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.Style1Zone1ButtonVO -> EligibilityDialog(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.Style1Zone2ButtonsVO -> EligibilityRent(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.Style3ZonesNoButtonsVO -> EligibilityNotice(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.Style3Zones1ButtonVO -> EligibilityOffer(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.Style3Zones2ButtonsVO -> EligibilityUpsell(EligibilityStatus.Unspecified(""), vo, "", "")
                        is EligibilityVO.StyleNRSOldVO -> OpenNrs(vo.nrsId, null)
                        else -> OpenNrs(null, null)
                    },
                    activity
                )
            }
            // Type 7 replaces the state with (arg, true), so the argument must be an Int.
            7 -> (target as MutableState<Pair<Int, Boolean>?>).value = Pair((arg as Int), true)
            else -> (target as EpgProgramViewModel).dispatchIntent(EpgEvent.OnActionClicked(arg as EpgAction))
        }
    }
}
