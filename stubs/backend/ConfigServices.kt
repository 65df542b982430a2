// Part of the backend stand-in (see StandIn.kt): the configuration services (terminal
// configuration "TCS", device configuration "DCS" with its resource files and wording), the image
// repository (placeholder images and the JSON files kept beside them), the public-IP echo, the
// deep-link shortener, the access manager and the stream files the playing-info answers name.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** TCS: app settings for the context the app sends; every structured setting goes out as a JSON string, as the app reads it. */
internal fun BackendStandIn.tcs(c: Call): Reply {
    val context = c.json.objects("context").associate { it.str("property_name") to it.str("property_value") }
    return when (c.endpoint) {
        "getAppSettings" -> {
            val settings = store.catalogue.json("tcs.json", c.base)
            val result = JsonObject()
            settings.entrySet().forEach { (key, value) ->
                result.add(key, if (value.isJsonPrimitive) value else JsonPrimitive(value.toString()))
            }
            result.addProperty("registerasdevicemodel", context["device_model"] ?: "Smartphone_Android")
            result.addProperty("registerasdevicecategory", context["device_category"] ?: "phone")
            // kids profiles start on their own scene
            if (context["profile_type"]?.startsWith("kids") == true) result.addProperty("entrypointpage", "/getRows/Home_Kids")
            Reply.json(result)
        }
        "getAppNRS" -> {
            val id = c["id"] ?: return Reply.json(obj("error" to "missing id"), 400)
            Reply.json(store.catalogue.json("nrs.json", c.base).let { nrs(it.toString(), id) })
        }
        else -> Reply.notFound(c.path)
    }
}

private fun nrs(template: String, id: String) = com.google.gson.JsonParser.parseString(template.replace("\${id}", id)).asJsonObject

/** DCS: the resource index for the device and user, then the files it names. */
internal fun BackendStandIn.dcs(c: Call): Reply {
    val catalogue = store.catalogue
    return when (c.endpoint) {
        "getResourceIndex" -> {
            val missing = listOf("os", "model", "category").filter { c[it].isNullOrEmpty() }
            if (missing.isNotEmpty()) return Reply.json(obj("error" to "missing $missing"), 400)
            val user = c["username"].takeUnless { it.isNullOrEmpty() || it == "0" || it == "ANONYMOUS" }
            val household = store.households.firstOrNull { it.username == user }
            val bouquet = household?.bouquet ?: c["bouquet"]?.takeIf { b -> catalogue.bouquets.any { it.str("externalId") == b } } ?: "BQ_MOVIL"
            val query = "?model=${c["model"]}&category=${c["category"]}&bouquet=$bouquet"
            fun resource(name: String, version: Int) = obj("url" to "${c.base}dcs/resources/$name$query", "version" to version)
            Reply.json(obj(
                "version" to 3,
                "validTime" to System.currentTimeMillis() + 6 * 3_600_000L,
                "resources" to obj(
                    "basic" to resource("basic.json", 3),
                    "crmlinks" to resource("crmlinks.json", 1),
                    "recorules" to resource("recorules.json", 2),
                    "netflixDETRules" to resource("netflix.json", 1),
                    "wording" to resource("wording.json", 5),
                ),
            ))
        }
        "resources/basic.json" -> {
            val bouquet = catalogue.bouquets.firstOrNull { it.str("externalId") == c["bouquet"] } ?: catalogue.bouquets.last()
            Reply.text(catalogue.file("dcs/basic.json", c.base)
                // "model" is the device's hardware model; the terminal model to register as is the one of its category
                .replace("\${model}", catalogue.terminalModels.firstOrNull { it.str("categoryExternalId") == c["category"] }?.str("externalId") ?: "Smartphone_Android")
                .replace("\${category}", c["category"] ?: "phone")
                .replace("\${bouquet}", bouquet.str("externalId")!!)
                .replace("\${bouquetId}", bouquet.long("id").toString()), "application/json")
        }
        "resources/wording.json" -> Reply.text(wordingFile(catalogue.dir).readText(), "application/json")
        "resources/crmlinks.json", "resources/recorules.json", "resources/netflix.json" ->
            Reply.text(catalogue.file("dcs/" + c.endpoint.removePrefix("resources/"), c.base), "application/json")
        else -> Reply.notFound(c.path)
    }
}

/** The DCS wording is the app's own asset, the dictionary it ships with. */
private fun wordingFile(dataDir: File) = File(dataDir, "../../../src/main/assets/Wording.json")

/** Image repository: JSON files kept in data/images (NRS files from its NRS template), any image a placeholder. */
internal fun BackendStandIn.imageRepository(c: Call): Reply {
    val name = c.endpoint.substringAfterLast('/')
    if (!name.endsWith(".json")) return placeholderImage(c)
    val file = File(store.catalogue.dir, "images/$name")
    if (file.isFile) return Reply.text(file.readText().replace("\${base}", c.base), "application/json")
    // any other file is an NRS file (the middleware's form, whose buttons name an entry point per device)
    return Reply.json(nrs(store.catalogue.file("images/nrs.json", c.base), name.removeSuffix(".json")))
}

