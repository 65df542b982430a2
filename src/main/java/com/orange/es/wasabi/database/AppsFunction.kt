/*
 * Packs two unrelated callbacks into one Function1, where branch picks the code that runs and
 * receiver and argument hold its captured values, cast per branch. Branch 0 hands the connection
 * and captured list to the apps DAO helper. Any other branch applies an optional category choice
 * to the guide view model and returns a copy of the EPG state with refreshed channels and category
 * selection flags.
 */
package com.orange.es.wasabi.database

import androidx.sqlite.SQLiteConnection
import app.channels.ui.ChannelItemVO
import app.viewmodel.EpgCategoryVo
import app.viewmodel.EpgUiState
import epg.guide.EpgGuideViewModel
import ui.ChannelFlag

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class AppsFunction(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> AppsDao_Impl.runWithApps(receiver as AppsDao_Impl, argument as List<*>, p1 as SQLiteConnection)
            else -> {
                val state = p1 as EpgUiState
                val category = receiver as String?
                val viewModel = argument as EpgGuideViewModel
                if (category != null) {
                    // "Todos" stands for no category filter
                    viewModel.selectedCategory = if (category.contains("Todos")) null else category
                    // Any non-null choice, including the reset to no filter, also clears the
                    // subcategory.
                    viewModel.selectedSubcategory = null
                }
                // Channels are rebuilt on every call, with the border flag stripped from each
                // item.
                val channels = (viewModel.channelItems() as Iterable<ChannelItemVO>).map { item ->
                    item.copy(flags = item.flags - ChannelFlag.SELECTED_WITH_BORDER)
                }
                val categories = state.categories?.map { item: EpgCategoryVo ->
                    val selected = viewModel.selectedCategory
                    item.copy(isSelected = if (selected == null) item.name.contains("Todos") else item.name == selected)
                }
                state.copy(isLoading = false, channels = channels, categories = categories)
            }
        }
    }
}
