/*
 * Dispatches by selector like its bound counterpart, but captures no target, so each branch acts
 * only on its argument. Branches declare serial descriptor elements, configure a Koin module, or
 * copy UI states with loading cleared.
 */
package androidx.compose.animation.core

import androidx.compose.material3.DatePickerKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.orange.es.wasabi.refactor.pcw.di.configureModule
import scene.SceneLandingUiState
import app.vps.VpsUiState
import app.vo.DialogAction
import serializers.ArgsSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.module.Module

class SwitchFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any selector other than 0 to 4 treats the argument as a VpsUiState.
        return when (selector) {
            0 -> VectorConvertersKt.d(p1 as AnimationVector1D)
            1 -> DatePickerKt.d(p1 as SemanticsPropertyReceiver)
            // Element declaration order sets the descriptor indices: service 0, function 1,
            // callback 2, args 3.
            2 -> (p1 as ClassSerialDescriptorBuilder).let {
                it.element("service", String.serializer().descriptor)
                it.element("function", String.serializer().descriptor)
                it.element("callback", String.serializer().descriptor)
                it.element("args", ArgsSerialDescriptor.descriptor)
            }
            3 -> (p1 as Module).configureModule()
            4 -> (p1 as SceneLandingUiState).copy(isLoading = false)
            else -> (p1 as VpsUiState).copy(isLoading = false, dialog = DialogAction.BACK.name)
        }
    }

}
