package com.qc31.baselibrary.base

/** Base64 text of bytes (no line breaks), as the password change sends it when pwdConvert is on. */
object Base64 {
    fun encode(data: ByteArray): String = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
}
