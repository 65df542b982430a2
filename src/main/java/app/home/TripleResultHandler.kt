/*
 * Handles the result of loading a VPS item. On success it maps the WamVps to content details using
 * the command's entry point and sets a Triple of those details, the command and the expanded flag
 * as an event on liveTvVpsOfferLiveData. On failure it sets an ErrorVO on contentSource and hides
 * loading.
 */
package app.home

import app.mapper2.ContentMapper
import app.navigation.NavigationCommand
import app.result2.Result2
import app.wam.video.WamVps

class TripleResultHandler (
    private val item: NavigationCommand.OpenVps,
    private val viewModel: MainViewModel,
    private val expanded: Boolean
) : (Result2<*>) -> Unit {
    override fun invoke(p1: Result2<*>) {
        when (p1) {
            is Result2.Success<*> -> {
                val wamVps = p1.value as WamVps
                val details = ContentMapper.toContentDetails(wamVps, item.entryPoint, null)
                viewModel.liveTvVpsOfferLiveData.value =
                    app.navigation.Event(
                        Triple(
                            details,
                            item,
                            expanded
                        )
                    )
            }
            is Result2.Failure<*> -> {
                viewModel.contentSource.value = app.vo.ErrorVO(
                )
                // Within this handler, only the failure branch hides loading.
                viewModel.hideLoading()
            }
        }
    }
}
