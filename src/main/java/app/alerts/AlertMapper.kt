/*
 * Converts a stored AlertEntity into a WamAlert, wrapping the ids in ContentId and both image
 * fields in PlatformImage with a null second argument; other fields pass straight through.
 */
package app.alerts

import app.alerts2.WamAlert
import com.orange.es.wasabi.database.model.AlertEntity
import content.ContentId
import app.metrics.PlatformImage

class AlertMapper {

    companion object {

        fun toAlertModel(entity: AlertEntity): WamAlert {
            // Arguments are positional, so their order must follow WamAlert's constructor; only
            // tdtId is converted with toString first.
            return WamAlert(
                ContentId(entity.programId),
                ContentId(entity.channelId),
                ContentId(entity.tdtId.toString()),
                entity.startDate,
                entity.displayName,
                entity.channelName,
                PlatformImage(entity.imageUrl, null),
                PlatformImage(entity.channelLogo, null),
                entity.isFingerPrint
            )
        }
    }
}
