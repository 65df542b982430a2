package com.orange.es.wasabi.util

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Password-based cipher of stored values: AES/CBC with a key derived by PBKDF2 from the password
 * and a random salt. encrypt returns the map "encrypted", "salt", "iv" that decrypt takes back.
 */
class Encryption {

    fun encrypt(data: ByteArray, password: CharArray): HashMap<String, ByteArray> {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), IvParameterSpec(iv))
        return hashMapOf("salt" to salt, "iv" to iv, "encrypted" to cipher.doFinal(data))
    }

    /** Null when the map is incomplete, or the password or data don't match. */
    fun decrypt(map: HashMap<String, ByteArray>, password: CharArray): ByteArray? =
        try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key(password, map["salt"]!!), IvParameterSpec(map["iv"]!!))
            cipher.doFinal(map["encrypted"]!!)
        } catch (e: Exception) {
            null
        }

    private fun key(password: CharArray, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(password, salt, ITERATIONS, KEY_BITS)
        val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return SecretKeySpec(keyBytes, "AES")
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val ITERATIONS = 1324
        const val KEY_BITS = 256
        const val SALT_SIZE = 32
        const val IV_SIZE = 16
    }
}
