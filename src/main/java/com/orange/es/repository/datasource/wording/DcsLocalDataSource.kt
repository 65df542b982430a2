/*
 * Contract for reading locally stored wording as a string map, which may be null.
 */
package com.orange.es.repository.datasource.wording

import app.result2.Result2

interface DcsLocalDataSource {

    suspend fun getWording(): Result2<Map<String, String>?>
}
