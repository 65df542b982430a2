/*
 * Turns the remote terminal model response into a WamTerminalModelList, keeping only fully
 * populated entries, and passes failures through with their error and details.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.wasabi.refactor.data.remote.terminal.ITerminalRemoteDataSource
import app.api2.TerminalApi
import app.result2.Result2
import app.terminal.WamTerminalModel
import app.terminal.WamTerminalModelList

class TerminalRepository(private val remote: ITerminalRemoteDataSource) : TerminalApi {

    override suspend fun getTerminalModelList(categoryExternalId: String): Result2<WamTerminalModelList> {

        return when(val result = remote.getTerminalModelList(categoryExternalId)) {
            is Result2.Success -> {
                // Entries lacking name, externalId or categoryExternalId are dropped without
                // error; for example, three entries with one null name give a list of two, and an
                // empty response still gives Success with an empty list.
                Result2.Success(WamTerminalModelList(buildList<WamTerminalModel?> {
                    result.value.response.forEach { dto ->
                        if(dto.name != null && dto.externalId != null && dto.categoryExternalId != null) {
                            add(
                                WamTerminalModel(
                                    dto.name!!,
                                    dto.externalId!!,
                                    dto.categoryExternalId!!
                                )
                            )
                        }
                    }
                }.toCollection(ArrayList())))
            }

            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

}
