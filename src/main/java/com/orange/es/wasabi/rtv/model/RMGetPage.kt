package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * A payload without "response" falls back to a default Page() rather than null.
 */
data class RMGetPage(
    @JsonField("response")
    val page: Page = Page(),
)
