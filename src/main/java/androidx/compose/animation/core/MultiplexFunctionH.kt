/*
 * A Function1 holding one captured value, target, with kind choosing one of six behaviours. Kinds
 * 0, 1 and 4 forward target and arg to other functions. Kind 2 configures a JSON builder and its
 * serializers module from a SearchKey, and kind 3 turns a Result2 into either series progress or
 * an error on a dashboard view model. Any other kind handles a startup response by posting an
 * error or reducing the view model state. target is cast in each branch, so it must match the type
 * the chosen kind expects.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.u1_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.model.RawWorkInfoDao_Impl
import searchkey.FlowSerializer
import searchkey.LongValueSerializer
import searchkey.SearchKey
import searchkey.SearchKeySerializer
import searchkey.SearchKeyValue
import searchkey.ThrowableSerializer
import com.orange.es.wasabi.util.WasABIResponse
import app.result2.Result2
import series.Watermark
import dashboard.DashboardViewModel
import app.vo.ErrorVO
import app.mapper2.SeriesMapper
import search3.StartupViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlin.NoWhenBranchMatchedException
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`

class MultiplexFunctionH(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return i((target as Transition<*>),(arg as DisposableEffectScope))
            1 ->  return RawWorkInfoDao_Impl.b((target as RawWorkInfoDao_Impl),(arg as HashMap<*, *>))
            2 -> {
                val builder = (arg as JsonBuilder)
                // With these four flags, the resulting Json writes polymorphic values as arrays,
                // skips unknown input keys, writes properties even when they equal their defaults,
                // and allows maps with structured keys.
                builder.useArrayPolymorphism = true
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.allowStructuredMapKeys = true
                val searchKey = (target as SearchKey)
                // The builder rejects a second contextual registration of the same class with a
                // different serializer, so searchKey.serializersModule must not register these
                // classes again. SearchKeySerializer is given the same SearchKey that supplies
                // that module.
                builder.serializersModule = SerializersModule {
                    contextual(SearchKeyValue::class, SearchKeySerializer(searchKey))
                    contextual(Throwable::class, ThrowableSerializer)
                    contextual(Long::class, LongValueSerializer)
                    contextual(Flow::class, FlowSerializer(0))
                    contextual(StateFlow::class, androidx.compose.ui.text.u(3))
                    include(searchKey.serializersModule)
                }
                return Unit
            }
            3 -> {
                val result2 = (arg as Result2<*>)
                val dashboardViewModel = target as DashboardViewModel
                // A success has its value cast to Watermark, so a success carrying any other type
                // throws ClassCastException; the mapped series is set with LiveData setValue,
                // which must run on the main thread.
                if (result2 is Result2.Success) {
                    val data: Watermark = (result2.value as Watermark)
                    (dashboardViewModel.progressLazy.value as MutableLiveData<Any?>).setValue(SeriesMapper.toSeries(data))
                    return Unit
                }else {
                    // Result2 is handled as exactly Success or Failure, and any other subtype
                    // throws NoWhenBranchMatchedException. A failure posts a fresh ErrorVO and
                    // leaves the progress data unchanged.
                    if (result2 !is Result2.Failure) throw NoWhenBranchMatchedException()
                    dashboardViewModel.contentSource.setValue(ErrorVO())
                    return Unit
                }
            }
            4 -> return `SequencesKt___SequencesKt$minus$2`.a((target as Array<Any?>), arg)
            else -> {
                val wasABIResponse = (arg as WasABIResponse)
                // An error response only posts ErrorVO and returns before reduceState, so the
                // state is reduced only for responses without hasError.
                if (wasABIResponse.hasError){
                    (target as StartupViewModel).contentSource.setValue(ErrorVO())
                    return Unit
                }
                (target as StartupViewModel).reduceState(u1_2(wasABIResponse, 7))
                return Unit
            }
        }
    }
}
