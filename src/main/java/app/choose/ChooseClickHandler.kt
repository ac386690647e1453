/*
 * A click listener for the simple-choose activity whose caseIndex picks what a click does: 0
 * resets the chosen menus, and any other value saves them. Both branches work on the activity view
 * model's destinationList and defaultList, and both return Unit.
 */
package app.choose

import app.locale.JsonUtils
import app.locale.Logger
import app.storage.MmkvHolder
import app.util2.CarConfigSaver
import app.util2.MenuManager
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity
import android.view.View

class ChooseClickHandler(
    val activity: SimpleChooseActivity,
    val caseIndex: Int
) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        val activity = activity

        return when (caseIndex) {

            // Resets the selection to the first eight menus
            0 -> {
                com.bumptech.glide.AppSession.showToast(R.string.menus_reset, activity)

                activity.viewModel.run {
                    // Cleared first so that repeated resets do not leave duplicate entries.
                    destinationList.clear()
                    // With ten default menus, indices 0 to 7 are marked chosen and appended in
                    // order, while indices 8 and 9 are unmarked.
                    defaultList.forEachIndexed { index, bean ->
                        if (index > 7) {
                            bean.choose = false
                        } else {
                            bean.choose = true
                            destinationList.add(bean)
                        }
                    }

                    // The whole default list, unchosen entries included, goes to the adapter so
                    // every row's checked state is redrawn.
                    adapterLazy.value.accept(defaultList)
                }
                Unit
            }

            // Saves the keys of the chosen menus and publishes the selection
            else -> {
                activity.viewModel.let {
                    val keyList = ArrayList<String>()
                    val tempList = it.destinationList

                    // Sorting is skipped for zero or one entry, since their order cannot change.
                    if (tempList.size > 1) {
                        // tempList is destinationList itself, so this sort reorders the view
                        // model's list in place.
                        tempList.sortWith(
                            SortComparator(
                                1
                            )
                        )
                    }

                    Logger.log("选中的菜单===$tempList")

                    tempList.forEach {
                        keyList.add(it.key)
                    }

                    // The same JSON of keys is stored in MMKV under "menuKey" and passed to
                    // CarConfigSaver as config item 2.
                    val json = JsonUtils.toJsonString(keyList)
                    MmkvHolder.save(json, "menuKey")
                    CarConfigSaver.saveConfigItem(2, json, true)
                    val list = MenuManager.selectedMenus
                    // selectedMenus is replaced rather than merged, so afterwards it holds exactly
                    // the sorted chosen menus.
                    list.clear()
                    list.addAll(tempList)

                }
                Unit
            }

        }
    }

}
