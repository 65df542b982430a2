/*
 * Immutable corner entry holding an id, texts, background and logo images, a click id and the
 * navigation action that ActionItem requires.
 */
package app.content.model

import navigation2.NavAction

data class CornerVO(
    val id: String,
    override val name: String?,
    val description: String?,
    val backgroundImageUrl: String?,
    val logoImageUrl: String?,
    val clickId: String?,
    override val action: NavAction,
    override val imageUrl: String?
) : ActionItem
