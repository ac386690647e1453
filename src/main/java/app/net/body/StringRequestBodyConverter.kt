/*
 * Converts any value to a plain-text OkHttp request body by encoding the value's toString() form.
 * The encoding charset is read from the media type, with UTF-8 as the default, so the bytes match
 * the charset declared in the Content-Type.
 */
package app.net.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.network.callback.Converter

object StringRequestBodyConverter : Converter<Any?, RequestBody> {

    @JvmField
    val MEDIA_TYPE: MediaType = "text/plain; charset=UTF-8".toMediaType()

    override fun convert(value: Any?): RequestBody {
        // 如果 MediaType 中已经包含 charset 信息，则使用它，否则默认 UTF-8
        var finalCharset = Charsets.UTF_8
        var mediaType: MediaType? = MEDIA_TYPE

        if (mediaType != null) {
            val contentTypeCharset = mediaType.charset()
            if (contentTypeCharset != null) {
                finalCharset = contentTypeCharset
            } else {
                // 没有 charset 时在媒体类型后补上 charset=utf-8
                mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
            }
        }

        // 将对象转换为字符串，然后进行字节编码
        val content = value.toString()
        // A null value is encoded as the text "null", because Kotlin's toString() on a null
        // receiver returns that string.
        val bytes = content.toByteArray(finalCharset)

        // 用整个字节数组创建 RequestBody
        return bytes.toRequestBody(mediaType, 0, bytes.size)
    }
}
