package app.navigation2

import app.channels.ContentType

/**
 * An item of a navigation row that opens a content, with what the row shows of it.
 */
interface ContentItem {
    val entryPoint: String

    val title: String

    val imageUrl: String

    val deepLinkType: ContentType

    val subtitle: String
        get() = ""

    val progress: Int?
        get() = null

    val progressRatio: Float
        get() = 0f
}
