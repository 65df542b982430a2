package domain

import content.ContentId

/**
 * A content attachment: its id, name and value (the image path).
 */
data class Attribute(val id: ContentId, val name: String?, val value: String?)
