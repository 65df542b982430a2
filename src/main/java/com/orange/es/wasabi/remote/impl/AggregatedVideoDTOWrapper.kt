package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.rtv.model.dto.RightTVResponse

/**
 * AggregatedVideo wrapper
 */
internal class AggregatedVideoDTOWrapper : RightTVResponse<AggregatedVideo>()
