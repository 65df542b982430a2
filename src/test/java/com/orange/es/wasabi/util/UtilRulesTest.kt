package com.orange.es.wasabi.util

import android.content.Context
import app.auth.LoginRepository
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import start.Session.logIn

/** The rules of the util layer that jobs rest on: the remembered login and the null-safe JSON reads. */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    @get:Rule
    val process = AppProcess()

    /** A remembered login is stored encrypted and read back whole by the next launch's login. */
    @Test
    fun rememberedLoginComesBackFromItsEncryptedStore() {
        logIn()
        val koin = GlobalContext.get()
        val stored = koin.get<Context>().getSharedPreferences("galifrey", Context.MODE_PRIVATE).getString("parentalConfig", null)
        assertNotEquals(null, stored)
        assertNotEquals("demo1234", stored)
        val credentials = koin.get<LoginRepository>().getCredentials(LoginRepository.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance, ""))
        assertEquals(listOf("demo", "demo1234"), listOf(credentials?.username, credentials?.password))
    }

    /** Missing, null, wrong-typed or malformed parts read as null and keep the defaults; present ones are taken. */
    @Test
    fun missingOrWrongTypedFieldsReadAsNull() {
        val basic = HTTPResponse("""{"response":{"status":"FAILURE","code":null,"message":{"x":1}}}""", true, 200).toBasic()
        assertEquals(listOf("FAILURE", "", "Success!"), listOf(basic.status, basic.code, basic.message))
        assertEquals("SUCCESS", HTTPResponse("{not json", true, 200).toBasic().status)
        val json = """{"list":[1],"obj":{}}""".parseJson()!!
        assertEquals(listOf(null, null, null), listOf(json.getArrayOrNull("obj"), json.getObjectOrNull("list"), json.getPrimitiveOrNull("none")))
        assertEquals(1, json.getArrayOrNull("list")?.size)
        assertNull("[1]".parseJson())
    }
}
