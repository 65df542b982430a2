/*
 * Declares a remote lookup of terminal models that takes a nullable category external id.
 */
package com.orange.es.wasabi.refactor.data.remote.terminal

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.TerminalModelListDto

interface ITerminalRemoteDataSource {
    suspend fun getTerminalModelList(categoryExternalId: String?): Result2<TerminalModelListDto>
}
