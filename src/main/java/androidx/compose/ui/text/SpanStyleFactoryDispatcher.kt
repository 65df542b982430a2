/*
 * Dispatches two arguments by the selector fixed at construction. Selector 0 passes a saver scope
 * and a SpanStyle to j. Selectors 1 to 4, and every other value, read a Koin scope and a parameter
 * holder and build one team, profile, video or download object.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import app.content.details.GetVideoListUseCase
import app.profile3.OptInOrOutProfileUseCase
import com.orange.es.wasabi.refactor.rtv.di.createTeamDataSource
import download2.SetDownloadInfoAction
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import teams.TeamMapper

/** Saver and Koin definition lambdas, picked by [selector]. */
class SpanStyleFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (selector) {
            0 -> j(p0 as SaverScope, p1 as SpanStyle)
            // TeamMapper needs no dependencies, so neither argument is used beyond its cast.
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; TeamMapper() }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; OptInOrOutProfileUseCase(s.get(), s.get()) }
            // The eleven dependencies are resolved in argument order, each one by the type
            // inferred for its position.
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; GetVideoListUseCase(s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get()) }
            4 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; createTeamDataSource(s, params) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; SetDownloadInfoAction(s.get()) }
        }
    }
}
