/*
 * Saves the selected team id, which may be null, through the coupon source. Success with Unit is
 * returned whenever that call returns without throwing.
 */
package app.team

import app.async.UseCase
import app.favorites.CouponSource
import app.result2.Result2

class SaveUserTeamUseCase constructor(private val saveUserTeamBusinessLogic: CouponSource) :
    UseCase<SaveUserTeamUseCase.Params, Unit>() {
    data class Params(val idSelected: String?)

    override suspend fun perform(parameter: Params): Result2<Unit> {
        saveUserTeamBusinessLogic.SaveUserTeams(parameter.idSelected)
        return Result2.Success(Unit)
    }
}
