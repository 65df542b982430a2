package app.playback2

import app.result2.ContentLabels
import com.google.android.gms.internal.measurement.qc_2
import com.google.android.gms.internal.measurement.tc_2
import java.util.Locale

/**
 * Maps content type strings to the labels shown for them.
 */
class ContentTypeNormalizer : ValueSupplier {

    override fun supply(): Any = (qc_2.b.get() as tc_2).zza()

    companion object {

        @JvmStatic
        fun normalizeContentType(type: String): String {
            // Matching ignores case. Start-over is labelled as live, and "npvr" in any case comes
            // back uppercased.
            return when (type.lowercase(Locale.ROOT)) {
                "npvr" -> type.uppercase(Locale.ROOT)
                "stov" -> ContentLabels.labelFor("live")
                "live" -> ContentLabels.labelFor(type)
                else -> type
            }
        }
    }
}
