/*
 * Page metadata where id, externalId and isHeading are always set; attachments, criteria,
 * description, title, security groups and template may be null.
 */
package app.wam.video

import content.ContentId
import domain.SecurityGroupRef
import domain.Criterion
import domain.Attribute

data class WamPageInfo(
    val id: ContentId,
    val attachments: List<Attribute>?,
    val extraField: List<Criterion>?,
    val description: String?,
    val title: String?,
    val securityGroups: List<SecurityGroupRef>?,
    val template: String?,
    val externalId: ContentId,
    val isHeading: Boolean,
)
