/*
 * Reports whether profiles are active by handing the check entirely to the business logic's
 * subscription check and returning its result as is.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.IsOfferSubscribedUseCase

class AreProfilesActiveUseCase(private val areProfilesActiveBusinessLogic: IsOfferSubscribedUseCase) :
    UseCase<Unit, Boolean>() {

    override suspend fun perform(params: Unit): Result2<Boolean> {
        return areProfilesActiveBusinessLogic.checkSubscribed()
    }
}
