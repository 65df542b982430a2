/*
 * Looks up one consent partner by channel id in the consent repository and returns the
 * repository's result as it is.
 */
package app.usecase3

import app.result2.Result2
import app.api2.ConsentApi
import app.consent.model.WamPartner
import app.usecase2.SuspendUseCase

class GetPartnerInfo(private val repository: ConsentApi) : SuspendUseCase<WamPartner, GetPartnerInfo.ChannelParams> {

    override suspend fun run(input: ChannelParams): Result2<WamPartner> = repository.getPartner(input.channelId)

    data class ChannelParams(val channelId: String)
}
