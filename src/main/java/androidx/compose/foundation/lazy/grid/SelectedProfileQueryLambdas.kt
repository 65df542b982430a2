/*
 * A one-argument function object with no captured state uses originalClassId to pick one of eight
 * conversions of its argument; ids 2 and 3 ignore the argument and return Unit.
 */
package androidx.compose.foundation.lazy.grid

import android.view.View
import androidx.navigation.Navigation
import androidx.sqlite.SQLiteConnection
import app.result2.Result2
import app.vps.VpsUiState
import com.orange.es.wasabi.refactor.statistics.di.configureStatsModule
import org.koin.core.module.Module

public class SelectedProfileQueryLambdas(
    public val originalClassId: Int,
) : Function1<Any?, Any?> {
    public override open fun invoke(p10: Any?): Any? {
return when (originalClassId) {
0 -> d(p10 as Int)
1 -> Navigation.a(p10 as View)
2 -> Unit
3 -> Unit
4 -> configureStatsModule(p10 as Module)
// A success yields true only when its value equals true, so a null or any other value gives false.
5 -> (p10 as Result2<*>).let { result ->
    // A failed result maps to null
    when (result) {
        is Result2.Success -> result.value == true
        is Result2.Failure -> null
    }
}
6 -> (p10 as VpsUiState).copy(isLoading = true)
else -> (p10 as SQLiteConnection).prepare("SELECT id FROM profiles WHERE is_selected = 1 LIMIT 1").use { stmt ->
    if (stmt.step() && !stmt.isNull(0)) {
        // This returns the selected profile's id; with no row or a NULL id the result is null, and
        // use closes the statement either way.
        stmt.getLong(0).toInt()
    } else null
}
}
}
}
