/*
 * Wraps eight callbacks behind one `Function1`, choosing a branch by `id` and casting `target` and
 * `arg` to the types that branch needs. A mismatched `id`, `target` or `arg` therefore fails with
 * `ClassCastException` only at call time. Branches 0, 1, 3 and 6 return another call's result, and
 * the rest return `Unit` after their side effects. No state is kept between calls besides the two
 * constructor fields.
 */
package com.orange.es.wasabi

import androidx.compose.foundation.text.n2_2
import androidx.core.content.ContextCompat
import app.channels.ui.ChannelItemVO
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.compass.service.SearchCast
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.WasABIResponse
import app.databinding.PinDialogBinding
import app.viewmodel.EpgUiState
import app.household.SubscriptionInfo
import pin.PinFragment
import app.result2.Result2
import scene.EpgFilter
import app.dispatch.SceneFragment
import profiles.selection.ProfileSelectionViewModel
import app.vps.AdSlot
import app.profile2.WamProfile

/** Runs one of several callbacks, chosen by [id], against [target]. */
class ActionDispatcher(
    val target: Any,
    val id: Int
) : Function1<Any?, Any?> {
    /**
     * The casts to `List<ChannelItemVO>` and `List<SubscriptionInfo?>?` are unchecked, so wrong
     * element types surface only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        // Any `id` other than 0 to 6 falls through to the analytics branch instead of failing.
        return when (id) {
            0 -> WasABI.token(target as DCSParams, arg as String)
            1 -> DCS.parseCbSolution(target as WAMConfig, arg as List<*>)
            2 -> {
                (target as SceneFragment).showPinIfNeeded(arg as AdSlot)
                Unit
            }
            3 -> {
                val state = arg as EpgUiState
                // The filter runs only when the state has channels, and a null channel list stays
                // null.
                val channels = state.channels?.let { (target as EpgFilter).invoke(it) as List<ChannelItemVO> }
                val selected = state.selectedProgram
                var program: EpgProgramVO? = null
                if (selected != null) {
                    if (channels != null) {
                        val programs = ArrayList<EpgProgramVO>()
                        // Flattens every channel's programs in channel order, so the first channel
                        // that carries a program with the selected id wins, and channels with null
                        // programs add nothing.
                        for (channel in channels) {
                            programs.addAll(channel.programs ?: emptyList())
                        }
                        // Prefer the refreshed instance of the selected program
                        program = programs.firstOrNull { it.id == selected.id } ?: selected
                    } else {
                        // With no filtered list there is nothing to match against, so the old
                        // selection is kept as is.
                        program = selected
                    }
                }
                // Both fields are replaced, so a null selection stays null even when channels
                // exist.
                state.copy(channels = channels, selectedProgram = program)
            }
            4 -> {
                val valid = arg as Boolean
                val fragment = target as PinFragment
                // On success the PIN time is stored, the remember switch may extend validity, then
                // the listener fires and the dialog closes; on failure the field and message turn
                // red, the error wording is shown and the typed digits are cleared. Every binding
                // step is skipped when the binding is null.
                if (valid) {
                    Persistence.putLong("pinFile", "timeFromLastPin", System.currentTimeMillis())
                    val rememberSwitch = (fragment.binding as PinDialogBinding?)?.rememberSwitch
                    if (rememberSwitch != null && rememberSwitch.isChecked) {
                        // Keep the PIN valid for two hours
                        Persistence.putLong("pinFile", "pinValidTime", System.currentTimeMillis() + 7200000L)
                    }
                    fragment.listener?.onPinSuccess()
                    fragment.dialog?.dismiss()
                } else {
                    (fragment.binding as PinDialogBinding?)?.pinView?.setFieldColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.custom_red)
                    )
                    (fragment.binding as PinDialogBinding?)?.messageText?.setText(WasABI.getWordingString("pin.error"))
                    (fragment.binding as PinDialogBinding?)?.messageText?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.custom_red)
                    )
                    (fragment.binding as PinDialogBinding?)?.pinView?.text?.clear()
                }
                Unit
            }
            5 -> {
                val response = arg as Result2<*>
                // Only a success touches the view model, passing the profile list through `n2_2`
                // with 7; a failure causes no call on `target`.
                when (response) {
                    is Result2.Success<*> -> {
                        val profiles = response.data as WamProfile.ProfileList
                        (target as ProfileSelectionViewModel).updateState(n2_2(profiles, 7))
                        Result2.Success(Unit)
                    }
                    is Result2.Failure<*> -> Result2.Failure<Unit>(response.error, response.message)
                }
                Unit
            }
            6 -> SearchCast.onResponse(target as WasABIResponse, arg as String)
            else -> {
                // A null subscription list leaves `contentIds` empty, so `my_sva` becomes "[]".
                val subscriptions = arg as List<SubscriptionInfo?>?
                val contentIds = ArrayList<String>()
                if (subscriptions != null) {
                    for (subscription in subscriptions) {
                        // A null entry or null id adds "", keeping one slot per entry; for example
                        // `[sub with id x, null]` gives "[x, ]".
                        contentIds.add(subscription?.contentId?.value ?: "")
                    }
                }
                val activity = target as MainActivity
                FirebaseAnalytics.getInstance(activity).setUserProperty("my_sva", contentIds.toString())
                val analytics = FirebaseAnalytics.getInstance(activity)
                // Only the first entry's region is used, and an empty list or a null first entry
                // gives "".
                analytics.setUserProperty("my_region_id", subscriptions?.firstOrNull()?.regionId ?: "")
                Unit
            }
        }
    }
}
