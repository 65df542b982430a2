/*
 * Receives messages on the Cast namespace, parses each as a JSON object and passes the data of
 * "sessionParams" commands to applySessionParams. Empty messages, other commands and parse
 * failures are ignored.
 */
package app.cast2

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.gson.Gson
import java.util.HashMap

class SessionParamsReceiver(private val controller: CastSessionManager) : Cast.MessageReceivedCallback {
    override fun onMessageReceived(
        castDevice: CastDevice,
        namespace: String,
        message: String
    ) {
        controller.apply {
            if (message.isNotEmpty()) {
                try {
                    val jsonData: Map<String, Any> = Gson().fromJson(message, HashMap<String, Any>().javaClass)
                    when (jsonData["command"]) {
                        "sessionParams" -> {
                            // A data field that is not a map yields null, which applySessionParams
                            // ignores.
                            val sessionParams =
                                jsonData["data"] as? Map<String, String>
                            applySessionParams(sessionParams)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
