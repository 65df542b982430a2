package com.orange.es.wasabi.compass.model

import json.JsonField

/**
 * profile maps from the "response" key and defaults to a new Profile().
 */
data class CMGetProfile(@JsonField("response") val profile: Profile = Profile())
