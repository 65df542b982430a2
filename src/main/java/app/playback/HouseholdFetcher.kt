/*
 * Runs the household request against the WasABI service as an async task and returns its response,
 * which may be null.
 */
package app.playback

import app.async.AsyncRunner
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class HouseholdFetcher : AsyncRunner<WasABIResponse<RMGetHousehold, RMHouseholdStatusCode>?>() {
    override suspend fun fetch(): WasABIResponse<RMGetHousehold, RMHouseholdStatusCode>? {
        return WasABI.getHousehold()
    }
}
