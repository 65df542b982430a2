/*
 * Turns an OTT catalog on or off for a component. A true payload runs the add use case and
 * anything else runs the remove use case. Each call is awaited in the caller's scope, and then the
 * screen is asked to refresh.
 */
package app.actions3

import app.result2.Result2

import app.subscription.AddOttCatalogUseCase as AddOttCatalog
import app.subscription.RemoveOttCatalogUseCase as RemoveOttCatalog
import app.usecases.AddOttCatalogUseCase
import app.usecases.RemoveOttCatalogUseCase
import kotlinx.coroutines.CoroutineScope

class OttCatalogToggleHandler(
    val addOTTCatalogUseCase: AddOttCatalogUseCase,
    val removeOTTCatalogUseCase: RemoveOttCatalogUseCase,
) : ActionHandler {

    override suspend fun handle(
        scope: CoroutineScope,
        componentId: String,
        payload: Any?,
    ): FollowUpAction {

        // Only a Boolean true selects. Null, false or any other value, such as the string "true",
        // leads to removal.
        val selected = payload == true

        if (selected) {
            val addComponentParams = AddOttCatalog.AddOttCatalogParams(
                componentId ?: "",
            )
            val addComponentDeferred = addOTTCatalogUseCase.executeAsync(
                scope,
                addComponentParams,
            ) { (it as? Result2.Success)?.value }

            addComponentDeferred.await()
        } else {
            val removeComponentParams = RemoveOttCatalog.Params(componentId ?: "")
            val removeComponentDeferred = removeOTTCatalogUseCase.executeAsync(
                scope,
                removeComponentParams,
            ) { (it as? Result2.Success)?.value }

            removeComponentDeferred.await()
        }
        // The screen is refreshed even when the use case fails, because the awaited value (null on
        // failure) is not used.
        return FollowUpAction.UpdateScreenState
    }
}
