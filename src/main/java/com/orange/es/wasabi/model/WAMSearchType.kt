/*
 * An enum that declares no constants, so it has no values.
 */
package com.orange.es.wasabi.model

enum class WAMSearchType
