/*
 * Bundles three callbacks in one Function1 keyed by branch. Branch 0 runs the program DAO's keyed
 * query on the given connection. Branch 1 writes a result and a content detail into the content
 * detail view model's UI state. Any other value inserts the captured entity through the entity
 * DAO's insert adapter and returns the id it yields.
 */
package com.orange.es.wasabi.database

import androidx.sqlite.SQLiteConnection
import app.contentdetail.viewmodel.ContentDetailViewModel
import detail.ContentDetail
import entity.LocalEntity
import app.result2.Result2
import storage.EntityDaoImpl

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class DaoInvoker(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> ProgramDao_Impl.runWithKey(receiver as ProgramDao_Impl, argument as String, p1 as SQLiteConnection)
            1 -> {
                val result = p1 as Result2<*, *>
                val content = argument as ContentDetail
                (receiver as ContentDetailViewModel).updateUiState { state ->
                    state.copy(result = result, content = content)
                }
                // The state update is the only effect, so the branch yields Unit.
                Unit
            }
            else -> (receiver as EntityDaoImpl).insertAdapter.insertAndReturnId(
                p1 as SQLiteConnection,
                argument as LocalEntity
            )
        }
    }
}
