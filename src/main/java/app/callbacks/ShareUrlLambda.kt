/*
 * Wraps one destination so that a suspend call builds its share link and posts it, inside an
 * Event, to the view model's deepLinkLiveData.
 */
package app.callbacks

import app.navigation.Event
import navigation2.Destination

class ShareUrlLambda(private val viewModel: ShareDeepLinkViewModel, private val linkTarget : Destination.TitledRowDestination) {

    suspend operator fun invoke() {
        viewModel.deepLinkLiveData.postValue(
            Event(
                ShareDeepLinkViewModel
                    .buildShareDeepLink(viewModel, linkTarget)
                    ?.await()
            )
        )
    }

}
