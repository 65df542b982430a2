/*
 * Records an analytics event by passing the device model, event type, profile id and program id
 * from its parameters to the event use case, and returns that call's result.
 */
package app.login

import app.analytics.wam.WamEventUseCase
import app.async.RegisterEventResult
import app.async.UseCase
import app.result2.Result2

class RegisterEvent(private val registerEventBusinessLogic: WamEventUseCase) :
  UseCase<RegisterEvent.Params, RegisterEventResult>() {
  /**
   * Values are passed by position, in program, profile, model, type order, which differs from the
   * order in Params, so reordering either side would swap fields.
   */
  override suspend fun perform(params: Params): Result2<RegisterEventResult> =
    registerEventBusinessLogic.run(
      WamEventUseCase.WamEventParams(
        params.programId,
        params.profileId,
        params.deviceModel,
        params.type
      )
    )

  // Only the first four values are passed on; the rest are never set
  data class Params(
    val deviceModel: String,
    val type: String,
    val profileId: Int?,
    val programId: Long?,
    val rating: Int? = null,
    val externalContentId: String? = null,
    val isPaid: Boolean? = null,
    val engine: String? = null,
    val recoruleConfig: String? = null,
    val addSeries: Boolean? = null,
    val addToList: Boolean? = null
  )
}
