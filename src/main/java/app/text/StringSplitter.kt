package app.text

/** Plain string helpers shared by Java and Kotlin callers. */
object StringSplitter {
    @JvmStatic
    fun split(text: CharSequence, vararg delimiters: String): List<String> = text.split(*delimiters)

    @JvmStatic @JvmName("splitAll")
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic
    fun matchesTag(text: CharSequence, tag: CharSequence): Boolean = text.contains(tag)

    @JvmStatic
    fun isMatch(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic
    fun startsWith(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun hasPrefix(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun lastIndex(text: CharSequence): Int = text.length - 1
}
