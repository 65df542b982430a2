/*
 * Builds an alert from program and channel details and stores it through the business logic's
 * repository, returning Success once the insert call returns.
 */
package app.notifications2

import app.alerts2.WamAlert
import app.async.AsyncRunner
import content.ContentId
import app.metrics.PlatformImage
import app.notifications.NoArgUseCase
import app.result2.Result2
import com.orange.es.wasabi.WasABI

class InsertNotification(val businessLogic: NoArgUseCase) :
    AsyncRunner<Result2<Unit>>() {

    /**
     * displayName becomes the alert's programName, and channelName becomes its name.
     */
    data class InsertParams(
        val programId: String,
        val startDate: Long,
        val displayName: String,
        val image: String,
        val channelId: String,
        val channelLogo: String,
        val channelName: String,
        val tdtId: Long,
        val isFingerPrint: Boolean
    )

    override suspend fun execute(data: Any?): Result2<Unit> {
        /**
         * The cast throws if data is null or of any other type.
         */
        val params = data as InsertParams
        /**
         * The numeric tdtId is turned into a string id; the program image goes through WasABI to
         * get a platform URL, while the channel logo is used as given.
         */
        val alert = WamAlert(
            programId = ContentId(params.programId),
            channelId = ContentId(params.channelId),
            tdtId = ContentId(params.tdtId.toString()),
            startDate = params.startDate,
            programName = params.displayName,
            name = params.channelName,
            imageUrl = PlatformImage(WasABI.getPlatformImageUrl(params.image)),
            channelLogo = PlatformImage(params.channelLogo),
            isFingerPrint = params.isFingerPrint
        )
        /**
         * Nothing from this call is checked, so Success follows whenever it returns without
         * throwing.
         */
        businessLogic.repository.insertNotification(alert)
        return Result2.Success(Unit)
    }
}
