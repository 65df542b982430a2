/*
 * Adapts the household subscriptions business logic to the UseCase contract. On success it reduces
 * the result to the list of all service ids; on failure it passes the error and details through
 * unchanged.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase

class GetHouseholdSubscriptionsUseCase(
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : UseCase<HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams, List<String>>() {

    override suspend fun perform(param: HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams): Result2<List<String>> {
        // The when is used as an expression, so the compiler requires every Result2 case to be
        // handled.
        return when (val subs = getHouseholdSubscriptionsBusinessLogic.run(param)) {
            is Result2.Success -> Result2.Success(subs.value.getAllServiceIds())
            is Result2.Failure -> Result2.Failure(subs.error, subs.details)
        }
    }
}
