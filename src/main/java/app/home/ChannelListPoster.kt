/*
 * Turns a blocked-services lookup result into an event on the view model's analyticsHolder, paired
 * with the navigation key this callback was built with. Loading is hidden first in either case. On
 * success the event carries the service list, with a null list replaced by an empty one. On any
 * failure it carries an empty list, so observers get an event whichever way the call ends.
 */
package app.home

import app.model3.BlockedServices
import app.navigation.NavigationCommand
import app.result2.Result2

class ChannelListPoster (
    private val viewModel: MainViewModel,
    private val key: NavigationCommand
) : (Result2<*>) -> Unit {

    override fun invoke(p1: Result2<*>) {
        viewModel.hideLoading()
        when (p1) {
            is Result2.Success -> {
                // A success value that is not BlockedServices throws ClassCastException here,
                // after loading is already hidden.
                val list = p1.value as BlockedServices
                viewModel.analyticsHolder.postValue(
                    app.navigation.Event(
                        Pair(
                            key,
                            list.services ?: emptyList()
                        )
                    )
                )

            }
            is Result2.Failure -> {
                // This branch has only else, so every error type posts the same empty-list event.
                when (p1.error) {
                    else -> {
                        viewModel.analyticsHolder.postValue(
                            app.navigation.Event(
                                Pair(
                                    key,
                                    emptyList()
                                )
                            )
                        )

                    }
                }
            }
        }
    }
}
