// Stands in for the operator's backends (configuration, TV middleware, recommendation and search
// engines, micro-services, EPG files, images): one local HTTP server on 127.0.0.1 that answers
// every service the app's clients call, from the made-up catalogue and users in data/ and the
// state it keeps in memory. Started in-process by tests and the start command
// (BackendStandIn.start()), or alone with main() for a try by hand.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** The two hosts the app fixes; the app reads these system properties, their defaults are its own hosts. */
const val TCS_URL_PROPERTY = "app.tcs.url"
const val DCS_INDEX_URL_PROPERTY = "app.dcs.index.url"
const val API_URL_PROPERTY = "app.api.url"

class BackendStandIn private constructor(val store: Store) {
    private lateinit var server: HttpServer

    val port: Int get() = server.address.port
    /** Root of every service, e.g. http://127.0.0.1:40123/ */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private val services: List<Pair<String, (Call) -> Reply>> = listOf(
        "mob/api/mstcs/v1/" to { c -> tcs(c) },
        "dcs/" to { c -> dcs(c) },
        "mob/api/rtv/v1/images/" to { c -> imageRepository(c) },
        "mob/api/rtv/v1/" to { c -> rightTv(c) },
        "mob/api/reco/v1/" to { c -> compass(c) },
        "mob/api/search/v1/" to { c -> searchCompass(c) },
        "mob/api/sm/v1/" to { c -> sessionManager(c) },
        "mob/api/msn/v2/" to { c -> msn(c) },
        "mob/api/mss/v1/" to { c -> mss(c) },
        "mob/api/msqr/v1/" to { c -> msqr(c) },
        "mob/api/mscmp/v1/" to { c -> mscmp(c) },
        "mob/api/npvr/v1/" to { c -> npvr(c) },
        "mob/api/pcw/v1/" to { c -> pcw(c) },
        "mob/api/sa/v1/" to { c -> superAggregator(c) },
        "mob/api/pct/v1/" to { c -> pct(c) },
        "mob/api/aux/v1/" to { c -> getIp(c) },
        "mob/data/msfs/v1/" to { c -> msfs(c) },
        "access/CLU/" to { c -> accessManager(c) },
        "epg/" to { c -> verticalEpg(c) },
        "links/" to { c -> shortener(c) },
        "streams/" to { c -> streams(c) },
        "impulsivebuying/" to { c -> Reply.text("<html><body>Purchases are not available here.</body></html>", "text/html") },
    )

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.of(exchange, baseUrlFor(exchange))
            route(call)
        } catch (e: Exception) {
            Reply.json(obj("error" to e.toString()), 500)
        }
        reply.cookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        val bytes = if (exchange.requestMethod == "HEAD") ByteArray(0) else reply.body
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun baseUrlFor(exchange: HttpExchange): String =
        "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"

    internal fun route(call: Call): Reply {
        val path = call.path
        if (IMAGE.containsMatchIn(path)) return placeholderImage(call)
        services.filter { path.startsWith(it.first) }.maxByOrNull { it.first.length }?.let { (prefix, service) ->
            return service(call.at(path.removePrefix(prefix)))
        }
        // Scene calls whose base URL the app builds by itself (e.g. a v1 base turned into v2).
        val last = path.substringAfterLast('/')
        if (last in MSN_ENDPOINTS) return msn(call.at(last))
        return Reply.notFound(path)
    }

    companion object {
        private val IMAGE = Regex("\\.(png|jpe?g|webp|gif)$", RegexOption.IGNORE_CASE)
        private val MSN_ENDPOINTS = setOf("browsing", "getRows", "getElements", "getGrid")

        /** Starts on a free loopback port (or the given one) and points the app's two hosts at it. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataDir: File = defaultDataDir()): BackendStandIn {
            val standIn = BackendStandIn(Store(Catalogue.load(dataDir)))
            standIn.server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { standIn.handle(it) }
                executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
                start()
            }
            System.setProperty(TCS_URL_PROPERTY, standIn.baseUrl + "mob/api/mstcs/v1/")
            System.setProperty(DCS_INDEX_URL_PROPERTY, standIn.baseUrl + "dcs/getResourceIndex")
            System.setProperty(API_URL_PROPERTY, standIn.baseUrl + "mob/api/")
            return standIn
        }

        /** data/ beside this file, found from the working directory (the project root when Maven runs). */
        fun defaultDataDir(): File {
            System.getProperty("backend.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/data")
                if (candidate.isDirectory) return candidate
                dir = dir.parentFile
            }
            return File("stubs/backend/data")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in on ${standIn.baseUrl}")
            Thread.currentThread().join()
        }
    }

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        System.clearProperty(TCS_URL_PROPERTY)
        System.clearProperty(DCS_INDEX_URL_PROPERTY)
        System.clearProperty(API_URL_PROPERTY)
    }
}

