/*
 * Registers an analytics event by turning WamEventParams into one registerEvent call on the
 * injected CompassRepositoryApi, and returns that call's Result2 unchanged. run derives a blend
 * flag from the event type, reads a recorule entry from the shared WasABI configuration and sets
 * the remaining repository arguments to null. WamEventParams carries the four values the caller
 * supplies.
 */
package app.analytics.wam

import app.api2.CompassRepositoryApi
import app.async.RegisterEventResult
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI

class WamEventUseCase(
    val repository: CompassRepositoryApi
) : SuspendUseCase<RegisterEventResult, WamEventUseCase.WamEventParams> {

    override suspend fun run(params: WamEventParams): Result2<RegisterEventResult> {
        // The flag is null for content-end events and false for any other type string.
        val hasBlend: Boolean? = if (params.type == EventCompassType.TYPE_CONTENT_END.type) null else false

        // Takes the recorule entry stored under a null key, or the "DEFAULT" entry when that one
        // or the map is absent.
        val device = WasABI
            .wamConfig
            .recorules
            ?.recorules?.get(null as String?)
            ?: WasABI.wamConfig.recorules?.recorules?.get("DEFAULT")

        val blendString = hasBlend?.takeIf { hasBlend == true }?.let { device?.parameters?.blend }
        val profileId = params.profileId
        val profileIdShort: Int? = profileId

        // The profile id is sent as decimal text, or null when absent; for example 7 becomes "7".
        return repository.registerEvent(
            profileIdShort?.toString(),
            null,
            params.type,
            null,
            params.programId,
            hasBlend,
            params.deviceModel,
            null,
            null,
            blendString,
            null,
            null
        )
    }


    data class WamEventParams(
        val programId: Long?,
        val profileId: Int?,
        val deviceModel: String,
        val type: String
    ) {
        /**
         * Uses all four properties that the generated equals compares, so equal params always give
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = deviceModel.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (profileId?.hashCode() ?: 0)
            result = 31 * result + (programId?.hashCode() ?: 0)
            // Accounts for seven further components that are always null (31^7).
            return result * 1742810335
        }

        /**
         * The seven fields after programId always print as null, whatever the params hold.
         */
        override fun toString(): String =
            "Params(deviceModel=$deviceModel, type=$type, profileId=$profileId, programId=$programId" +
                ", rating=null, externalContentId=null, isPaid=null, engine=null, recoruleConfig=null, addSeries=null, addToList=null)"
    }
}
