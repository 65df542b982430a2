package app.api2

import app.content.ActionItem
import app.content.ContentType
import app.content.ViewSource
import app.result2.Result2

interface ContentApi {
    suspend fun getContent(contentId: String, contentRow: ViewSource): Result2<ActionItem>
    /**
     * Defaults ask for 8 items with match false and no page, namespace, type or id filter;
     * viewSources must always be given.
     */
    suspend fun getContentList(
        contentId: String,
        limit: Int? = 8,
        page: Int? = null,
        match: Boolean? = false,
        namespace: Int? = null,
        viewSources: List<ViewSource>,
        contentType: ContentType? = null,
        ids: List<String>? = null
    ): Result2<List<ActionItem>>

    suspend fun deleteContent(contentId: String, contentRow: ViewSource)
    suspend fun clientEvents(id: String, userId: Long, contentRow: ViewSource)
}
