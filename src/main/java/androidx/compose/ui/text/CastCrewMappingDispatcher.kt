/*
 * Routes one argument to one of several conversions, chosen by the selector fixed at construction.
 * The choices are forwarding to helper functions, building with a deep-link helper, accepting a
 * result while returning Unit, and turning a contributor response into cast and crew items.
 */
package androidx.compose.ui.text

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import app.vps.CastCrewVO
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.util.WasABIResponse
import kotlin.jvm.functions.Function1
import kotlin.time.b
import navigation2.Destination
import navigation2.NavAction
import app.result2.Result2

/** Saver, navigation and mapping lambdas, picked by [selector]. */
class CastCrewMappingDispatcher(@JvmField val selector: Int) :
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every value outside 0 to 3, 5 and 6 falls to the else branch, so both 4 and any
        // out-of-range value map contributor details.
        return when (selector) {
            0 -> a(p1)
            1 -> NavDeepLinkBuilder.a(p1 as Context)
            // Selectors 2, 5 and 6 only check that the argument is a Result2 and then return Unit;
            // an argument of another type throws.
            2, 5, 6 -> { p1 as Result2<*>; Unit }
            3 -> b(p1 as Char)
            // Maps the contributor details of the response to cast and crew items
            else -> (p1 as WasABIResponse<*>).let { it.model as Iterable<WAMContributorDetails> }
                .map {
                    // A null image URL or id becomes an empty string, while the name and external
                    // id pass through unchanged. For example, an entry whose id is null yields a
                    // FavoritesDestination with an empty id.
                    CastCrewVO(
                        it.name,
                        it.imageUrl ?: "",
                        it.externalId,
                        NavAction(
                            null,
                            null,
                            Destination.FavoritesDestination(
                                it.id ?: ""
                            ),
                        )
                    )
                }
        }
    }
}
