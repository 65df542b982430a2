/*
 * Reads Wording.json from the app assets, decodes it as a flat string-to-string map and returns it
 * as Result2.Success.
 */
package wording2

import app.result2.Result2

import com.orange.es.repository.datasource.wording.DcsLocalDataSource
import com.orange.es.wasabi.toplevel.Utils

import kotlinx.serialization.json.Json

class AssetRennoLiaSource : DcsLocalDataSource {

    val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getWording(): Result2<Map<String, String>?> {
        val stringData = Utils.readStringFromAssets("Wording.json")

        // A null read throws IllegalStateException rather than returning a failure result, and
        // decoding errors also propagate as exceptions.
        val response: Map<String, String> = stringData?.let {
            json.decodeFromString(it)
        } ?: throw IllegalStateException("Problems reading file Wording.json from Assets!")

        return Result2.Success(response)
    }
}
