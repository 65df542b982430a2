/*
 * Holds file-private names of the player, order and mark-position endpoint suffixes.
 */
package com.orange.es.wasabi.rtv.service

private const val GET_LIVE_PLAYING_INFO = "GetLivePlayingInfo"
private const val GET_VIDEO_PLAYING_INFO = "GetVideoPlayingInfo"
private const val GET_ATTACHMENT_PLAYING_INFO = "GetAttachmentPlayingInfo"
private const val GET_ORDER_VIDEO = "OrderVideo"
private const val GET_MARK_POSITION =  "MarkPosition"
