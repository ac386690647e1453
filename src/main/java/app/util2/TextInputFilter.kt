/*
 * Selects an InputFilter behaviour by filterMode. Returning null keeps the insert, "" drops it,
 * and any other value replaces it. Modes 0, 3 and 7 drop a lone space, 2 and 4 drop text that
 * matches a fixed set of character ranges, 5 strips whitespace, and 1, 6, 8 and 9 accept only text
 * that matches their patterns.
 */
package app.util2

import android.text.InputFilter
import android.text.Spanned
import com.qc31.gd_gps.custom.UnitEditText
import java.util.regex.Pattern

class TextInputFilter(val filterMode: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (filterMode) {
            0 -> {
                // The whole source is compared with equals, so a multi-character insert that
                // contains spaces is not dropped.
                return if (source == " ") "" else null
            }

            1 -> {
                // The anchors allow a single character only, so pasting "ab" is dropped entirely.
                // An empty source, as on deletion, returns "", which leaves the deletion
                // unchanged.
                val pattern = Pattern.compile("^[0-9A-Za-z_]$")
                val matcher = pattern.matcher(source.toString())
                return if (matcher.find()) null else ""
            }

            2 -> {
                // find searches the whole source, so one matching character anywhere drops the
                // entire insert.
                val matcher = Pattern.compile("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)").matcher(source.toString())
                return if (matcher.find()) "" else null
            }

            3 -> {
                return if (source == " ") "" else null
            }

            4 -> {
                val matcher = Pattern.compile("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)").matcher(source.toString())
                return if (matcher.find()) "" else null
            }

            5 -> {
                val sourceText = source.toString()
                val replacePattern = Pattern.compile("\\s")
                val matcher = replacePattern.matcher(sourceText)

                val sourceReplaceWhiteSpace = matcher.replaceAll("")
                // If nothing was stripped, null keeps the original along with its spans; otherwise
                // "a b" is replaced by "ab".
                if (sourceReplaceWhiteSpace.length == (end - start)) {
                    return null
                } else {
                    return sourceReplaceWhiteSpace
                }
            }

            6 -> {
                val pattern = Pattern.compile("^[a-zA-Z0-9_\\u4E00-\\u9FA5]|[@()-]+$")
                val matcher = pattern.matcher(source.toString())
                return if (matcher.find()) null else ""
            }

            7 -> {
                return if (source == " ") "" else null
            }

            8 -> {
                // Same pattern and result as mode 6.
                val pattern = Pattern.compile("^[a-zA-Z0-9_\\u4E00-\\u9FA5]|[@()-]+$")
                val matcher = pattern.matcher(source.toString())
                return if (matcher.find()) null else ""
            }

            9 -> {
                // Same pattern and result as mode 6.
                val pattern = Pattern.compile("^[a-zA-Z0-9_\\u4E00-\\u9FA5]|[@()-]+$")
                val matcher = pattern.matcher(source.toString())
                return if (matcher.find()) null else ""
            }

            else -> return UnitEditText.checkValidChars(source, start, end)
        }
    }
}
