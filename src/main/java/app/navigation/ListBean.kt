/*
 * Holds one list entry: a title string and an integer image id.
 */
package app.navigation

data class ListBean(
    val title: String,
    val imgId: Int
)
