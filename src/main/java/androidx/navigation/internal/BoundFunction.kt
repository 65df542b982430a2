/*
 * Picks one of three actions by id for one captured string: a navigation controller helper,
 * deleting a row on an SQLite connection, or copying a VpsUiState with that string as its error
 * message.
 */
package androidx.navigation.internal

import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.NetflixConfigurationDao_Impl
import app.vps.VpsUiState

/** Several lambdas sharing one captured string; [`$id`] picks which one runs. */
public class BoundFunction(
    public val action: String,
    public val `$id`: Int,
) : (Any?) -> Any? {
    /**
     * Any id other than 0 or 1 reaches the last branch, so the argument must be a VpsUiState.
     */
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        0 -> NavControllerImpl.c(action, p0 as String)
        1 -> NetflixConfigurationDao_Impl.deleteNetflixRowOnConnection(action, p0 as SQLiteConnection)
        else -> (p0 as VpsUiState).copy(errorMessage = action)
    }
}
