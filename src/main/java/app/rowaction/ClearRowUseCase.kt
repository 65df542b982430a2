/*
 * Use case that takes a Params wrapper around an optional row and returns success only when that
 * row is present.
 */
package app.rowaction

import app.async.UseCase
import app.netflix.NetflixRow
import app.result2.Result2

class ClearRowUseCase : UseCase<ClearRowUseCase.Params, Unit>() {

  class Params {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Params) return false
      // Equality looks only at row, so two Params whose rows are both null are equal.
      return row == other.row
    }

    override fun hashCode(): Int {
      return row!!.hashCode()
    }

    override fun toString(): String {
      return "Params(row=$row)"
    }

    val row: NetflixRow? = null
  }

  override suspend fun perform(parameters: Params): Result2<Unit> {
    // Params never carries a row, so this always fails here.
    parameters.row ?: throw NullPointerException("Parameter specified as non-null is null: parameter row")
    // This line is reached only with a non-null row, and that row is not used any further.
    return Result2.Success(Unit)
  }
}
