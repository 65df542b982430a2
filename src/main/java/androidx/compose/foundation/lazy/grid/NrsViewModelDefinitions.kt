/*
 * Selects by the integer a among seven two-argument actions. Branches 0 and 1 hand a SaverScope
 * and a state to static saver calls, and branch 5 combines a CoroutineContext with one element.
 * The rest act as Koin definitions that resolve each dependency from the Scope by class and build
 * a view model, a use case or a resolver. In those branches the ParametersHolder is cast only to
 * check its type and is never read.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.saveable.SaverScope
import app.api2.ClientDataApi
import app.api2.RecordingApi
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.IRecordingsRepository
import app.recordings.PopularContentUseCase
import app.feature.EligibilityStatusUseCase
import app.feature.NrsUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import app.nrs.NrsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.ContentIdResolver
import app.elements.RecordingListSyncUseCase
import app.subscription.OttLookupUseCase
import app.cache.tcs.GetCachedTcsAction

class NrsViewModelDefinitions(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            // Branches 0 and 1 need a SaverScope first, then a LazyGridState or a
            // CarouselPagerState.
            0 -> LazyGridState.Companion.a(p1 as SaverScope, p2 as LazyGridState)
            1 -> CarouselPagerState.g(p1 as SaverScope, p2 as CarouselPagerState)
            2 -> {
                val koin = p1 as Scope
                p2 as ParametersHolder
                val eligibilityStatusUseCase: EligibilityStatusUseCase = koin.get(EligibilityStatusUseCase::class, null, null)
                val nrsUseCase: NrsUseCase = koin.get(NrsUseCase::class, null, null)
                // The eligibility use case is resolved before NrsUseCase and passed first.
                NrsViewModel(eligibilityStatusUseCase, nrsUseCase)
            }
            3 -> {
                val koin = p1 as Scope
                p2 as ParametersHolder
                val clientDataApi: ClientDataApi = koin.get(ClientDataApi::class, null, null)
                OttLookupUseCase(clientDataApi)
            }
            4 -> {
                val koin = p1 as Scope
                p2 as ParametersHolder
                val recordingApi: RecordingApi = koin.get(RecordingApi::class, null, null)
                val channelRepository: ChannelRepository = koin.get(ChannelRepository::class, null, null)
                val popularContentUseCase: PopularContentUseCase = koin.get(PopularContentUseCase::class, null, null)
                val recordingsRepository: IRecordingsRepository = koin.get(IRecordingsRepository::class, null, null)
                // The four dependencies are passed in the order they are resolved; a missing
                // registration for any of them makes Koin throw before the constructor runs.
                RecordingListSyncUseCase(recordingApi, channelRepository, popularContentUseCase, recordingsRepository)
            }
            // Unlike the other branches this is not a Koin definition: p1 must be a
            // CoroutineContext and p2 one of its elements.
            5 -> CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            else -> {
                val koin = p1 as Scope
                p2 as ParametersHolder
                val cachedTcsAction: GetCachedTcsAction = koin.get(GetCachedTcsAction::class, null, null)
                // The resolver depends only on the cached TCS action from the scope.
                ContentIdResolver(cachedTcsAction)
            }
        }
    }
}
