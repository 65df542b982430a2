package app.api2

import app.content.ActionItem
import app.content.ContentType
import app.content.ViewSource
import app.result2.Result2

interface ContentApi {
    suspend fun getContent(contentId: String, contentRow: ViewSource): Result2<ActionItem>
    /**
     * Defaults ask for 8 items with grouping false and no offset, parental level, type or id filter;
     * viewSource must always be given.
     */
    suspend fun getContentList(
        viewType: String,
        prLevel: Int? = null,
        offset: Int? = null,
        grouping: Boolean? = false,
        limit: Int? = 8,
        viewSource: List<ViewSource>,
        contentType: ContentType? = null,
        contentId: List<String>? = null
    ): Result2<List<ActionItem>>

    suspend fun deleteContent(contentId: String, contentRow: ViewSource)
    suspend fun clientEvents(id: String, userId: Long, contentRow: ViewSource)
}
