package com.orange.es.wasabi.refactor.player.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Maps the root element of an XML manifest; strict is false, so child elements or attributes not
 * declared here are ignored rather than failing the parse. Every field is nullable because any
 * element may be absent.
 */
@Root(name = "SmoothStreamingMedia", strict = false)
data class PlayerManifestDto @JvmOverloads constructor(
    @field:Element @param:Element
    val majorVersion: Int?,

    @field:Element @param:Element
    val minorVersion: Int?,

    @field:Element @param:Element
    val duration: Long?,

    @field:Element @param:Element
    val timeScale: Long?,

    @field:Element @param:Element
    val isLive: Boolean?,

    @field:Element @param:Element
    val dvrWindowLength: Long?,

    @field:Element @param:Element
    val lookAheadFragmentCount: Long?,

    @field:Element @param:Element
    val canSeek: Boolean?,

    @field:Element @param:Element
    val canPause: Boolean?
)
