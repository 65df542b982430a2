/*
 * Helpers for building request URLs, reading Android system properties, joining JSON values,
 * deleting Crashlytics and database files under the app data directory, picking colors from
 * per-service maps, and comparing status and code strings. The receiver forms at the end delegate
 * to the plain forms, getColorFromServices uses getColorFromService, and the JSON joiner uses
 * addWithSeparatorTo. Every file-deleting function swallows exceptions, so a failed delete leaves
 * files in place without reporting it.
 */
package com.orange.es.wasabi.toplevel

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.util.getPrimitiveOrNull
import com.orange.es.wasabi.util.toUrlEncode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

internal fun getPostJSONMap(): LinkedHashMap<String, String> {
    return linkedMapOf(Pair("client", "json"))
}

/**
 * Keys are appended as given and each value goes through toUrlEncode("UTF-8"). With null or empty
 * params the result is just url?client=json, so url is expected to carry no query of its own.
 */
internal fun getGetJSON(url: String, params: Map<String, String>? = null): String {
    var getJSONUrl = "$url?client=json"

    if (params != null) {
        for ((key, value) in params) {
            val encodingChain = value.toUrlEncode("UTF-8")
            getJSONUrl += "&$key=$encodingChain"
        }
    }
    return getJSONUrl
}

fun getSysProperty(key: String): String? {
    try {
        // Runs the Android getprop command and returns only its first output line, or null if
        // starting or reading the process throws.
        val p = Runtime.getRuntime().exec("getprop $key")
        return BufferedReader(InputStreamReader(p.inputStream)).readLine()
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }
}

/**
 * For each JsonObject, uses property when present and non-empty, else secondaryProperty;
 * non-objects and empty results are skipped. Example:
 * [{"name":"A"},{"name":"","code":"B"},{"code":""}] gives "A, B".
 */
internal fun getConcatStringJsonArrayObjectValueBySeparator(jsonArray: JsonArray, property: String = "name", secondaryProperty: String = "code", separator: String = ", "): String {
    var subtitle = ""
    jsonArray.forEach {
        if (it !is JsonObject) return@forEach
        val item = it
        val value = item.takeIf { jsonObject -> jsonObject.containsKey(property) }?.getPrimitiveOrNull(property)?.contentOrNull?.takeIf { name -> name.isNotEmpty() } ?: //use code if name is empty
                item.takeIf { jsonObject -> jsonObject.containsKey(secondaryProperty) }?.getPrimitiveOrNull(secondaryProperty)?.contentOrNull
        if (value?.isNotEmpty() == true) {
            subtitle = addWithSeparatorTo(subtitle, value, separator)
        }
    }
    return subtitle
}

/**
 * Example: ("", "A") gives "A" and ("A", "B") gives "A, B".
 */
fun addWithSeparatorTo(concat: String, value: String, separator: String = ", "): String {
    var jointText = concat
    if (jointText.isNotEmpty()) {
        // add separator only if jointText is not empty
        jointText += separator
    }
    jointText += value
    return jointText
}

/**
 * Values are written as they stand, with & before every pair but the first. Example: url "u" with
 * {a=1, b=2} gives "u?a=1&b=2"; an empty map gives "u?".
 */
fun addToURLGetQueryParams(url: String, params: Map<String, String>): String {
    var fullUrl = url.plus("?")
    var first = true
    for (key in params.keys) {
        if (first)
            first = false
        else
            fullUrl = fullUrl.plus("&")
        val value = params[key]
        fullUrl = fullUrl.plus("$key=$value")
    }
    return fullUrl
}

internal fun deleteCrashlyticsFiles(context: Context) {
    try {
        // Both directories are removed whole; an exception on the first skips the second silently.
        val crashlyticsDir = File(context.applicationInfo.dataDir + "/files/.com.google.firebase.crashlytics")
        val crashlyticsNdkDir = File(context.applicationInfo.dataDir + "/files/.com.google.firebase.crashlytics-ndk")
        if (crashlyticsDir.exists()) {
            crashlyticsDir.deleteRecursively()
        }
        if (crashlyticsNdkDir.exists()) {
            crashlyticsNdkDir.deleteRecursively()
        }
    } catch (exception: Exception) {
        // Nothing to do
    }
}

