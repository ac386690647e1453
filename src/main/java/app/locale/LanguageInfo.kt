/*
 * Holds one selectable language's identifiers, locale parts and display data.
 */
package app.locale

data class LanguageInfo(
    val type :String,
    val lang: String,
    val country: String,
    val desc: Int,
    val trans: String
)
