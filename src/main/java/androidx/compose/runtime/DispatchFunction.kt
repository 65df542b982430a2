/*
 * Implements one single-argument function whose behaviour is picked by kind, with target as the
 * value bound when it was created. Each invoke casts target and the argument to the types its
 * branch expects, so a kind paired with the wrong target or argument fails with a
 * ClassCastException. Branches forward to helpers, finish or wait for the splash animation, post a
 * home refresh event, bind content rows, fill a team grid, log a catalog result or swap one
 * channel into the channels state.
 */
package androidx.compose.runtime

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.AmbiguousColumnResolver
import app.channels.ui.ChannelItemVO
import app.channels.ui.ChannelsUiState
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import app.navigation.Event
import app.navigation.ViewUtils
import app.connection.ConnectionState
import app.databinding.ListHeaderBinding
import app.databinding.SplashAnimationsBinding
import app.snap.CustomDialog
import app.home.HomeViewModel
import app.metrics.PlatformImage
import kotlin.jvm.internal.Ref
import app.team.vo.TeamVO
import app.mycontent.view.ActionListener
import app.mycontent.view.ItemClickHandler
import app.mycontent.view.MyContentFragment
import app.mycontent.view.NavigationRowClickListener
import app.home.viewmodel.MyTvViewModel
import outcome.Result
import app.content.model.NavigationRowVO
import splash.AnimationEndListener
import splash.MainFragment
import teams.TeamAdapter
import teams.TeamSelectionFragment

