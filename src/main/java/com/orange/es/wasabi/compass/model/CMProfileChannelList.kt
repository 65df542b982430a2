package com.orange.es.wasabi.compass.model

import json.JsonField

/**
 * No default here, so profileChannels must always be supplied, unlike sibling models.
 */
data class CMProfileChannelList(@JsonField("response") val profileChannels: List<ProfileChannel>)
