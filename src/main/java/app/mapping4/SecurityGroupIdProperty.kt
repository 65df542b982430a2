package app.mapping4

import com.orange.es.wasabi.refactor.rtv.model.CommonDto

/**
 * Property reference to a security group's id
 */
object SecurityGroupIdProperty {
    /**
     * Property reference, usable to read the id from any security group.
     */
    val ID = CommonDto.SecurityGroups::id
}
