/*
 * Creates an alert for a program in two steps. It first resolves the program together with its
 * channel, then builds a WamAlert from both and passes it to the notification insert use case.
 * That use case's result is returned as is.
 */
package app.epg.alert2

import app.alerts2.WamAlert
import app.async.UseCase
import app.channel.favorite.ProgramWithChannelUseCase
import content.ContentId
import app.metrics.PlatformImage
import app.notifications.InsertNotificationUseCase
import app.result2.Result2
import com.orange.es.wasabi.WasABI

class InsertAlertUseCase(
    private val insertAndGetAlertBusinessLogic: InsertNotificationUseCase,
    private val getProgramChannelBusinessLogic: ProgramWithChannelUseCase,
) : UseCase<InsertAlertUseCase.Params, WamAlert?>() {

    data class Params(val programId: String)

    override suspend fun perform(params: Params): Result2<WamAlert?> {
        val programResult =
            getProgramChannelBusinessLogic.run(ProgramWithChannelUseCase.Params(params.programId))

        /**
         * A failed lookup is passed on as Failure carrying the same error.
         */
        if (programResult is Result2.Failure) {
            return Result2.Failure(programResult.error)
        }

        /**
         * Past the check, the result is treated as Success; the channel part may be null.
         */
        val (program, channel) = (programResult as? Result2.Success)!!.value
        /**
         * Without a channel, the tdt id becomes "0", the name and logo become empty and
         * fingerprinting is off. The program image goes through WasABI to get a platform URL,
         * while the channel logo is used unchanged.
         */
        return insertAndGetAlertBusinessLogic.run(
            InsertNotificationUseCase.AlertParams(
                WamAlert(
                    ContentId(program.id),
                    ContentId(program.externalChannelId),
                    ContentId("${channel?.tdtId ?: 0L}"),
                    program.startDate,
                    program.name,
                    channel?.name ?: "",
                    PlatformImage(WasABI.getPlatformImageUrl(program.imageUrl)),
                    PlatformImage(channel?.logo ?: ""),
                    channel?.isFingerPrintEnabled ?: false
                )
            )
        )
    }
}
