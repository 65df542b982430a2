/*
 * Groups optional link strings, decoded with kotlinx.serialization, into anonymous help desk
 * links, help desk links and a privacy link.
 */
package com.orange.es.wasabi.dcs.model

import kotlinx.serialization.Serializable

@Serializable
data class DMCRMLinks(
        val anonymousHelpDesksLinks: AnonymousHelpDesksLinks? = null,
        val helpDesksLinks: HelpDesksLinks? = null,
        val privacyLink: String? = null
) {
    /**
     * Absent nested keys decode to empty strings, unlike absent top-level fields, which stay null.
     */
    @Serializable
    data class AnonymousHelpDesksLinks(
            val forgotPassword: String? = "",
            val login: String? = ""
    )
    @Serializable
    data class HelpDesksLinks(
            val addpackage: String? = "",
            val pin: String? = "",
            val settings: String? = ""
    )
}
