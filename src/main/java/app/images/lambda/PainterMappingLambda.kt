/*
 * Maps an image state to one carrying substitute painters. Success gets successPainter, an Error
 * caused by NullRequestDataException gets nullDataPainter, and any other Error gets errorPainter,
 * keeping its original result.
 */
package app.images.lambda

import androidx.compose.ui.graphics.painter.Painter
import coil.request.NullRequestDataException

class PainterMappingLambda(
    private val successPainter: Painter?,
    private val nullDataPainter: Painter?,
    private val errorPainter: Painter?,
) : (LoadingIndicator.ImageState) -> LoadingIndicator.ImageState {

    override fun invoke(state: LoadingIndicator.ImageState): LoadingIndicator.ImageState {
        // When the chosen painter is null, the incoming state is returned unchanged. Loading and
        // Empty also pass through untouched.
        return when (state) {
            is LoadingIndicator.ImageState.Success -> {
                //Replace success painter if applicable
                successPainter?.let {
                    LoadingIndicator.ImageState.Success(it)
                } ?: state
            }
            is LoadingIndicator.ImageState.Error -> {
                // Specific handling for empty data
                if (state.result.throwable is NullRequestDataException) {
                    if (nullDataPainter != null) {
                        LoadingIndicator.ImageState.Error(nullDataPainter, state.result)
                    } else {
                        state
                    }
                } else {
                    //Replace error painter if applicable
                    errorPainter?.let {
                        LoadingIndicator.ImageState.Error(it, state.result)
                    } ?: state
                }
            }
            else -> state
        }
    }
}
