package com.orange.es.wasabi.util

import com.orange.es.wasabi.WasABIBasicResponse
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Shared helpers of the client layer: null-safe blocks, the common Json instance, the parse of the
 * basic {"response":{status,code,message}} envelope and small number/string conversions.
 */

/** Runs [f] with the value when it is not null. */
inline fun <T, R> T?.notNull(f: (T) -> R) {
    if (this != null) f(this)
}

/** Runs [block] on the value (as receiver and argument) when it is not null. */
inline fun <T> notNull(value: T?, block: T.(T) -> Unit) {
    if (value != null) value.block(value)
}

/** Server payloads carry keys the models don't declare and nulls where the models keep a default. */
fun configureJsonBuilder(builder: JsonBuilder): JsonBuilder = builder.apply {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

@JvmField
val myJson: Json = Json { configureJsonBuilder(this) }

fun getMyJson(): Json = myJson

/**
 * The basic status of a call: HTTP failures start from the error defaults, then the status, code
 * and message of the body's "response" object (when it has them) are taken over.
 */
fun HTTPResponse.toBasic(): WasABIBasicResponse {
    val basic = WasABIBasicResponse(!success)
    basic.responseCode = responseCode
    val body = if (success) data else exception?.message.orEmpty()
    (body.parseJson()?.get("response") as? JsonObject)?.let { response ->
        response.getPrimitiveOrNull("status")?.contentOrNull?.let { basic.status = it }
        response.getPrimitiveOrNull("code")?.contentOrNull?.let { basic.code = it }
        response.getPrimitiveOrNull("message")?.contentOrNull?.let { basic.message = it }
    }
    return basic
}

fun String.toUrlEncode(enc: String = "UTF-8"): String = URLEncoder.encode(this, enc)

/** The JSON object in this text, or null when it is malformed or not an object. */
fun String.parseJson(): JsonObject? =
    try {
        myJson.parseToJsonElement(this) as? JsonObject
    } catch (e: Exception) {
        null
    }

fun JsonObject.getPrimitiveOrNull(key: String): JsonPrimitive? = this[key] as? JsonPrimitive

fun JsonObject.getArrayOrNull(key: String): JsonArray? = this[key] as? JsonArray

fun JsonObject.getObjectOrNull(key: String): JsonObject? = this[key] as? JsonObject

@JvmName("primitiveOrNull")
fun getPrimitiveOrNull(json: JsonObject, key: String): JsonPrimitive? = json.getPrimitiveOrNull(key)

@JvmName("arrayOrNull")
fun getArrayOrNull(json: JsonObject, key: String): JsonArray? = json.getArrayOrNull(key)

/** Division that gives 0 instead of Infinity/NaN when the divisor is null or 0. */
infix fun Number.divSafe(other: Number?): Double =
    if (other == null || other.toDouble() == 0.0) 0.0 else toDouble() / other.toDouble()

infix fun Number.doubleDiv(other: Number): Double = toDouble() / other.toDouble()

fun String.removeSpaces(): String = replace(" ", "")

/** Reads a (private) field of this object by name. */
fun Any.accessField(name: String): Any? =
    javaClass.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this)
    }

fun Int.displayMetrics(): String = toString()

fun String.addEmailPrefix(prefix: String?): String = this + prefix.orEmpty()

/** Local midnight of this calendar's day; also moves the calendar there. */
fun Calendar.getStartLocalDate(): Long {
    val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
    val dateString = get(Calendar.DAY_OF_MONTH).toString() +
            "/" + (get(Calendar.MONTH) + 1).toString() +
            "/" + get(Calendar.YEAR).toString() + " 00:00"

    // Also moves the calendar to local midnight, so the caller's instance is changed.
    time = format.parse(dateString)
    return time.time
}
