package com.orange.es.wasabi.refactor.player.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Maps the root element of an XML manifest; strict is false, so child elements or attributes not
 * declared here are ignored rather than failing the parse. Every field is nullable because any
 * attribute may be absent.
 */
@Root(name = "SmoothStreamingMedia", strict = false)
data class PlayerManifestDto @JvmOverloads constructor(
    @field:Attribute(name = "MajorVersion", required = false) @param:Attribute(name = "MajorVersion", required = false)
    val majorVersion: Int?,

    @field:Attribute(name = "MinorVersion", required = false) @param:Attribute(name = "MinorVersion", required = false)
    val minorVersion: Int?,

    @field:Attribute(name = "Duration", required = false) @param:Attribute(name = "Duration", required = false)
    val duration: Long?,

    @field:Attribute(name = "TimeScale", required = false) @param:Attribute(name = "TimeScale", required = false)
    val timeScale: Long?,

    @field:Attribute(name = "IsLive", required = false) @param:Attribute(name = "IsLive", required = false)
    val isLive: Boolean?,

    @field:Attribute(name = "DVRWindowLength", required = false) @param:Attribute(name = "DVRWindowLength", required = false)
    val dvrWindowLength: Long?,

    @field:Attribute(name = "LookAheadFragmentCount", required = false) @param:Attribute(name = "LookAheadFragmentCount", required = false)
    val lookAheadFragmentCount: Long?,

    @field:Attribute(name = "CanSeek", required = false) @param:Attribute(name = "CanSeek", required = false)
    val canSeek: Boolean?,

    @field:Attribute(name = "CanPause", required = false) @param:Attribute(name = "CanPause", required = false)
    val canPause: Boolean?
)
