package com.orange.es.wasabi.rtv.service

/**
 * Operation name for the page request; private, so only this file can use it.
 */
private const val GET_PAGE = "GetPage"
