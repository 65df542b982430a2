/*
 * Returns the member list straight from the business logic's repository, and ignores the Unit
 * params.
 */
package app.usecases

import app.async.UseCase
import app.model3.WamMember
import app.subscription.MemberListUseCase

class GetMemberListUseCase(
    private val getMemberListBusinessLogic: MemberListUseCase
) : UseCase<Unit, List<WamMember>>() {

    override suspend fun perform(params: Unit) =
        getMemberListBusinessLogic.repository.getMemberList()
}
