package app.api.client

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The client the Koin definitions register per backend (qualified by name) and create each API
 * interface from.
 */
typealias ApiClientProvider = Retrofit

/**
 * Builds a Retrofit client over the shared OkHttp client with Gson conversion. Retrofit rejects a
 * base URL that does not end in "/".
 */
object ApiClientFactory {
    fun create(okHttpClient: OkHttpClient, baseUrl: String, gson: Gson): ApiClientProvider =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
}
