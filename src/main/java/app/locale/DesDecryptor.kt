/*
 * Turns Base64 text into plain text: the loop decodes up to four characters at a time into bytes,
 * storing each byte as one char of a StringBuffer, and the collected bytes are then DES-decrypted
 * and read as UTF-8. A '=' in the third or fourth position of a group ends decoding early and
 * decrypts what has been gathered so far.
 */
package app.locale

import android.annotation.SuppressLint
import app.base.ByteEncoder
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DesDecryptor {

    val defaultValue = 0
    private val ba = "0123456789abcdef".toCharArray()

    /** Decodes [data] from Base64 and decrypts the result with DES. */
    @SuppressLint("GetInstance")
    fun decrypt(data: String): String {
        val random = SecureRandom()
        val key = "DES_KEY_PLACEHOLDER"
        val desKey = DESKeySpec(key.toByteArray())
        val factory = SecretKeyFactory.getInstance("DES")
        val securekey = factory.generateSecret(desKey)
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.DECRYPT_MODE, securekey, random)
        val out = StringBuffer()
        // Characters outside US-ASCII become '?', so every index into decodeMap is non-negative.
        val b = data.toByteArray(charset("US-ASCII"))
        var i = 0
        val len = b.size
        var b1: Byte
        var b2: Byte
        var b3: Byte
        var b4: Byte
        var tb: Byte
        val equals: Byte = '='.code.toByte()
        val invalidChar: Byte = -1
        val decodeMap = ByteEncoder.decodeTable
        // Each do-while skips bytes that decodeMap maps to -1, so such characters between Base64
        // digits are ignored.
        while (i < len) {
            // b1
            do {
                b1 = decodeMap[b[i++].toInt()]
            } while (i < len && b1 == invalidChar)
            if (b1 == invalidChar) break
            // b2
            do {
                b2 = decodeMap[b[i++].toInt()]
            } while (i < len && b2 == invalidChar)
            if (b2 == invalidChar) break
            // The first byte takes all six bits of b1 and the top two of b2; e.g. b1 = 19 and b2 =
            // 22 give (19 shl 2) or 1 = 77.
            out.append(((b1.toInt() shl 2) or ((b2.toInt() and 0x30) ushr 4)).toChar())
            // b3
            do {
                tb = b[i++]
                if (tb == equals) {
                    // Padding means no more data follows, so the bytes gathered so far are
                    // decrypted at once.
                    return String(cipher.doFinal(out.toString().toByteArray(Charset.forName("ISO-8859-1"))), Charsets.UTF_8)
                }
                b3 = decodeMap[tb.toInt()]
            } while (i < len && b3 == invalidChar)
            if (b3 == invalidChar) break
            // The second byte takes the low four bits of b2 and the high four of b3; the third,
            // below, takes the low two bits of b3 and all six of b4.
            out.append((((b2.toInt() and 0xf) shl 4) or ((b3.toInt() and 0x3c) ushr 2)).toChar())
            // b4
            do {
                tb = b[i++]
                if (tb == equals) {
                    return String(cipher.doFinal(out.toString().toByteArray(Charset.forName("ISO-8859-1"))), Charsets.UTF_8)
                }
                b4 = decodeMap[tb.toInt()]
            } while (i < len && b4 == invalidChar)
            if (b4 == invalidChar) {
                break
            }
            out.append((((b3.toInt() and 0x03) shl 6) or b4.toInt()).toChar())
        }

        // ISO-8859-1 turns each char from 0 to 255 back into exactly one byte, so doFinal receives
        // the decoded bytes unchanged.
        return String(cipher.doFinal(out.toString().toByteArray(Charset.forName("ISO-8859-1"))), Charsets.UTF_8)
    }

}
