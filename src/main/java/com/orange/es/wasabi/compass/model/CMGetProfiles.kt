/*
 * Maps nullable string keys to nullable JSON objects; the map property is mutable and starts as
 * null.
 */
package com.orange.es.wasabi.compass.model

import java.util.HashMap
import kotlinx.serialization.json.JsonObject

data class CMGetProfiles(var profiles: HashMap<String?, JsonObject?>? = null)
