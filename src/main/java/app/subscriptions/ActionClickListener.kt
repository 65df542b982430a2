/*
 * Click listener whose integer type picks the action. Type 0 treats the target as a
 * SubscriptionsFragment and opens the base URL with the device model id as the dispositivo query
 * parameter. Any other type hands the target and view to eb_2.d.
 */
package app.subscriptions

import android.view.View
import app.lineup.ApiUrls
import app.navigation.Navigation
import com.orange.es.wasabi.WasABI
import io.didomi.sdk.eb_2
import io.didomi.sdk.y3_2

class ActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException when a type-0 listener is given any other
                // target.
                val subs = target as SubscriptionsFragment
                subs.service.value.navigate(
                    Navigation.OpenUrl(ApiUrls.baseUrl + "?dispositivo=" + WasABI.dcsInstance.modelExternalId),
                    subs.requireActivity()
                )
            }
            else -> eb_2.d(target as y3_2, view)
        }
    }
}
