/*
 * Drives endless-scroll paging from a SceneFragment. Loading mirrors the fragment's refreshing
 * flag, the last-page check reads the view model's loading state, and more content is requested
 * through the fragment's loadRentInfo.
 */
package app.dispatch

import app.content.model.MyTeamRowVO
import app.content.model.Section
import app.navigation3.NavigationAdapter
import app.snap.EndlessScrollListener

class HomeRowState(val screen: SceneFragment) : EndlessScrollListener() {


    override fun isLoading(): Boolean = screen.refreshing

    /**
     * On the Home_Futbol screen, the list is never at its last page while the adapter list is
     * missing, empty or lacks a MyTeamRowVO. Otherwise the result is the boolean content of
     * loadingLiveData, or false when that is absent.
     */
    override fun isLastPage(): Boolean = if (screen.programId == "Home_Futbol") {

        val listAdapter = screen.binding?.navigationComponent?.adapter as? NavigationAdapter

        val currentList: MutableList<Section> = listAdapter?.currentList ?: mutableListOf()

        when {
            currentList.isEmpty() -> false
            currentList.none { it is MyTeamRowVO } -> false
            else -> screen.viewModel.loadingLiveData.value?.let { it.content as Boolean } ?: false
        }
    } else
        screen.viewModel.loadingLiveData.value?.let { it.content as Boolean } ?: false

    override fun loadMore() {
        screen.loadRentInfo(loadMore = false)
    }
}
