package com.orange.es.wasabi.rtv.model.dto

import json.JsonField

abstract class RightTVResponse<T> {
    @JsonField("response")
    var response: T? = null
        /**
         * The setter is private, so response stays null unless set from within this class.
         */
        private set
}
