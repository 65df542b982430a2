/*
 * Lets script code running in a QuickJS context make blocking HTTP GET and POST calls through
 * OkHttp. createJSObject exposes get and post as JS functions. Each one turns the JS header object
 * into a string map, builds an OkHttp call with createGetRequest or createPostRequest, and runs it
 * at once on the calling thread through GetRequest or PostRequest. The resulting RequestResult is
 * converted to a JS object and passed to the JS callback. Clients come from a per-handler cache
 * keyed by timeout and share one connection pool across all handlers, and each client carries an
 * interceptor that stamps the handler's current user agent on every request.
 */
package tv.zenmetor.smartlib.engine.system

import android.content.Context
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.QuickJSUtils
import tv.zenmetor.smartlib.engine.executor.CoreWorker
import tv.zenmetor.smartlib.engine.manager.LoggerManager

class RequestHandler(context: Context, private val mJSContext: JSContext) {
    companion object {
        /**
         * Lives in the companion, so every RequestHandler instance uses it; it keeps at most 15
         * idle connections, each for up to 5 minutes.
         */
        private val connectionPool = ConnectionPool(15, 5L, TimeUnit.MINUTES)

        @Throws(IOException::class)
        private fun applyUserAgent(requestHandler: tv.zenmetor.smartlib.engine.system.RequestHandler, chain: Interceptor.Chain): Response {
            // header() replaces any User-Agent the caller passed in. The handler's userAgent is
            // read as each request goes out, so a later setUserAgent call also affects clients
            // already in the cache.
            return chain.proceed(chain.request().newBuilder().header("User-Agent", requestHandler.userAgent).build())
        }
    }

    /**
     * Keyed by timeout in milliseconds. Entries are never removed, so each distinct timeout keeps
     * its client for the lifetime of the handler.
     */
    private val clientCache = hashMapOf<Int, OkHttpClient>()
    private var userAgent: String = ""

    /**
     * Builds the call but does not run it; GetRequest.execute or cancel acts on it later. Headers
     * are added one by one into a fresh Headers set.
     */
    fun createGetRequest(url: String, requestHeaders: MutableMap<String, String>, timeout: Int): GetRequest {
        val request = okhttp3.Request.Builder().url(url)
        val headerBuilder = okhttp3.Headers.Builder()
        for (entry in requestHeaders.entries) {
            headerBuilder.add(entry.key, entry.value)
        }
        request.headers(headerBuilder.build())
        return GetRequest(getClient(timeout).newCall(request.build()))
    }

    /**
     * Same as createGetRequest, but body is the POST payload, sent with the media type parsed from
     * the string "text".
     */
    fun createPostRequest(url: String, requestHeaders: MutableMap<String, String>, body: String, timeout: Int): PostRequest {
        val request = okhttp3.Request.Builder().url(url).post(body.toRequestBody("text".toMediaTypeOrNull()))
        val headerBuilder = okhttp3.Headers.Builder()
        for (entry in requestHeaders.entries) {
            headerBuilder.add(entry.key, entry.value)
        }
        request.headers(headerBuilder.build())
        return PostRequest(getClient(timeout).newCall(request.build()))
    }

    // One client per timeout value, all sharing the same connection pool
    private fun getClient(timeout: Int): OkHttpClient {
        // On a cache miss a new client is built and stored. With a timeout of 5000, the connect,
        // write and read phases each get their own 5-second limit.
        return clientCache[timeout] ?: okhttp3.OkHttpClient().newBuilder()
                .connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .connectionPool(connectionPool)
                .addInterceptor { chain -> applyUserAgent(this@RequestHandler, chain) }
                .build().also {
                    clientCache[timeout] = it
                }
    }

    fun get(url: String, jsRequestHeaders: JSValue, timeout: Int, callback: JSValue) {
        val requestHeaders = jsRequestHeaders.cast(JSObject::class.java)
        val headers = hashMapOf<String, String>()
        val headerValues = QuickJSUtils.toMap(mJSContext, requestHeaders)
        // Only String values are kept. For example, {"Accept": "text/html", "X-Retry": 3} yields
        // just Accept, because the number is not a String.
        for (k in headerValues.keys) {
            val v = headerValues[k]
            if (v is String) {
                headers[k] = v
            }
        }
        val request = createGetRequest(url, headers, timeout)
        // Runs the request synchronously, so the JS caller is blocked until the response is read
        // or fails. Failures still reach the callback, as a result with status code 0.
        val response = request.execute().toJSObject(mJSContext)
        val function = callback.cast(JSFunction::class.java)
        // The callback is invoked with a null this and the response object as its only argument.
        function.invoke(null, arrayOf<JSValue>(response))
    }

