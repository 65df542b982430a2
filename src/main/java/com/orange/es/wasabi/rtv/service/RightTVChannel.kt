/*
 * File-private endpoint name constants for the channel list and extended channel list calls.
 */
package com.orange.es.wasabi.rtv.service

private const val GET_CHANNEL_LIST = "GetChannelList"
private const val GET_EXTENDED_CHANNEL_LIST = "GetExtendedChannelList"
