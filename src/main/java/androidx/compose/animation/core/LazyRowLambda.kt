/*
 * Dispatches each single-argument call on the kind fixed at construction and reuses the same two
 * captured values every time. Kind 0 passes both captures and a DisposableEffectScope to
 * TransitionKt.h; every other kind fills a LazyListScope from the captured list.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import epg.ui.screen.ItemIndexLambda
import app.ui.row.LazyTileItemsLambda
import kotlin.jvm.functions.Function1

class LazyRowLambda(
	private val kind: Int,
	private val captured: Any?,
	private val extra: Any?,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> TransitionKt.h(captured as Transition<Any>, extra as Transition.DeferredAnimation<Any, *>, p1 as DisposableEffectScope)
		else -> {
			val scope = p1 as LazyListScope
			val items = captured as ArrayList<Any>
			// The item count equals the list size and the key is null, so Compose keys each item
			// by its index.
			scope.items(
				items.size,
				null as kotlin.jvm.functions.Function1<Int, Any>?,
				ItemIndexLambda(items, 1),
				ComposableLambdaKt.composableLambdaInstance(
					802480018,
					true,
					LazyTileItemsLambda(items, extra as Function1<*, *>)
				) as kotlin.jvm.functions.Function4<Any, Int, Any, Any?, Any?>
			)
		}
	}
}
