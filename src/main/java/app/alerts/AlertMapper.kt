package app.alerts

import app.alerts2.WamAlert
import app.playback2.Supplier
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.wa_2
import com.orange.es.wasabi.database.model.AlertEntity
import content.ContentId
import app.metrics.Image2

class AlertMapper : Supplier {

    override fun getConfig(): Any? {
        return (ta_2.b.get() as wa_2).zze()
    }

    companion object {

        // Every run of five or more equal cells in a row (or column) adds its length minus two
        fun countRunPenalty(r: ContentRowScreen, byRows: Boolean): Int {
            // Rows are scanned along the width and columns along the height, so one loop covers
            // both directions.
            val outerLimit = if (byRows) r.height else r.width
            val innerLimit = if (byRows) r.width else r.height
            var penalty = 0
            for (i in 0 until outerLimit) {
                // Starts at -1 so the first cell always opens a new run, unless the cell itself
                // equals -1.
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until innerLimit) {
                    val cells = r.cells
                    val cell = if (byRows) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        // Closes the previous run. For example, a run of 6 adds 4.
                        if (runLength >= 5) {
                            penalty += runLength - 2
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // A run that reaches the end of a line is never closed inside the loop, so it is
                // counted here.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        /**
         * The numeric tdtId is turned into text to form a ContentId. Neither image is given a
         * second value.
         */
        fun toAlertModel(entity: AlertEntity): WamAlert {
            return WamAlert(
                ContentId(entity.programId),
                ContentId(entity.channelId),
                ContentId(entity.tdtId.toString()),
                entity.startDate,
                entity.displayName,
                entity.channelName,
                Image2(entity.imageUrl, null),
                Image2(entity.channelLogo, null),
                entity.isFingerPrint
            )
        }
    }
}
