/*
 * A one-argument function that holds four captured values and, on each call, forwards them with
 * its argument to a.
 */
package androidx.compose.ui.text

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class AnnotatedStringTransformCallback(
    @JvmField val resultRef: Ref.ObjectRef<Any?>,
    @JvmField val mapper: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val annotatedString: AnnotatedString,
    @JvmField val linkMap: Map<Any?, Any?>
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A non-list argument fails the cast, and element types go unchecked because generics are
        // erased.
        return a(
            resultRef, mapper, annotatedString, linkMap,
            (p1 as List<String>)
        )
    }
}
