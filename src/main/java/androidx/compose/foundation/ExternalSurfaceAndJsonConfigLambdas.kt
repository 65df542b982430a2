/*
 * Runs one of five bodies, picked by the index a, with nothing captured: three cast arg and
 * forward it to static helpers, index 3 returns Unit without acting, and any higher index sets up
 * a JSON builder.
 */
package androidx.compose.foundation

import android.view.TextureView
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.material3.carousel.CarouselState
import kotlinx.serialization.json.JsonBuilder

/**
 * Merged lambda bodies without captured values; [a] selects the body.
 */
class ExternalSurfaceAndJsonConfigLambdas(index: Int) : Function1<Any?, Any?> {
    @JvmField val a: Int = index

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> return AndroidExternalSurface_androidKt.a(arg as TextureView)
            1 -> return AndroidExternalSurface_androidKt.let { AnchoredDraggableDefaults.a(arg as Float) }
            2 -> return CarouselState.a(arg as List<*>)
            3 -> return Unit
            else -> {
                val builder = arg as JsonBuilder
                // With ignoreUnknownKeys set, decoding skips JSON properties the target class does
                // not declare instead of failing.
                builder.ignoreUnknownKeys = true
                return Unit
            }
        }
    }
}
