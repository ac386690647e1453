package app.base

/** Base64 (standard alphabet, "=" padding): the shared server key is encoded with it. */
object ByteEncoder {
    private val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    /** The value of each ASCII code in the alphabet, -1 for every other byte. */
    @JvmField
    val decodeTable = ByteArray(256) { -1 }.also { table ->
        alphabet.forEachIndexed { i, c -> table[c.code] = i.toByte() }
    }

    @JvmStatic
    fun encode(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)
}
