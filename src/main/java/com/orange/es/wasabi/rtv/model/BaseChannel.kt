package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * What every RightTV channel answer carries; logo and fromRTV are set by the client after the
 * call, subscribed and fingerprint when the list is merged with the household's channels.
 */
@Serializable
abstract class BaseChannel {
    abstract var extrafields: List<Extrafield>
    abstract var prLevel: Int?
    abstract var prName: String?
    var id: Long? = 0
    var name: String? = ""
    var longName: String? = ""
    var number: Int? = 0
    var category: String? = ""
    var attachments: List<Attachment> = emptyList()
    @SerialName("externalId")
    var externalID: String? = ""
    var lcn: String = ""
    var isBlocked: Boolean = false
    var subscribed: Boolean = false
    var fingerprint: Boolean = false
    @Transient
    var logo: String = ""
    @Transient
    var fromRTV: Boolean = false
    @Transient
    var isFav: Boolean = false
}
