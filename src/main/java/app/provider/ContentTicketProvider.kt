/*
 * Suspend use case that loads one content item through PreferenceApi.getContent, driven by a
 * ContentQuery.
 */
package app.provider

import app.result2.Result2
import app.api2.PreferenceApi
import content.ContentId
import app.usecase2.SuspendUseCase

class ContentTicketProvider(
    private val repository: PreferenceApi,
) : SuspendUseCase<Any?, ContentTicketProvider.ContentQuery> {

    /**
     * Passes the query id as ticketId and returns the Result2 unchanged.
     */
    override suspend fun run(query: ContentQuery): Result2<Any?> = repository.getContent(
        ticketId = query.id,
        sessionId = query.sessionId,
    )

    data class ContentQuery(
        val id: ContentId,
        val sessionId: String,
    )
}
