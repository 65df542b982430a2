package domain

import content.ContentId

/**
 * A security group a content belongs to; groups of type "Service" name the services that carry it.
 */
data class SecurityGroupRef(val id: ContentId, val type: String?)
