/*
 * Holds one titled group and its entries, each a title and image resource id.
 */
package com.qc31.maplibrary.navigation

data class NavigationEntity(

    val title: String,

    val listBeans: MutableList<ListBean>

) {

    data class ListBean(

        val title: String,

        val imgId: Int
    )

}
