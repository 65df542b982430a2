/*
 * Stateless helpers shared across the app, grouped as text and time formatting, audio focus,
 * device checks, image rule lookup, asset JSON loading, access and colour decisions from security
 * groups, version comparison and a deep JSON merge. The object holds no fields of its own. It
 * reads global configuration from WasABI and Persistence, and takes the Android Context from Koin
 * through get<Context>() wherever no context is passed in. Every asset loader reads the file
 * through readStringFromAssets and returns null when the file cannot be read. The JSON merge first
 * strips nulls from the source with deepRemoveNullJsonElementEntries, which calls
 * removeNullJsonElementEntriesFrom, and then overlays the source onto the target with
 * deepMapUpdate.
 */
package com.orange.es.wasabi.toplevel

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.ImageModel
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.rtv.model.CommonAttachment
import com.orange.es.wasabi.rtv.model.Extrafield
import com.orange.es.wasabi.rtv.model.SecurityGroup
import com.orange.es.wasabi.util.getDataFrom
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.parseJson
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object Utils: KoinComponent {

    /**
     * NFD splits an accented letter into its base letter plus combining marks, and the regex then
     * deletes those marks, so "Canción" becomes "Cancion" and "ñ" becomes "n". Letters that have
     * no decomposition, such as "ø", are left as they are.
     */
    fun unaccent(text: CharSequence): String {
        val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        val temp = Normalizer.normalize(text, Normalizer.Form.NFD)
        return regex.replace(temp, "")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun audioFocus(context: Context, request: Boolean, onAudioFocusChange: AudioManager.OnAudioFocusChangeListener? = null)
    {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Asks for full, non-transient focus with game and music attributes and no delayed grant.
        // The same builder is used to request focus and to abandon it, depending on the request
        // flag.
        val focusRequestBuilder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        val playbackAttributesBuilder = AudioAttributes.Builder()
        playbackAttributesBuilder.setUsage(AudioAttributes.USAGE_GAME)
        playbackAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        focusRequestBuilder.setAudioAttributes(playbackAttributesBuilder.build())
        focusRequestBuilder.setAcceptsDelayedFocusGain(false)
        if (onAudioFocusChange != null) {
            focusRequestBuilder.setOnAudioFocusChangeListener(onAudioFocusChange)
        }
        val audioFocusRequest = focusRequestBuilder.build()
        audioFocusRequest?.let { focus ->
            if (request) {
                audioManager.requestAudioFocus(focus)
            } else {
                audioManager.abandonAudioFocusRequest(focus)
            }
        }
    }

    /**
     * Uses a 24-hour clock in the device's default time zone, for example "14:05".
     */
    fun getCurrentTime(): String {
        val date = Calendar.getInstance().time
        val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return formatter.format(date)
    }

    /**
     * A missing timestamp defaults to 0, so the EPG counts as outdated on first run. The vertical
     * EPG expiry is used when set, otherwise epgConfig.cacheMaximunAge. With a last run at 1000
     * and an expiry of 500, the result is true at 1501 and false at 1500, because the test is
     * strictly greater.
     */
    fun isEPGOutdated( currentMillis: Long = System.currentTimeMillis() ): Boolean {
        val lastExecutionTimestampMillis =
            Persistence.getLong("general_prefs", "epgLastExecutionTS", 0L)
        return currentMillis > lastExecutionTimestampMillis +
            (WasABI.wamConfig.verticalEPGService.cacheExpireTime ?: WasABI.wamConfig.epgConfig.cacheMaximunAge)
    }

    fun isRunningOnTV(): Boolean {
        val uiModeManager: UiModeManager = get<Context>().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * For vertical orientation the landscape fields come from a separate horizontal lookup. For
     * any other orientation both halves of the ImageModel reuse the same rule.
     */
    fun getImageRule(orientation: String, images: List<CommonAttachment>) : ImageModel {
        val rule = getDataFrom(WasABI.imageRules, orientation, images)
        val ruleLandscape = if (orientation == frogVertical) getDataFrom(WasABI.imageRules, frogHorizontal, images) else rule
        return ImageModel(
            WasABI.getPlatformImageUrl(rule.first),
            rule.second,
            WasABI.getPlatformImageUrl(ruleLandscape.first),
            ruleLandscape.second
        )
    }

    /**
     * The reified type lets TypeToken capture the element type, which Gson needs to build OBJECT
     * items rather than generic maps. Returns null only when the asset cannot be read; a malformed
     * file is not caught here.
     */
    inline fun <reified OBJECT> getListFromAssetJsonFile(fileName: String): List<OBJECT>? {
        val data = readStringFromAssets(fileName)
        if (data != null) {
            val gson = Gson()
            val listType = object : TypeToken<List<OBJECT>>() {}.type
            return gson.fromJson<Any>(data, listType) as List<OBJECT>
        } else {
            return null
        }
    }

    inline fun <reified OBJECT> getObjectFromAssetJsonFile(fileName: String): OBJECT? {
        val data = readStringFromAssets(fileName)
        if (data != null) {
            val gson = Gson()
            return gson.fromJson(data, OBJECT::class.java)
        } else {
            return null
        }
    }

    fun readJsonObjectFromAssets(fileName: String): JsonObject? {
        val data = readStringFromAssets(fileName)
        if (data != null) {
            return data.parseJson()
        } else {
            return null
        }
    }

    /**
     * Any parse failure is printed and turned into null. The inner return leaves the function
     * directly with Gson's result.
     */
    fun <T> String.toObject(clazz: Class<T>): T? {
        return try {
            val gson = Gson()
            return gson.fromJson(this, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The extension above compiles to the same JVM signature, toObject(String, Class), so this
     * overload needs a distinct JVM name.
     */
    @JvmName("toObjectFrom")
    fun <T> toObject(json: String, clazz: Class<T>): T? = json.toObject(clazz)

    /**
     * Reads the whole asset into one string, and use closes the reader. Any exception, such as a
     * missing file, is printed and yields null.
     */
    fun readStringFromAssets(fileName: String): String? {
        return try {
            get<Context>().assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(Exception::class)
    fun getHeightFromRatioAndWidth(width: Int, ratio: Float): Int {
        when {
            ratio == 0f -> throw Exception("Ratio can't be zero. Division by zero")
            else -> return (width / ratio).toInt()
        }
    }

    @Throws(Exception::class)
    fun getWidthFromRatioAndHeight(height: Int, ratio: Float): Int {
        when {
            ratio == 0f -> throw Exception("Ratio can't be zero")
            else -> return (height * ratio).toInt()
        }
    }

    // A user is subscribed when there are no restricting security groups,
    // or when one of the security groups is among the user's services.
    fun isUserSubscribed(securityGroups: List<String>?, services: List<String>?): Boolean {
        // A null or empty list means no restriction.
        if (securityGroups == null || securityGroups.isEmpty()) {
            return true
        }
        // Empty group names are skipped. The decision is made at the first non-empty name, and if
        // every name is empty the method falls through to true.
        securityGroups.forEach { sg ->
            if (sg.isNotEmpty()){
                services?.let {
                    if (services.isNotEmpty()) {
                        // This inner loop checks every group, including ones before the current
                        // entry: groups ["", "A"] with services ["B", "A"] returns true.
                        securityGroups.forEach { sg ->
                            if (services.contains(sg)) {
                                return true
                            }
                        }
                    }
                }
                // Reached when services are null or empty, or when no group matches.
                return false
            }
        }
        return true
    }

    /**
     * Precedence is the "ServiceName" extrafield, then the "service" extrafield, then the external
     * ids of security groups typed "Service". A missing external id becomes an empty string.
     */
    fun getServices(securityGroups: List<SecurityGroup>?, extrafields: List<Extrafield>): List<String> {
        val eventServiceName = extrafields.firstOrNull { it.name == "ServiceName" }?.value
        val eventServiceId = extrafields.firstOrNull { it.name == "service" }?.value
        if (!eventServiceName.isNullOrEmpty()) {
            return listOf(eventServiceName)
        }
        if (!eventServiceId.isNullOrEmpty()) {
            return listOf(eventServiceId)
        }
        if (securityGroups.isNullOrEmpty()) {
            return emptyList()
        }
        val serviceSG = securityGroups.filter { it.type == "Service" }
        return if (serviceSG.isNotEmpty()) {
            serviceSG.map { it.externalId.orEmpty() }
        } else {
            return emptyList()
        }
    }

    /**
     * Same as the last step of getServices, without the extrafield shortcuts.
     */
    fun getSecurityGroups(securityGroups: List<SecurityGroup>?): List<String> {
        if (securityGroups.isNullOrEmpty()) {
            return emptyList()
        }
        val serviceSG = securityGroups.filter { it.type == "Service" }
        return if (serviceSG.isNotEmpty()) {
            serviceSG.map { it.externalId.orEmpty() }
        } else {
            return emptyList()
        }
    }

    /**
     * The default is an opaque ARGB value. The first service that maps to a colour wins; otherwise
     * the "DEFAULT" entry is parsed. An unparsable DEFAULT string, or a null or empty colour map,
     * falls back to defaultColor.
     */
    fun getColorFromServices(services: List<String>?, serviceColors: Map<String, String>?, defaultColor: Int = 0xFFA885D8.toInt()): Int {
        return if (serviceColors != null && serviceColors.isNotEmpty()) {
            services?.let {
                if (services.isNotEmpty()) {
                    services.forEach { service ->
                        val color = getColorFromService(service, serviceColors)
                        if (color != null) {
                            return color
                        }
                    }
                }
            }
            try {
                val colorStr = serviceColors["DEFAULT"]
                val colorParseInt: Int? = if (colorStr != null) Color.parseColor(colorStr) else null
                colorParseInt ?: defaultColor
            } catch (e: Exception) {
                defaultColor
            }
        } else {
            defaultColor
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the settings screen start from a non-Activity context. The assignment
            // replaces any other flags.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun versionCompare(version: String?, compareTo: String?): Int {
        // Null sorts below any non-null version, and two nulls are equal.
        if (version == null) return if (compareTo == null) 0 else -1
        if (compareTo == null) return 1

        // Non-numeric segments count as 0, so "1.a" equals "1.0".
        fun parse(version: String?): List<Int> = version?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: emptyList()

        val vals1 = parse(version)
        val vals2 = parse(compareTo)
        val maxLength = maxOf(vals1.size, vals2.size)

        // Missing trailing segments are padded with 0: "1.2" equals "1.2.0", and "1.10" is greater
        // than "1.9" because segments compare as numbers.
        for (i in 0 until maxLength) {
            val v1 = vals1.getOrElse(i) { 0 }
            val v2 = vals2.getOrElse(i) { 0 }
            if (v1 < v2) return -1
            if (v1 > v2) return 1
        }
        return 0
    }

    /**
     * Examples: ("123", true) gives "U7D_123_DUPLICATED", ("U7D_123", true) gives
     * "U7D_123_DUPLICATED", and ("123", false or null) gives "U7D_123". Without the suffix an
     * existing prefix is not checked.
     */
    fun createU7DIdFromContentId(contentId: String, withSuffix: Boolean?): String {
        return if (withSuffix == true) {
            if (contentId.startsWith("U7D")) "${contentId}_DUPLICATED" else "U7D_${contentId}_DUPLICATED"
        } else {
            "U7D_$contentId"
        }
    }

    /**
     * Values from "from" override values in "to", and keys present only in "to" survive. Nulls in
     * "from" are removed first so they cannot erase target values. Example: from
     * {"a":1,"b":null,"c":{"x":2}} onto {"a":0,"b":5,"c":{"x":1,"y":3}} gives
     * {"a":1,"b":5,"c":{"x":2,"y":3}}. Both strings must decode as JSON objects.
     */
    fun deepJsonStringUpdate(from: String, to: String): String {
        var map2: MutableMap<String, JsonElement> =
            myJson.decodeFromString<MutableMap<String, JsonElement>>(to)
        var map1: MutableMap<String, JsonElement> =
            myJson.decodeFromString<MutableMap<String, JsonElement>>(from)
        map1 = deepRemoveNullJsonElementEntries(map1)
        map1 = deepMapUpdate(map1, map2)
        return myJson.encodeToString(map1)
    }

    /**
     * Mutates and returns "to".
     */
    fun deepMapUpdate(from: Map<String, JsonElement>, to: MutableMap<String, JsonElement>): MutableMap<String, JsonElement> {

        // 1. Add keys from "from" to "to" if they are missing
        for (key1 in from.keys)
        {
            if (to[key1] == null)
            {
                from[key1]?.let {
                    to[key1] = it
                }
            }
        }

        // 2. Update values
        for (key2 in to.keys)
        {
            // Nested objects on both sides merge recursively; any other pair, including arrays, is
            // replaced wholesale by the "from" value.
            if (to[key2] is JsonObject && from[key2] is JsonObject)
            {
                if (to[key2] != JsonNull && from[key2] != JsonNull)
                {
                    val jsonMap1: Map<String, JsonElement> = myJson.decodeFromJsonElement(from[key2]!!)
                    var jsonMap2: MutableMap<String, JsonElement> = myJson.decodeFromJsonElement(to[key2]!!)
                    jsonMap2 = deepMapUpdate(jsonMap1, jsonMap2)
                    // Only existing keys are reassigned here, so the map's structure does not
                    // change while its keys are iterated.
                    to[key2] = myJson.encodeToJsonElement(jsonMap2)
                }
            }
            else
            {
                from[key2]?.let {
                    to[key2] = it
                }
            }
        }

        return to
    }

    /**
     * Nested objects are cleaned recursively and dropped if they end up empty, so
     * {"a":{"b":null},"c":1} becomes {"c":1}. Arrays are not searched. The top-level map itself
     * may be returned empty.
     */
    fun deepRemoveNullJsonElementEntries(map: MutableMap<String, JsonElement>): MutableMap<String, JsonElement> {
        // 1. Remove keys with "null" values
        removeNullJsonElementEntriesFrom(map)

        // 2. Run deep
        val keysToRemove = mutableListOf<String>()
        for (key in map.keys) {
            if (map[key] is JsonObject) {
                val jsonMap: Map<String, JsonElement> = myJson.decodeFromJsonElement(map[key]!!)
                val result: JsonObject = JsonObject(deepRemoveNullJsonElementEntries(jsonMap.toMutableMap()))
                if (result.keys.isNotEmpty())
                {
                    map[key] = result
                }
                else
                {
                    // Removal is deferred until after the loop, because removing keys during
                    // iteration would break the iterator.
                    keysToRemove.add(key)
                }
            }
        }

        // 3. Remove keys with void maps
        for (key in keysToRemove)
        {
            map.remove(key)
        }

        return map
    }

    fun removeNullJsonElementEntriesFrom(map: MutableMap<String, JsonElement>) {
        // Keys are collected first and removed afterwards for the same iteration reason.
        val keysToRemove = mutableListOf<String>()
        for (key in map.keys)
        {
            if (map[key] == null)
            {
                keysToRemove.add(key)
            }
            else if (map[key] == JsonNull)
            {
                keysToRemove.add(key)
            }
        }
        for (key in keysToRemove)
        {
            map.remove(key)
        }
    }
}
