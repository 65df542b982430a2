/*
 * Runs a content search for a query, narrowed to the household's services and the selected
 * profile's rating limit. Two use cases each supply service ids, which are merged into one
 * comma-separated string. The cached app config and the selected profile give a maximum rating
 * level. That level is passed to WasABI together with the query and the merged ids.
 */
package app.playback

import app.concurrent.StatefulUseCase
import app.model3.WamAppConfiguration
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.result2.Result2
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase2.execute
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.getExploredContentList
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.util.WasABIResponse
import domain.appconfig.GetCachedAppConfigUseCase

class SearchExplorer(

    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase,
    private val getClientDataHousehold: HouseholdDataUseCase,
    private val getCachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase

    ) : StatefulUseCase<String, WAMSearchResult, CMSearchStatusCode>() {

    override suspend fun execute(query: String): WasABIResponse<WAMSearchResult, CMSearchStatusCode> {
        val subscriptions = this.getSubscriptionIds()
        val hhSubs = this.getHouseholdSubscriptions()

        // Trimming comes before distinct, so padded duplicates collapse: [a, b] plus [" b", c]
        // gives "a,b,c".
        val subMerged = (subscriptions + hhSubs).map { it.trim() }.distinct().joinToString(",")

        return WasABI.getExploredContentList(query, subMerged, this.getProfileRecommendations())
    }

    private suspend fun getSubscriptionIds(): List<String> {
        // A failed result or a null allAvailableServices field gives no ids, and split leaves
        // spacing for the merge step to trim.
        val result = getClientDataHousehold.run(HouseholdDataUseCase.Params())

        if (result is Result2.Success) {
            val serviceIdsStr = result.data.allAvailableServices
            return serviceIdsStr?.split(",") ?: emptyList<String>()
        } else {
            return emptyList<String>()
        }
    }
    private suspend fun getHouseholdSubscriptions(): List<String> {
        // Any result other than a success gives an empty list, so the search still runs.
        val subscriptionsResult = getHouseHoldSubscriptions.run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false))
        return if (subscriptionsResult is Result2.Success) {
            subscriptionsResult.data.getAllServiceIds()
        } else {
            emptyList<String>()
        }
    }
    /**
     * Returns null when the config is missing or has no profile types. Otherwise it looks up the
     * selected profile's type and returns that entry's maxPrLevel.
     */
    private suspend fun getProfileRecommendations(): Int? {
        val configResult = getCachedAppConfigurationBusinessLogic.execute(Unit)
        // The nullable cast lets a null config reach the early return.
        val profileTypes = (configResult as WamAppConfiguration?)?.profileTypes
            ?: return null
        val selectedProfile = getSelectedProfileBusinessLogic.execute(Unit) as WamProfileList.WamProfile?
        return profileTypes.get(selectedProfile?.type)?.maxPrLevel
    }
}
