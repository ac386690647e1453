package app.ext

/** text cut to at most max characters, with "..." in place of the rest; null gives "". */
fun limitLength(max: Int, text: String?): String {
    if (text == null) return ""
    return if (text.length > max) text.substring(0, max) + "..." else text
}
