/*
 * OkHttp cookie jar that delegates loading and saving to JavaNetCookieJar over the given handler,
 * and reaches that handler's store directly to clear or add cookies.
 */
package com.orange.es.wasabi.util

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI

class CustomCookieJar(private val cookieHandler: CookieHandler) : CookieJar {

    private val netCookieJar: JavaNetCookieJar = JavaNetCookieJar(cookieHandler)
    /**
     * The cast requires the handler to be a CookieManager; any other CookieHandler makes
     * construction throw.
     */
    private val cookieManager: CookieManager = cookieHandler as CookieManager

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return netCookieJar.loadForRequest(url)
    }

    fun removeAllCookies() {
        cookieManager.cookieStore.removeAll()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        netCookieJar.saveFromResponse(url, cookies)
    }

    fun setCookie(url: String, domain: String, cookieName: String, cookie: String) {
        // Path "/" sends it for every path of the domain.
        cookieManager.cookieStore.add(URI(url), HttpCookie(cookieName, cookie).apply {
            this.domain = domain
            version = 0
            path = "/"
        })
    }
}
