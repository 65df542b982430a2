/*
 * Loads the member list from the repository; it takes no parameters, so callers pass Unit.
 */
package app.subscription

import app.result2.Result2
import app.api2.ClientDataApi
import app.model3.WamMember
import app.usecase2.SuspendUseCase

class MemberListUseCase(val repository: ClientDataApi) : SuspendUseCase<List<WamMember>, Unit> {
	/**
	 * Returns the repository result as is.
	 */
	override suspend fun run(params: Unit): Result2<List<WamMember>> {
		return repository.getMemberList()
	}
}
