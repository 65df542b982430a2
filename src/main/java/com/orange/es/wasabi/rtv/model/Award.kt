package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * An entry of the RightTV answer that the app keeps but does not read.
 */
@Serializable
class Award
