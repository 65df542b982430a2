/*
 * Groups three list and layout callbacks selected by `kind`, and each branch casts `fragment` and
 * `viewModel` to the types it needs. Kind 0 binds freshly loaded sections into the scene
 * fragment's navigation rows, records a screen load and decides whether the title shows;
 * LockStateHandler builds it this way. Kind 1 returns a copy of the channel list with recording
 * flags set from the recordings held in `viewModel`. Other kinds update an expandable flag from a
 * text layout. Only kind 1 returns something other than Unit.
 */
package app.dispatch

import androidx.appcompat.app.a_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.channels.ui.ChannelItemVO
import app.content.model.FilterRow
import app.content.model.Section
import app.content.model.SlideshowVO
import app.navigation.setVisible
import app.selection.SceneViewModel
import com.orange.es.wasabi.model.WAMRecording
import epg.guide.EpgGuideViewModel

class EpgListHandler(
    val kind: Int,
    val fragment: Any?,
    val viewModel: Any?
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val section = param as List<Section>
                val fragmentRef = fragment as SceneFragment

                // Returning from the detail screen consumes the flag and skips this whole rebind
                // once, leaving the rows as they were.
                if (fragmentRef.returningFromDetail) {
                    fragmentRef.returningFromDetail = false
                } else {
                    fragmentRef.binding?.navigationComponent?.setEditMode(false)
                    fragmentRef.showVersionWrap = false
                    fragmentRef.binding?.loadingBinding?.animationView?.setVisible(false)

                    // The auto-scroll time is looked up only when some section holds a slideshow
                    // item; otherwise null is passed.
                    val hasBill = section.any { filterData ->
                        filterData.items.any { it is SlideshowVO }
                    }

                    fragmentRef.binding?.navigationComponent?.let { component ->
                        val actionHandler = ActionDispatcher(fragmentRef)
                        val accessibilityState = HomeRowState(fragmentRef)
                        val itemClickHandler = HomeItemClickHandler(fragmentRef)
                        val lifecycle = fragmentRef.viewLifecycleOwner.lifecycle
                        val autoScrollTime = if (hasBill) {
                            val viewModelRef = fragmentRef.viewModel as SceneViewModel
                            viewModelRef.pendingLoad?.slideShowAutoScrollTime
                        } else null

                        val viewModel = fragmentRef.viewModel as SceneViewModel
                        val filterTitle = viewModel.filterSelection?.second
                        val selectedFilter = (fragmentRef.viewModel as SceneViewModel).secondaryFilter?.second

                        component.bindRows(
                            sections = section,
                            actionHandler = actionHandler,
                            accessibilityState = accessibilityState,
                            itemClickHandler = itemClickHandler,
                            lifecycle = lifecycle,
                            slideShowAutoScrollTime = autoScrollTime,
                            filterTitle = selectedFilter,
                            selectedFilterOption = filterTitle
                        )
                    }

                    fragmentRef.binding?.navigationComponent?.setVisible(true)

                    fragmentRef.analyticsTracker.value.trackScreenLoad(fragmentRef.programId)

                    // This casts the handler's own `viewModel` field, not the fragment's view
                    // model used above.
                    val sceneViewModel = viewModel as SceneViewModel
                    val showTitle = sceneViewModel.showTitleEvent.value?.content == true
                    val isFiltered = sceneViewModel.filterSelection != null ||
                            sceneViewModel.secondaryFilter != null
                    // An empty section list counts as all filter rows, because `all` on an empty
                    // list is true.
                    val onlyFilterRows = section.all { it is FilterRow }

                    // The title is shown only when there is a pending title event, an active
                    // filter and only filter rows. In that case the show is queued through
                    // View.post, while any other case hides the title at once.
                    if (showTitle && isFiltered && onlyFilterRows) {
                        fragmentRef.binding?.root?.post(a_2(fragmentRef, 1))
                    } else {
                        fragmentRef.binding?.titleView?.setVisible(false)
                    }
                }
            }
            1 -> {
                val channels = param as List<ChannelItemVO>
                val viewModel = fragment as EpgGuideViewModel
                return channels.map { channelItemVO ->
                    val channelProgramId = channelItemVO.programs?.map { program ->
                        val programId = program.programId
                        // Recordings come from the third constructor argument. Each program scans
                        // the whole list, so the work grows with programs times recordings.
                        val recordingsList = this.viewModel as List<WAMRecording>
                        val recording = recordingsList.find { recording ->
                            recording.externalProgramId == programId
                        }
                        // A program counts as recording only if a matching recording exists and
                        // has a non-null id. Channels with null programs keep null.
                        program.copy(isRecording = recording?.id != null)
                    }

                    channelItemVO.copy(
                        programs = channelProgramId
                    )
                }
            }
            else -> {
                val layout = param as TextLayoutResult
                val isExpanded = fragment as MutableState<Boolean>
                val isExpandable = viewModel as MutableState<Boolean>
                // The flag is updated only while collapsed, so while expanded it keeps its last
                // collapsed value.
                if (!isExpanded.value) {
                    val hasOverflow = layout.hasVisualOverflow
                    isExpandable.value = hasOverflow
                }
            }
        }
        return Unit
    }
}
