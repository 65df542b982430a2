/*
 * A two-argument function whose behaviour is fixed by the selector given at construction. Selector
 * 0 passes a saver scope and a geometric transform to g. Every other value treats the arguments as
 * a Koin scope and a parameter holder and builds one object, resolving its constructor
 * dependencies from the scope with get.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextGeometricTransform
import app.datastore.PreferencesConfigDataSource
import app.login.LoginCompassWithProfile
import app.playback.RequestSuccessChecker
import app.usecase.VideoAssetUseCase
import com.orange.es.wasabi.di.createRetrofitForH
import ip.IpRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Saver and Koin definition lambdas, picked by [selector]. */
class GeometricTransformFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Any selector above 5 or below 0 reaches the else branch, which hands both the scope and
        // the parameters to createRetrofitForH.
        return when (selector) {
            0 -> g(p0 as SaverScope, p1 as TextGeometricTransform)
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; VideoAssetUseCase(s.get()) }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; IpRepository(s.get()) }
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; LoginCompassWithProfile(s.get()) }
            // RequestSuccessChecker takes no dependencies, so the scope and parameters are cast
            // but never used.
            4 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; RequestSuccessChecker() }
            5 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; PreferencesConfigDataSource(s.get()) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; createRetrofitForH(s, params) }
        }
    }
}