/** A solid PNG whose colour follows the path, so different images look different; size from ?width&height. */
internal fun placeholderImage(c: Call): Reply {
    val width = (c.int("width") ?: 320).coerceIn(1, 1280)
    val height = (c.int("height") ?: 180).coerceIn(1, 1280)
    val hash = c.path.hashCode()
    val rgb = byteArrayOf((64 + (hash and 0x7f)).toByte(), (64 + (hash shr 8 and 0x7f)).toByte(), (64 + (hash shr 16 and 0x7f)).toByte())
    val raw = ByteArrayOutputStream()
    repeat(height) {
        raw.write(0)
        repeat(width) { raw.write(rgb) }
    }
    val compressed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
    val png = ByteArrayOutputStream()
    val data = DataOutputStream(png)
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val typed = type.toByteArray() + body
        data.write(typed)
        data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
    chunk("IDAT", compressed.toByteArray())
    chunk("IEND", ByteArray(0))
    return Reply.bytes(png.toByteArray(), "image/png")
}

/** GetIP: the caller's address as plain text. */
internal fun BackendStandIn.getIp(c: Call): Reply = Reply.text(c.header("X-Forwarded-For") ?: "127.0.0.1")

/** Deep-link shortener: links/public makes a short path for the original URL, links/expand gives it back. */
internal fun BackendStandIn.shortener(c: Call): Reply = when (c.endpoint) {
    "public" -> {
        val original = c.json.str("originalURL") ?: return Reply.json(obj("success" to false, "error" to "originalURL missing"), 400)
        val path = store.shorten(original)
        Reply.json(link(original, path, c.base))
    }
    "expand" -> store.expand(c["path"] ?: "")?.let { Reply.json(link(it, c["path"]!!, c.base)) }
        ?: Reply.json(obj("success" to false, "error" to "Link not found"), 404)
    else -> Reply.notFound(c.path)
}

private fun link(original: String, path: String, base: String) = obj(
    "originalURL" to original, "path" to path, "idString" to path, "id" to path,
    "shortURL" to "${base}l/$path", "secureShortURL" to "${base}l/$path", "success" to true, "duplicate" to false,
)

/** Access manager: customer lookup and credential recovery for a user known by name, e-mail, phone or document. */
internal fun BackendStandIn.accessManager(c: Call): Reply {
    val household = store.households.firstOrNull { h ->
        listOf(c["user"], c["msisdn"], c["doc"]).any { it != null && (it == h.username || it == h.seed.str("email") || it == h.seed.str("phone") || it == h.seed.str("document")) }
    }
    val notFound = obj("code" to 404, "message" to "CUSTOMER_NOT_FOUND", "description" to "No customer matches the data given", "details" to emptyList<Any>())
    return when (c.endpoint) {
        "GetCustomerInfo" -> Reply.json(household?.let {
            obj("customer" to obj("msisdns" to listOfNotNull(it.seed.str("phone")), "document" to it.seed.str("document"), "emailContact" to it.seed.str("email")))
        } ?: obj("error" to notFound))
        "RestoreCredentials" -> Reply.json(household?.let { obj("code" to 200, "message" to "Credentials sent to ${it.seed.str("email")}") }
            ?: obj("code" to 404, "message" to "CUSTOMER_NOT_FOUND", "error" to notFound))
        else -> Reply.notFound(c.path)
    }
}

/** Stream files named by the playing-info answers: a short DASH manifest per channel, video or recording, and subtitles. */
internal fun BackendStandIn.streams(c: Call): Reply {
    val id = c.endpoint.split('/').getOrNull(1) ?: return Reply.notFound(c.path)
    if (c.endpoint.endsWith(".vtt")) return Reply.text("WEBVTT\n\n00:00:01.000 --> 00:00:04.000\n$id\n", "text/vtt")
    if (!c.endpoint.endsWith(".mpd")) return Reply.notFound(c.path)
    val live = c.endpoint.startsWith("live/")
    val seconds = if (live) 0 else store.catalogue.video(id)?.duration ?: 3600
    val duration = if (live) "" else " mediaPresentationDuration=\"PT${seconds}S\""
    val type = if (live) "dynamic" else "static"
    return Reply.text(
        """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="$type" minBufferTime="PT2S"$duration profiles="urn:mpeg:dash:profile:isoff-live:2011">
  <Period id="$id" start="PT0S">
    <AdaptationSet mimeType="video/mp4" segmentAlignment="true">
      <Representation id="video-$id" bandwidth="800000" width="640" height="360" codecs="avc1.42c01e">
        <SegmentTemplate timescale="1000" duration="4000" initialization="init.mp4" media="seg-${'$'}Number${'$'}.m4s"/>
      </Representation>
    </AdaptationSet>
  </Period>
</MPD>
""", "application/dash+xml")
}
