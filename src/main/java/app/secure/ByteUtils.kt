package app.secure

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import logging.Logger

object ByteUtils {
    /**
     * Converts byte array to UTF-8 String.
     */
    fun bytesToUtf8String(bytes: ByteArray): String? {
        var result: String? = null
        try {
            // Malformed bytes are replaced rather than thrown, so this yields a string for any
            // input.
            result = String(bytes, StandardCharsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            // If UTF-8 is not supported, the error is logged and null is returned.
            Logger.log(e)
        }
        return result
    }

    /**
     * Each call uses a new SecureRandom; a size of 0 yields an empty array.
     */
    fun randomBytes(size: Int): ByteArray {
        val bytes = ByteArray(size)
        SecureRandom().nextBytes(bytes)
        return bytes
    }
}
