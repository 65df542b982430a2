/*
 * Picks the start screen: FIRST_INSTALL when the main member's pin equals "0000", HOME otherwise.
 */
package app.terminal2

import app.async.UseCase
import app.result2.Result2
import app.subscription.IsOfferSubscribedUseCase
import app.subscription.MemberListUseCase
import app.usecase2.execute

class StartScreenUseCase(
    getMemberListBusinessLogic: MemberListUseCase,
    areProfilesActiveBusinessLogic: IsOfferSubscribedUseCase
) : UseCase<Unit, StartScreen>() {

    private val memberListLogic = getMemberListBusinessLogic

    override suspend fun perform(input: Unit): Result2<StartScreen> = resolveStartScreen()

    /**
     * A null member list, no main member or a null pin all compare unequal, which leads to HOME.
     */
    private suspend fun hasDefaultPin(): Boolean {
        val pin = memberListLogic.execute(Unit)
            ?.firstOrNull { it.isMainMember }
            ?.pin
        return pin == "0000"
    }

    private suspend fun resolveStartScreen(): Result2<StartScreen> {
        val result = if (hasDefaultPin()) StartScreen.FIRST_INSTALL else StartScreen.HOME
        return Result2.Success(result)
    }
}
