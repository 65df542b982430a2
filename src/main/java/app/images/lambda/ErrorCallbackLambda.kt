/*
 * Adapts an optional callback into an image-state listener. Only Empty states are passed on, while
 * Success, Error and Loading are ignored, and a null callback makes every call do nothing.
 */
package app.images.lambda

class ErrorCallbackLambda(private val callback: ((LoadingIndicator.ImageState.Empty) -> Unit)?) :
    (LoadingIndicator.ImageState) -> kotlin.Unit {

    override fun invoke(state: LoadingIndicator.ImageState) {
        when (state) {
            is LoadingIndicator.ImageState.Success -> {
            }
            is LoadingIndicator.ImageState.Empty -> {
                callback?.invoke(state)
            }
            is LoadingIndicator.ImageState.Error -> {
            }
            is LoadingIndicator.ImageState.Loading -> { /* NO OP */
            }
        }
    }
}
