package app.subscription

import app.api2.ClientDataApi
import app.model3.WamMember
import app.usecase2.SuspendUseCase

class MemberListUseCase(private val repository: ClientDataApi) : SuspendUseCase<List<WamMember>, Unit> {
	/**
	 * Returns the repository list as is, with no Result wrapper.
	 */
	override suspend fun run(params: Unit): List<WamMember> {
		return repository.getMemberList()
	}
}
