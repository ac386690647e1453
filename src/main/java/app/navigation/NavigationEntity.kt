/*
 * Groups a titled section with its mutable list of ListBean entries.
 */
package app.navigation

data class NavigationEntity(
    val title: String,
    val listBeans: ArrayList<ListBean>
)
