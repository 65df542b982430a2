/*
 * Derives a device identifier from a salt, a serial id and a device model. The serial id, or the
 * wlan0 MAC address when it is absent, becomes a name-based UUID. Salt, UUID and model are then
 * joined with colons and run through a Keccak sponge squeezed to 32 bytes. The result comes back
 * as 64 uppercase hex characters, with two private helpers doing the hashing and the hex encoding.
 */
package com.orange.es.wasabi.toplevel

import keccak.KeccakSponge
import java.io.UnsupportedEncodingException
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

fun getDeviceSerialForOrange(salt: String, serialId: String?, deviceModel: String): String {
    // Without a serial id, the wlan0 MAC address (as "XX:XX:...") is used as the identifier.
    var currentSerialId = serialId
    if (currentSerialId.isNullOrEmpty()) {
        var macBytes: ByteArray? = ByteArray(0)
        try {
            val ni = NetworkInterface.getByName("wlan0")
            macBytes = ni?.hardwareAddress ?: ByteArray(0)
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        if (macBytes != null) {
            val stringBuilder = StringBuilder()
            for (b in macBytes!!) {
                // Each byte prints as two hex digits even when negative, e.g. -92 becomes "A4:".
                stringBuilder.append(String.format("%02X:", b))
            }
            if (stringBuilder.length > 0) {
                // Drops the trailing colon; an empty MAC leaves an empty string.
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
            currentSerialId = stringBuilder.toString()
        }
    }

    var name: String? = null
    try {
        val msbBuffer = currentSerialId!!.toByteArray(Charset.forName("utf8"))
        // nameUUIDFromBytes yields an MD5-based version 3 UUID, rendered as 36 lowercase
        // characters.
        name = UUID.nameUUIDFromBytes(msbBuffer).toString()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }

    val msg = salt + ":" + name!! + ":" + deviceModel
    val hashedMessage = hashSha3(msg)

    return hashedMessage!!.uppercase(Locale.ROOT)
}

private fun hashSha3(paramString: String): String? {
    try {
        val arrayOfByte = paramString.toByteArray(Charset.forName("UTF-8"))
        val localKeccakSponge = KeccakSponge()
        localKeccakSponge.state = LongArray(25)
        localKeccakSponge.buffer = ByteArray(192)
        localKeccakSponge.init(256)
        localKeccakSponge.init(localKeccakSponge.outputLength)
        localKeccakSponge.absorb(arrayOfByte.size, arrayOfByte)
        val arrayOfByte1 = ByteArray(32)
        localKeccakSponge.squeeze(arrayOfByte1)
        return toHexString(arrayOfByte1)
    } catch (paramEncodingException: UnsupportedEncodingException) {
        return null
    }

}

private fun toHexString(paramArrayOfByte: ByteArray): String {
    val arrayOfChar = CharArray(paramArrayOfByte.size * 2)
    for (i in paramArrayOfByte.indices) {
        val j = paramArrayOfByte[i]
        // High nibble first; for byte -1, (-1 shr 4) and 0xF is 15, giving "FF".
        arrayOfChar[(i * 2)] = HEX_DIGITS[(j.toInt() shr 4 and 0xF)]
        arrayOfChar[(1 + i * 2)] = HEX_DIGITS[(j.toInt() and 0xF)]
    }
    return String(arrayOfChar).uppercase(Locale.ROOT)
}
