/*
 * Stateless single-argument function chosen by kind: kinds 0 to 2 forward the argument elsewhere,
 * and every kind above 2 prefixes a string with two tabs.
 */
package androidx.compose.animation.core

import android.content.Context
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import kotlin.jvm.functions.Function1

class TextLambda(private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> VectorConvertersKt.f(p1 as AnimationVector1D)
		1 -> TextFieldSelectionManager.a(p1 as TextFieldValue)
		2 -> NavController.a(p1 as Context)
		else -> {
			val s = p1 as String
			"\t\t" + s
		}
	}
}
