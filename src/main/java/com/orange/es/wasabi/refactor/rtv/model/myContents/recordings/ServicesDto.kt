package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import k5.b_2

/**
 * DTO for ServicesList
 *
 * @property servicesList list of services
 */
data class ServicesDto(
        @b_2("response")
        val servicesList: List<Service>?
)
