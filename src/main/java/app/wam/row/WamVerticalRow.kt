package app.wam.row

import app.shared.BaseSpec
import content.ContentId
import app.metrics.PlatformImage
import wam.scene.DeferredRow
import wam.scene.RowSource
import wam.scene.WamRowTitle

/**
 * Deferred row whose optional title, source, background and images may each be absent; isObviZa
 * is always set.
 */
data class WamVerticalRow(
    override val id: ContentId,
    override val items: List<WamRowItem>,
    val title: WamRowTitle?,
    val source: RowSource?,
    val background: RowBackground?,
    val explicitFirstItem: BaseSpec?,
    val rowLogo: PlatformImage?,
    val rowBackgroundImage: PlatformImage?,
    val description: String?,
    val isObviZa: Boolean,
) : DeferredRow
