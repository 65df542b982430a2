package domain

import app.metrics.PlatformImage

/**
 * A named image of a content (an attachment or image entry): its name, such as the frog image
 * markers match, and the image.
 */
data class AttachmentPair(val name: String?, val image: PlatformImage)
