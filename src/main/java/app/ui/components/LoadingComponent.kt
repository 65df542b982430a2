/*
 * Shows a looping Lottie spinner that fades in and out with a visibility flag. LoadingComponent
 * wraps SpinnerLoadingLottie in AnimatedVisibility, so the spinner is composed only while visible
 * or fading out.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.orange.es.orangetv.R

/**
 * Loading component that shows or hides the loading animation with fade transitions.
 */
@Composable
fun LoadingComponent(isVisible: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier sizes and places the animated container, not the spinner. After
    // isVisible turns false, the content stays composed until the fade-out ends.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        SpinnerLoadingLottie(Modifier.background(Color.Transparent))
    }
}

/**
 * Lottie loading animation looping at double speed, sized to the large logo height.
 */
@Composable
fun SpinnerLoadingLottie(modifier: Modifier) {

    // The composition loads asynchronously and is null until the raw resource is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    // Int.MAX_VALUE iterations loops without end. At speed 2f, a 1000 ms animation completes each
    // cycle in 500 ms.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE,
        speed = 2f
    )

    // Progress is passed as a lambda, so each frame's value is read when drawing rather than as a
    // parameter.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .wrapContentSize()
            .height(dimensionResource(R.dimen.orange_logo_large_height))
    )
}
