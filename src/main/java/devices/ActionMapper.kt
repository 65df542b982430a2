/*
 * Acts as a single callable whose kind picks one of three actions, casting owner and argument to
 * what that kind needs. Kind 0 hands a customer record to an account settings view model as a kind
 * 0 StateReducer built with the string argument. Kind 1 passes an item id and the index to
 * DCSResourcesIndex.addSerialNumber with a count map and returns its result. Any other kind turns
 * a downloads Result into per-profile groups for the view model.
 */
package devices

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.dcs.service.DCSResourcesIndex
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.util.Result
import data.downloads.groupDownloads
import toolbar.actions.DownloadsViewModel

class ActionMapper(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any,
) : (Any?) -> Any? {

    /**
     * A kind paired with owner or argument of other types fails with ClassCastException when
     * invoked.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val contact = param as WAMCustomerInfo
            (owner as AccountSettingsViewModel).reduceState(StateReducer(0, contact, argument as String))
            Unit
        }
        1 -> {
            val index = argument as DCSResourcesIndex
            val itemId = param as String
            val countByItem = owner as LinkedHashMap<String, Int>
            DCSResourcesIndex.addSerialNumber(countByItem, index, itemId)
        }
        else -> {
            val result = param as Result<*>
            val viewModel = owner as DownloadsViewModel
            // A failed result still reaches updateDownloads, carrying an empty map.
            val grouped = when (result) {
                is Result.Success -> {
                    val downloads = result.data as List<*>
                    viewModel.filterByProfile(groupDownloads(downloads), argument as ProfileVO)
                }
                is Result.Error -> emptyMap()
            }
            viewModel.updateDownloads(grouped)
            Unit
        }
    }
}
