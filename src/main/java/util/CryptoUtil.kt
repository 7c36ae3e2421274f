/*
 * Trims the text and Base64-decodes it, then hashes the key string's bytes with SHA-256 to form
 * the 32-byte AES key. The first 16 decoded bytes become the IV and the remainder is decrypted,
 * and the plain text is read as UTF-8. Input that decodes to fewer than 16 bytes makes
 * IvParameterSpec throw, and a body with bad padding throws from doFinal, so callers must handle
 * exceptions.
 */
package util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The backend's bodies are AES-256-CBC (PKCS5 padding) under the SHA-256 of the app key, sent as
 * Base64 of the 16-byte IV followed by the cipher text.
 */
object CryptoUtil {
    fun decrypt(key: String, data: String): String {
        val bytes = Base64.decode(data.trim(), Base64.DEFAULT)
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }
}
