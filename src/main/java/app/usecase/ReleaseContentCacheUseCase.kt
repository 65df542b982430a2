package app.usecase

import app.api2.ActiveContentApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

/**
 * Use Case para liberar la caché de contenido activo
 */
class ReleaseContentCacheUseCase(
    private val videoTicketRepository: ActiveContentApi
) : SuspendUseCase<Unit, Unit> {
    
    /**
     * Always reports success; the release call returns nothing to check.
     */
    override suspend fun run(input: Unit): Result2<Unit> {
        videoTicketRepository.releaseActiveContentCache()
        return Result2.Success(Unit)
    }
}