    fun post(url: String, jsRequestHeaders: JSValue, body: String, timeout: Int, callback: JSValue) {
        val requestHeaders = jsRequestHeaders.cast(JSObject::class.java)
        val headers = hashMapOf<String, String>()
        val headerValues = QuickJSUtils.toMap(mJSContext, requestHeaders)
        for (k in headerValues.keys) {
            val v = headerValues[k]
            if (v is String) {
                headers[k] = v
            }
        }
        // Same flow as get, with body passed through as the POST payload.
        val request = createPostRequest(url, headers, body, timeout)
        val response = request.execute().toJSObject(mJSContext)
        val function = callback.cast(JSFunction::class.java)
        function.invoke(null, arrayOf<JSValue>(response))
    }

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    fun createJSObject(): JSObject {
        val jsObject = mJSContext.createJSObject()
        try {
            // The lookups need exact parameter types, including primitive int for the timeout. If
            // get or post changes signature, getMethod throws. Both lookups run before the
            // setProperty calls, so in that case neither function is attached and the object is
            // returned empty.
            val getFunctionMethod = this::class.java.getMethod("get", String::class.java, JSValue::class.java, Int::class.javaPrimitiveType, JSValue::class.java)
            val postFunctionMethod = this::class.java.getMethod("post", String::class.java, JSValue::class.java, String::class.java, Int::class.javaPrimitiveType, JSValue::class.java)
            val getFunctionBinder = mJSContext.createJSFunction(this, JavaMethod.create(Void::class.java, getFunctionMethod))
            val postFunctionBinder = mJSContext.createJSFunction(this, JavaMethod.create(Void::class.java, postFunctionMethod))
            jsObject.setProperty("get", getFunctionBinder)
            jsObject.setProperty("post", postFunctionBinder)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return jsObject
    }

    /**
     * Carries the outcome of one request; toJSObject exposes it to scripts as body, headers,
     * statusCode, message and responseURL.
     */
    class RequestResult(private val mBody: String?, private val mHeaders: HashMap<String, String>?, private val mStatusCode: Int, val message: String, private val mResponseURL: String) : CoreWorker.WorkerResult {
        override fun toJSObject(context: JSContext): JSObject {
            val result = context.createJSObject()
            val headers = context.createJSObject()
            // Null headers still produce an empty headers object, so scripts can always read
            // result.headers.
            if (mHeaders != null) {
                for (pair in mHeaders.entries) {
                    headers.setProperty(pair.key, context.createJSString(pair.value))
                }
            }
            result.setProperty("body", QuickJSUtils.toJS(context, mBody))
            result.setProperty("headers", headers)
            result.setProperty("statusCode", context.createJSNumber(mStatusCode))
            result.setProperty("message", context.createJSString(message))
            result.setProperty("responseURL", context.createJSString(mResponseURL))
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder("RequestResult{")
            sb.append("mBody='").append(this.mBody).append('\'')
            sb.append(", mHeaders=").append(this.mHeaders)
            sb.append(", mStatusCode=").append(this.mStatusCode)
            sb.append(", mMessage='").append(this.message).append('\'')
            sb.append(", mResponseURL='").append(this.mResponseURL).append('\'')
            sb.append('}')
            return sb.toString()
        }
    }

    class GetRequest(private val call: Call) : CoreWorker.WorkerTask {
        override fun cancel() {
            try {
                call.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Blocks until the response is fully read. Any exception, including a timeout or a cancel
         * from another thread, is logged and swallowed. The result then has status 0, an empty
         * body, message and URL, and whatever headers were gathered before the failure.
         */
        fun execute(): RequestResult {
            val headerMap = hashMapOf<String, String>()
            var response: okhttp3.Response? = null
            var body = ""
            var message = ""
            var statusCode = 0
            var responseURL = ""
            var responseBody: okhttp3.ResponseBody? = null
            try {
                response = call.execute()
                for (header in response!!.headers.names()) {
                    // Names are lowercased and only the first value of each header is kept. So if
                    // several set-cookie headers arrive, scripts see just one value under
                    // headers["set-cookie"].
                    val lowercaseName = header.lowercase(Locale.getDefault())
                    val value = response.headers(header)
                    headerMap[lowercaseName] = value[0]
                }
                statusCode = response.code
                message = response.message
                responseBody = response.body
                // string() reads the whole body into memory at once.
                body = if (responseBody != null) responseBody.string() else ""
                // This is the URL of the final request, which differs from the requested one when
                // redirects were followed.
                responseURL = response.request.url.toString()
            } catch (e: Exception) {
                if (e.message != null) {
                    LoggerManager.instance.printErrorLogs("BpkRequestHandler", e.message!!)
                }
                e.printStackTrace()
            }
            // Closing happens after the try, so both successful and failed paths release the body
            // and the connection back to the pool.
            if (responseBody != null) {
                try {
                    responseBody.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (response != null) {
                try {
                    response.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return RequestResult(body, headerMap, statusCode, message, responseURL)
        }
    }

    class PostRequest(private val call: Call) : CoreWorker.WorkerTask {
        override fun cancel() {
            try {
                call.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same steps and failure handling as GetRequest.execute, applied to the POST call.
         */
        fun execute(): RequestResult {
            val headerMap = hashMapOf<String, String>()
            var response: okhttp3.Response? = null
            var body = ""
            var message = ""
            var statusCode = 0
            var responseURL = ""
            var responseBody: okhttp3.ResponseBody? = null
            try {
                response = call.execute()
                for (header in response!!.headers.names()) {
                    val lowercaseName = header.lowercase(Locale.getDefault())
                    val value = response.headers(header)
                    headerMap[lowercaseName] = value[0]
                }
                statusCode = response.code
                message = response.message
                responseBody = response.body
                body = if (responseBody != null) responseBody.string() else ""
                responseURL = response.request.url.toString()
            } catch (e: Exception) {
                if (e.message != null) {
                    LoggerManager.instance.printErrorLogs("BpkRequestHandler", e.message!!)
                }
                e.printStackTrace()
            }
            if (responseBody != null) {
                try {
                    responseBody.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (response != null) {
                try {
                    response.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return RequestResult(body, headerMap, statusCode, message, responseURL)
        }
    }
}
