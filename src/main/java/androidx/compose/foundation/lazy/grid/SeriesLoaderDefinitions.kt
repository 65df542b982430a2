/*
 * A two-argument function object dispatches on originalClassId: ids 0 to 2 hand both arguments to
 * helpers, while the remaining ids build a use case, a series loader or a content data source from
 * a Koin Scope. Any id other than 0 to 5 builds a GetCurrentProgramUseCase.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.material3.SliderState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.r
import app.catalog.usecase.CurrentProgramsUseCase
import app.content.details.SeriesLoader
import app.playback.GetCurrentProgramUseCase
import com.orange.es.wasabi.refactor.superAggregator.di.createContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class SeriesLoaderDefinitions(
    public val originalClassId: Int,
) : Function2<Any?, Any?, Any?> {
    public override open fun invoke(p01: Any?, p11: Any?): Any? {
return when (originalClassId) {
0 -> LazyGridIntervalContent.j(p01 as LazyGridItemSpanScope, p11 as Int)
1 -> SliderState.Companion.b(p01 as SaverScope, p11 as SliderState)
2 -> r(p01 as SaverScope, p11 as VerbatimTtsAnnotation?)
// Each get call resolves the constructor parameter's type from the scope, so a type with no
// definition there fails at creation.
3 -> (p01 as Scope).let { per -> CurrentProgramsUseCase(per.get()) }
// Ids 3, 4 and 6 ignore the second argument, and only id 5 passes its ParametersHolder through.
4 -> (p01 as Scope).let { per -> SeriesLoader(per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get(), per.get()) }
5 -> createContentDataSource(p01 as Scope, p11 as ParametersHolder)
else -> (p01 as Scope).let { per -> GetCurrentProgramUseCase(per.get()) }
}
}
}