/**
 * Kinds 0 to 8 have their own branches; any other value falls through to the channel update.
 */
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 hand target and argument straight to the helper and return its result.
            0 -> SnapshotMutableDoubleStateImpl.f(target as SnapshotMutableDoubleStateImpl, p1 as Double)
            1 -> PlatformFontVariationSettings_androidKt.a(target as Density, p1 as FontVariation.Setting)
            2 -> AmbiguousColumnResolver.c(target as Ref.ObjectRef<*>, p1 as List<*>)
            3 -> DCS.applySearchRecommendations(target as WAMConfig, p1 as String)
            4 -> {
                val connectionState = p1 as ConnectionState
                with(target as MainFragment) {
                    val context: Context = requireActivity()
                    // Both scales default to 1 when the setting is absent; a value of 0 means the
                    // device has animations turned off.
                    val transitionScale = Settings.Global.getFloat(
                        context.contentResolver,
                        "transition_animation_scale",
                        1f,
                    )
                    // With either scale at zero, onAnimationEnd runs at once with the connection
                    // state instead of waiting for the second animation.
                    if (Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f) == 0f ||
                        transitionScale == 0f
                    ) {
                        onAnimationEnd(connectionState)
                    } else {
                        // Otherwise the end handling is left to an AnimationEndListener built from
                        // this fragment and the connection state.
                        val animationView: LottieAnimationView =
                            (binding() as SplashAnimationsBinding).secondAnimation
                        val listener = AnimationEndListener(this, connectionState)
                        animationView.e.b.addListener(listener)
                    }
                }
                Unit
            }

            5 -> {
                val result = p1 as Result<*>
                // Only a Success whose value is true posts Event(true); Success(false) and Failure
                // do nothing, and a non-Boolean value fails the cast.
                if (result is Result.Success) {
                    if (result.value as Boolean) {
                        val liveData =
                            (target as HomeViewModel).refreshEvent.value as MutableLiveData<Event<Boolean>>
                        liveData.postValue(Event(true))
                    }
                } else if (result !is Result.Failure) {
                    // Any other Result subtype is treated as impossible and throws.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            6 -> {
                val items = p1 as List<NavigationRowVO>?
                with(target as MyContentFragment) {
                    // Selected ids are seeded from the view model's editableRowSources only while
                    // the list is empty; a null state leaves it empty, so seeding is tried again
                    // on the next call.
                    if (selectedIds.isEmpty()) {
                        val myState = (viewModel() as MyTvViewModel).state
                        selectedIds = myState?.editableRowSources ?: emptyList()
                    }

                    val viewState = viewModel() as MyTvViewModel
                    // The items are stored before the binding check, and the cast below throws if
                    // items is null.
                    viewState.items = items
                    val rows = items as List<NavigationRowVO>
                    val listS = binding
                    // Without a binding, no rows are drawn, but the parent is still told that the
                    // content loaded.
                    if (listS != null) {
                        val navigation = listS.geyperNavigationRows
                        if (!rows.isEmpty()) {
                            val outNav = ArrayList<NavigationRowVO>(rows.size)
                            val iterInner = rows.iterator()
                            while (iterInner.hasNext()) {
                                val rowNav = iterInner.next()
                                // Matching ignores case because the ids and the row's source are
                                // both lowercased, so id Movies selects a row whose source is
                                // MOVIES; a row with a null source never matches.
                                val outRow = ArrayList<String>(selectedIds.size)
                                val iterSelected = selectedIds.iterator()
                                while (iterSelected.hasNext()) {
                                    val selectedId = iterSelected.next()
                                    outRow.add(selectedId.lowercase())
                                }
                                val str = rowNav.source?.lowercase()
                                // selected rows are replaced by a copy that changes a single property
                                val outItem = if (outRow.contains(str)) {
                                    NavigationRowVO.copyWithDefaults(rowNav, null, null, 2080767)
                                } else {
                                    rowNav
                                }
                                outNav.add(outItem)
                            }
                            NavigationComponent.bindRows(
                                navigation,
                                outNav,
                                ActionListener(this),
                                NavigationRowClickListener(this),
                                ItemClickHandler(this),
                            )
                        } else {
                            // An empty list shows only the empty message, hiding the rows, the
                            // information message and its icon.
                            ViewUtils.makeVisible(listS.emptyMessage, true)
                            ViewUtils.makeVisible(navigation, false)
                            ViewUtils.makeVisible(listS.informationMessage, false)
                            ViewUtils.makeVisible(listS.infoIcon, false)
                        }
                    }
                    // Runs for every outcome above, after which contentLoaded is reset to false.
                    parentScreen().onContentLoaded()
                    contentLoaded = false
                }
                Unit
            }

            7 -> {
                val teams = p1 as List<TeamVO>
                with(target as TeamSelectionFragment) {
                    val context = requireContext()
                    // the dialog instance is created but not kept
                    CustomDialog(context)
                    // The list is copied so that the extra entry does not change the list passed
                    // in.
                    val itemList = teams.toMutableList()
                    // The none entry goes last, labelled with the common.none wording and holding
                    // no id.
                    val none = WasABI.getWordingString("common.none")
                    val noneImg = PlatformImage(
                        "",
                        null,
                    )
                    val noneTeam = TeamVO(
                        noneImg,
                        none, null
                    )
                    itemList.add(noneTeam)
                    val listView = (binding() as ListHeaderBinding).listView
                    val layoutContext = requireContext()
                    // Tablets get six columns and other devices four; orientation 1 is vertical,
                    // so items fill each row and the grid scrolls downward.
                    val spanCount = if (
                        ViewUtils.isTablet(requireContext())
                    ) 6 else 4
                    listView.layoutManager = GridLayoutManager(
                        /* context = */ layoutContext,
                        /* spanCount = */ spanCount,
                        /* orientation = */ 1,
                        /* reverseLayout = */ false
                    )
                    // A tap saves the team picked; the "none" choice, with no id, saves the no-team value.
                    listView.adapter = TeamAdapter(itemList) { viewModel.saveTeam(it.id ?: "NA") }
                }
                Unit
            }

            8 -> {
                val result = p1 as Result<*>
                // For this kind, target is the catalog id, which is used only in the log lines.
                val catalogId = target as String
                if (result is Result.Success) {
                    Log.d(
                        "addOTTCatalog",
                        "add catalog success with catalogId: " + catalogId,
                    )
                } else if (result is Result.Failure) {
                    Log.e(
                        "addOTTCatalog",
                        "add catalog failure with catalogId: "
                            + catalogId
                            + " with error: "
                            + result.error,
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Every kind other than 0 to 8 lands here, and target is the channel to put into
                // the state's list.
                val it = p1 as ChannelsUiState
                val updatedChannel = target as ChannelItemVO

                val channels = it.channels
                val dest = ArrayList<ChannelItemVO>()

                val iterator = channels.iterator()
                while (iterator.hasNext()) {
                    val channel = iterator.next()
                    // Each channel whose id equals the updated one's is replaced, and order is
                    // kept: with channels A(1), B(2) and an update B'(2), the result is A, B'. If
                    // no id matches, the list is rebuilt unchanged.
                    val updated = if (channel.id == updatedChannel.id) {
                        updatedChannel
                    } else {
                        channel
                    }
                    dest.add(updated)
                }

                // The incoming state is left as it is; a copy holding the new list is returned.
                it.copy(channels = dest)
            }
        }
    }
}
