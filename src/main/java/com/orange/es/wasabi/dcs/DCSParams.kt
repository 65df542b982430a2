/*
 * Supplies device, app and wording values as an abstract base: subclasses give the device-specific
 * properties, while Context and AnalyticsTracker are pulled lazily from Koin. Koin must therefore
 * be started before any member that uses them is read. Version and model strings are built from
 * PackageManager and Build fields. parseFile merges the base wording JSON from assets with an
 * optional model-specific file, with later entries overriding earlier ones, and throws if the base
 * file is unreadable. extraDCSParams is a mutable map open to any caller.
 */
package com.orange.es.wasabi.dcs

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import analytics.StringUtils
import analytics3.AnalyticsTracker

import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.myJson

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class DCSParams : KoinComponent {

    var appWording: String? = null
    var loginMailEnabled: Boolean = false
    var isCastConnected: Boolean = false
    abstract val appVersion: String
    abstract val serialId: String
    abstract val OS: String
    abstract val category: String
    abstract val modelExternalId: String
    abstract val castModelExternalId: String
    open val providerName: String
        get() = "tvprovider"
    abstract val castSerialId: String
    open val SWSuffix: String
        get() = "-ANH"
    open val anonymous: String
        get() = "ANONYMOUS"

    abstract val supportedOrientations: Int

    open val resourcesIndexUrl: String
        get() = DCS_BASE_URL


    open fun getDeviceDensity(): Int =
        get<Context>().resources.displayMetrics.densityDpi

    /**
     * Appends SWSuffix to the package versionName, so "2.3" becomes "2.3-ANH"; if the package
     * lookup throws NameNotFoundException, "1.0-ANH" is returned instead.
     */
    open fun getSWVersion(): String =
        try {
            "${
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName
            }$SWSuffix"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0$SWSuffix"
        }

    /**
     * Gives, for example, "13 (33)" for release 13 on API level 33.
     */
    fun getOSVersion() = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    open fun getModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive: a model that already includes the manufacturer, such as
        // "Xyz" with "Xyz T1", is not prefixed twice and gives "XYZ T1".
        return if (model.contains(manufacturer)) {
            model.uppercase()
        } else {
            StringUtils.join(manufacturer, model).uppercase()
        }
    }

    val eventsHandler: AnalyticsTracker by inject()
    val context: Context by inject()
    abstract val wording: JsonObject

    /**
     * Loads the wording file from Assets, overridden by the entries of the
     * model-specific wording file when one is given.
     */
    fun parseFile(modelSpecificWordingFile: String?): JsonObject {
        val wordingMap = getWordingMapFromFile(WORDING_FILE)
        // The base file is required; a null map is logged through eventsHandler and then thrown as
        // an Exception.
        when (wordingMap) {
            null -> {
                val message = "Problems reading file $WORDING_FILE from Assets!!!"
                eventsHandler.logError(message)
                throw Exception(message)
            }
            else -> {
                val jsonElementMap = wordingMap.toMutableMap()
                // Model-specific keys replace base keys, so {a:1, b:2} plus {b:3} gives {a:1,
                // b:3}; an unreadable model file adds nothing.
                if (modelSpecificWordingFile != null) {
                    val modelSpecificWordingMap = getWordingMapFromFile(modelSpecificWordingFile)
                    jsonElementMap.putAll(modelSpecificWordingMap ?: emptyMap())
                }
                return myJson.encodeToJsonElement(jsonElementMap) as JsonObject
            }
        }
    }

    /**
     * Returns null when the asset cannot be read; the content must be a flat JSON object of string
     * values.
     */
    private fun getWordingMapFromFile(fileName: String): Map<String, String>? =
        Utils.readStringFromAssets(fileName)?.let {
            myJson.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
        }

    val extraDCSParams = mutableMapOf<String, String>()

    companion object {

        private const val WORDING_FILE = "Wording.json"

        const val CONNECTION_2G_NAME = "2G"
        const val CONNECTION_3G_NAME = "3G"
        const val CONNECTION_4G_NAME = "4G"
        const val CONNECTION_5G_NAME = "5G"
        const val WIFI_NAME = "Wifi"
        const val ETHERNET_NAME = "Ethernet"
        const val UNKNOWN_NAME = "UNKNOWN"
        const val SCREEN_ORIENTATION_PORTRAIT = 1
        const val SCREEN_ORIENTATION_LANDSCAPE = 2
    }
}
