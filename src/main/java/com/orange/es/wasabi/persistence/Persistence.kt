/*
 * Stores key-value data in Android SharedPreferences, with each call naming the preferences file
 * it works on. Each file is opened in private mode through a Context resolved from Koin. Writes
 * use commit(), so they block and return whether the write succeeded. An encrypted string takes
 * three Base64 entries: the ciphertext under the key, and the salt and IV under key_SALT and
 * key_IV. Reading it back needs all three entries and the same password. JSON objects are stored
 * as their string text.
 */
package com.orange.es.wasabi.persistence

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.orange.es.wasabi.util.Encryption
import com.orange.es.wasabi.util.myJson

import org.json.JSONException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object Persistence : KoinComponent {
    /**
     * The file is looked up again on every call, so callers hold no preferences instance and any
     * file name gives a separate store.
     */
    private fun getShared(fileName: String): SharedPreferences =
        get<Context>().getSharedPreferences(
            fileName,
            Context.MODE_PRIVATE
        )

    fun contains(fileName: String, key: String): Boolean = getShared(fileName).contains(key)

    /**
     * A null value stores null for the key through the editor, and the result is the commit's
     * Boolean.
     */
    fun putString(fileName: String, key: String, value: String?) =
        getShared(fileName).edit().putString(key, value).commit()

    fun getString(
        fileName: String,
        key: String,
        defValue: String? = null
    ): String? =
        getShared(fileName).getString(key, defValue)

    /**
     * A null value writes nothing and returns false. Salt and IV are committed before the
     * ciphertext, and only the last commit's result is returned.
     */
    fun putEncryptedString(password: String, fileName: String, key: String, value: String?): Boolean {
        value ?: return false
        val encryption = Encryption()
        val result = encryption.encrypt(value.toByteArray(), password.toCharArray())
        // NO_WRAP keeps each Base64 value on one line, and getEncryptedString decodes it with the
        // same flag.
        val encrypted = Base64.encodeToString(result["encrypted"] as ByteArray, Base64.NO_WRAP)
        val salt = Base64.encodeToString(result["salt"] as ByteArray, Base64.NO_WRAP)
        val iv = Base64.encodeToString(result["iv"] as ByteArray, Base64.NO_WRAP)
        putString(fileName, "${key}_SALT", salt)
        putString(fileName, "${key}_IV", iv)
        return putString(fileName, key, encrypted)
    }

    fun getEncryptedString(password: String, fileName: String, key: String, defValue: String?): String? =
        when {
            contains(fileName, key)-> {
                val encryptedString = getString(fileName, key, null)
                val saltString = getString(fileName, "${key}_SALT", null)
                val ivString = getString(fileName, "${key}_IV", null)

                // If any of the three entries is missing, such as a bare key with no _SALT, the
                // default is returned and no decryption is tried.
                if (encryptedString == null || saltString == null || ivString == null) {
                    defValue
                } else {
                    val encrypted = Base64.decode(encryptedString, Base64.NO_WRAP)
                    val iv = Base64.decode(ivString, Base64.NO_WRAP)
                    val salt = Base64.decode(saltString, Base64.NO_WRAP)
                    val encryption = Encryption()
                    val decrypted = encryption.decrypt(
                        hashMapOf("iv" to iv, "salt" to salt, "encrypted" to encrypted),
                        password.toCharArray()
                    )
                    // A null result from decrypt falls back to the default. Otherwise the bytes
                    // are read as UTF-8, which matches the default charset used by toByteArray
                    // when the value was stored.
                    decrypted?.toString(Charsets.UTF_8) ?: defValue
                }
            }
            else -> defValue
        }

    fun putJsonObject(fileName: String, key: String, value: JsonObject): Boolean = putString(fileName, key, value.toString())

    fun getJsonObject(fileName: String, key: String, defValue: JsonObject?): JsonObject? =
        try {
            // An absent key makes getString return null, and the trailing elvis then gives
            // defValue.
            getString(fileName, key)?.let { myJson.parseToJsonElement(it).jsonObject }
        } catch (e: JSONException) {
            defValue
        } ?: defValue

    fun putLong(fileName: String, key: String, value: Long): Boolean =
        getShared(fileName).edit().putLong(key, value).commit()

    fun getLong(fileName: String, key: String, defValue: Long): Long =
        getShared(fileName).getLong(key, defValue)

    fun putInt(fileName: String, key: String, value: Int): Boolean =
        getShared(fileName).edit().putInt(key, value).commit()

    fun getInt(
        fileName: String,
        key: String,
        defValue: Int
    ): Int =
        getShared(fileName).getInt(key, defValue)

    fun putBoolean(fileName: String, key: String, value: Boolean): Boolean =
        getShared(fileName).edit().putBoolean(key, value).commit()

    fun getBoolean(
        fileName: String,
        key: String,
        defValue: Boolean
    ): Boolean =
        getShared(fileName).getBoolean(key, defValue)

    /**
     * This writes only when no parsed object exists for the key. If one is already stored, it is
     * left as it is and true is returned.
     */
    fun initJsonObjectWithJsonObject(fileName: String, key: String, jsonObject: JsonObject): Boolean {
        val result = getJsonObject(fileName, key, null)
        return if (result == null) putJsonObject(fileName, key, jsonObject) else true
    }

    /**
     * Removing an encrypted key this way leaves its _SALT and _IV entries in the file.
     */
    fun remove(fileName: String, key: String) = getShared(fileName).edit().remove(key).commit()

    /**
     * This clears every key in the named file and commits at once.
     */
    fun remove(fileName: String) = getShared(fileName).edit().clear().commit()
}
