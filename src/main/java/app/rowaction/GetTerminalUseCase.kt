/*
 * Use case whose Params wrap an optional id and whose perform is declared to return a NetflixRow,
 * yet throws NullPointerException on every call.
 */
package app.rowaction

import app.async.UseCase
import app.netflix.NetflixRow
import app.result2.Result2

class GetTerminalUseCase : UseCase<GetTerminalUseCase.Params, NetflixRow>() {
  class Params {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Params) return false
      // Equality depends only on id, compared with the null-aware ==.
      return id == other.id
    }

    override fun hashCode(): Int {
      return id!!.hashCode()
    }

    override fun toString(): String {
      return "Params(id=$id)"
    }

    /**
     * id is a val set to null, and no constructor parameter or setter can change it.
     */
    val id: String? = null
  }

  override suspend fun perform(parameters: Params): Result2<NetflixRow> {
    // Params never carries an id, so the lookup always fails here.
    throw NullPointerException("Parameter specified as non-null is null: parameter id")
  }
}