/** One request: path below the server root, parameters from the query string and a form body, JSON body, cookies. */
class Call(
    val method: String,
    val path: String,
    val endpoint: String,
    private val params: List<Pair<String, String>>,
    val body: String,
    val headers: Map<String, String>,
    val cookies: Map<String, String>,
    val base: String,
) {
    fun at(endpoint: String) = Call(method, path, endpoint, params, body, headers, cookies, base)

    /** A parameter from the query string or the form body (the first of repeated ones), or all values of a repeated one. */
    operator fun get(name: String): String? = params.firstOrNull { it.first == name }?.second
    fun all(name: String): List<String> = params.filter { it.first == name }.map { it.second }
    fun int(name: String): Int? = get(name)?.toIntOrNull()
    fun long(name: String): Long? = get(name)?.toLongOrNull()
    fun bool(name: String): Boolean? = get(name)?.toBooleanStrictOrNull()
    fun header(name: String): String? = headers[name.lowercase()]
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() } }

    companion object {
        fun of(exchange: HttpExchange, base: String): Call {
            val uri = exchange.requestURI
            val body = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val form = if (headers["content-type"]?.contains("x-www-form-urlencoded") == true) pairs(body) else emptyList()
            val cookies = (headers["cookie"] ?: "").split(';').mapNotNull {
                val pair = it.trim().split('=', limit = 2)
                if (pair.size == 2) pair[0] to pair[1] else null
            }.toMap()
            val path = uri.path.trimStart('/').replace(Regex("/{2,}"), "/")
            return Call(exchange.requestMethod, path, path, pairs(uri.rawQuery ?: "") + form, body, headers, cookies, base)
        }

        fun pairs(text: String): List<Pair<String, String>> = text.split('&').filter { it.isNotEmpty() }.map {
            val pair = it.split('=', limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }
    }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String, val cookies: List<String> = emptyList()) {
    fun withCookie(cookie: String) = Reply(status, body, contentType, cookies + cookie)

    companion object {
        private val gson = GsonBuilder().disableHtmlEscaping().create()
        fun json(element: JsonElement, status: Int = 200) =
            Reply(status, gson.toJson(element).toByteArray(), "application/json; charset=utf-8")
        fun text(text: String, type: String = "text/plain") = Reply(200, text.toByteArray(), "$type; charset=utf-8")
        fun bytes(bytes: ByteArray, type: String) = Reply(200, bytes, type)
        fun empty(status: Int = 204) = Reply(status, ByteArray(0), "text/plain")
        fun notFound(what: String) = json(obj("error" to "not found", "path" to what), 404)

        /** Middleware answers: {"response": payload}, a bare SUCCESS, or FAILURE with a code (HTTP 200 as the app expects). */
        fun response(payload: Any?, vararg extra: Pair<String, Any?>) = json(obj("response" to payload, *extra))
        fun success(message: String = "OK", properties: Any? = null) =
            response(obj("status" to "SUCCESS", "message" to message, "properties" to properties))
        fun failure(code: String, message: String = code) =
            response(obj("status" to "FAILURE", "code" to code, "message" to message))
    }
}

/** Any Kotlin value (maps, lists, primitives, Gson trees) as a Gson tree; null entries of maps are left out. */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> if (v != null) o.add(k.toString(), json(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    is Array<*> -> json(value.toList())
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(linkedMapOf(*pairs)) as JsonObject

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.int(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asInt
fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asLong
fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
fun JsonObject.objects(key: String): List<JsonObject> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.strings(key: String): List<String> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
