/*
 * Passes each subscriber to getProfileSelectedFlow on the repository of the wrapped
 * ObserveSelectedProfileUseCase and adds no logic of its own.
 */
package app.profile3

import app.async.StateCollector
import app.flow.Repository

class ObserveSelectedProfileUseCase(private val getSelectedProfileFlowBusinessLogic: app.profile.usecase.ObserveSelectedProfileUseCase) : Repository<Unit, StateCollector>(1) {
    override fun observe(params: Unit, subscriber: StateCollector) {
        return getSelectedProfileFlowBusinessLogic.repository.getProfileSelectedFlow(subscriber)
    }
}