internal fun deleteCrashlyticsOldKeysFiles(context: Context) {
    // Delete old Firebase Crashlytics keys files:
    try {
        val crashlyticsDir = File(context.applicationInfo.dataDir + "/files/.com.google.firebase.crashlytics")
        if (crashlyticsDir.exists() && crashlyticsDir.isDirectory) {
            // Every .meta file here is removed regardless of age; the log-files subdirectory does
            // not match this filter.
            val filesToDelete = crashlyticsDir.listFiles { _, name -> name.endsWith(".meta") }
            if (filesToDelete != null) {
                deleteFiles(context, filesToDelete.toList())
            }
        }
        // Delete other old files
        val keysNdkDir = File(context.applicationInfo.dataDir + "/files/.com.google.firebase.crashlytics-ndk")
        if (keysNdkDir.exists() && keysNdkDir.isDirectory) {
            val files = keysNdkDir.listFiles()
            if (files != null) {
                files.forEach { file ->
                    // Get yesterday's date
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    val yesterday = calendar.time
                    if (Date(file.lastModified()).before(yesterday)) {
                        // The per-file try keeps one failed delete from stopping the loop, while
                        // an exception elsewhere reaches the outer catch and skips the remaining
                        // passes.
                        try {
                            if (file.isDirectory) {
                                file.deleteRecursively()
                            } else {
                                file.delete()
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                    }
                }
            }
        }
        // log-files sits inside the first directory, so it survives the .meta pass and is pruned
        // here with a seven-day cutoff instead.
        val logsDir = File(context.applicationInfo.dataDir + "/files/.com.google.firebase.crashlytics/log-files")
        if (logsDir.exists() && logsDir.isDirectory) {
            val files = logsDir.listFiles()
            if (files != null) {
                files.forEach { file ->
                    // Get week ago date
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -7)
                    val weekAgo = calendar.time
                    if (Date(file.lastModified()).before(weekAgo)) {
                        try {
                            if (file.isDirectory) {
                                file.deleteRecursively()
                            } else {
                                file.delete()
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                    }
                }
            }
        }
    }catch (e: Exception) {
        // Nothing to do
    }
}

fun deleteFiles(context: Context, files: List<File>) {
    files.forEach { file ->
        try {
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
        } catch (e: Exception) {
            // Nothing to do
        }
    }
}

fun deleteDatabaseFile(context: Context, databaseName: String) {
    try {
        // Deletes the database file and its -journal companion under <dataDir>/databases.
        val appDirectory = File(context.applicationInfo.dataDir + "/databases")
        File(appDirectory, databaseName).run {
            delete()
        }
        File(appDirectory, "$databaseName-journal").run {
            // This does not yield to NPE if the subsequent file with the -journal suffix does not exists
            if (exists())
                delete()
        }
    } catch (e: Exception) {
        // Nothing to handle
    }
}

fun getImageScaledURL(width: Int, height: Int, url: String, scale: Float): String {
    // toInt truncates toward zero: width 33 and height 50 with scale 1.5 give ?width=49&height=75.
    val scaledWidth = (width * scale).toInt()
    val scaledHeight = (height * scale).toInt()
    return "${url}?width=${scaledWidth}&height=${scaledHeight}"
}

/**
 * Tries services in order and returns the first whose entry parses, then the DEFAULT entry, then
 * defaultColor. Example: [tv, mobile] with {mobile=#FF0000, DEFAULT=#00FF00} returns mobile's
 * color, since tv has no entry. The default literal exceeds Int range, so it is a Long and toInt
 * keeps its 32 bits.
 */
fun getColorFromServices(services: List<String>?, serviceColors: Map<String, String>?, @ColorInt defaultColor: Int = 0xFFA885D8.toInt()): Int {
    if (!serviceColors.isNullOrEmpty() && !services.isNullOrEmpty()) {
        services.forEach { service ->
            val color = getColorFromService(service, serviceColors)
            if (color != null) {
                return color
            }
        }
    }
    if (serviceColors != null && !serviceColors.isEmpty()) {
        try {
            serviceColors["DEFAULT"]?.let { return Color.parseColor(it) }
        } catch (exception: Exception) {
            // ignore: defualt color is returned
        }
    }
    return defaultColor
}
/**
 * Returns null both when the service has no entry and when its string does not parse.
 */
fun getColorFromService(service: String, serviceColors: Map<String, String>): Int? =
        serviceColors[service]?.run {
            try {
                return@run Color.parseColor(this)
            } catch (exception: Exception) {
                return@run null
            }
        }

fun isStatusFailure(status: String?) : Boolean {
    // Exact, case-sensitive match; null and empty give false, and "failure" is not a failure.
    return status?.isNotEmpty() == true && status.compareTo ( "FAILURE" ) == 0
}

fun isStatusSuccess(status: String?) : Boolean {
     return status?.isNotEmpty() == true && status.compareTo ( "SUCCESS" ) == 0
}

/**
 * True only when code is non-empty and equals basicResponse.code exactly.
 */
fun isCode(basicResponse: WasABIBasicResponse, code: String?): Boolean {
    return !code.isNullOrEmpty() && basicResponse.code.compareTo(code) == 0
}
/**
 * Substring test, not equality: code "ERR_AUTH_401" with error_tag "AUTH" is true; a null or empty
 * tag gives false.
 */
fun isCode(code: String?, error_tag: String?): Boolean {
    return !error_tag.isNullOrEmpty() && !code.isNullOrEmpty() && code.contains(error_tag)
}

// The receiver forms of the checks above.
@JvmName("urlGetJSON")
internal fun String.getGetJSON(params: Map<String, String>? = null): String = getGetJSON(this, params)

/**
 * Each JvmName gives the extension a JVM name distinct from the top-level function it wraps, whose
 * static signature would otherwise be identical and clash.
 */
@JvmName("statusIsFailure")
fun String?.isStatusFailure(): Boolean = isStatusFailure(this)

@JvmName("statusIsSuccess")
fun String?.isStatusSuccess(): Boolean = isStatusSuccess(this)

@JvmName("basicIsCode")
fun WasABIBasicResponse.isCode(code: String?): Boolean = isCode(this, code)

@JvmName("codeIsCode")
fun String?.isCode(error_tag: String?): Boolean = isCode(this, error_tag)
