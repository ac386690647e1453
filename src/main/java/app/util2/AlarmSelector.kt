/*
 * Holds two flattened alarm-type lists, normal and active-safety, and each method picks one by its
 * isActive flag. fillSubs fills a list with parent rows (itemType 1) followed by their child rows
 * (itemType 2). The other methods read or set isChoose on those shared rows, and a parent's state
 * is derived from its children through isParentFullyChosen. collectCheckedIds turns the chosen
 * children back into a comma-joined id string.
 */
package app.util2

import app.text.StringSplitter
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.entity.AlarmType
import java.util.Locale

class AlarmSelector {

    /**
     * Set by fillSubs; checkedCount is set by collectCheckedIds.
     */
    var childCount = 0
    var checkedCount = 0
    var activeChildCount = 0
    var activeCheckedCount = 0
    val alarmSubs = ArrayList<AlarmSub>()
    val activeAlarmSubs = ArrayList<AlarmSub>()
    /**
     * Cleared and refilled by each searchChildren call, so a result returned earlier changes too.
     */
    val searchResults = ArrayList<AlarmSub>()

    /**
     * Only ever sets isChoose to true, so earlier choices stay; parents are then recomputed from
     * their children. With ids "a,b", a parent with children a, b, c ends unchosen, and one with
     * only a and b ends chosen.
     */
    fun selectByIds(selectedIds: String, isActive: Boolean): ArrayList<AlarmSub> {
        val allList = alarmSubs
        val activeList = activeAlarmSubs

        if (isActive) {
            StringSplitter.split(selectedIds, arrayOf(",")).forEach { id ->
                activeList.forEach { item ->
                    if (id == item.id) item.isChoose = true
                }
            }
            activeList.forEach { item ->
                if (item.itemType == 1)
                    item.isChoose = isParentFullyChosen(item.id, isActive = true)
            }
        } else {
            StringSplitter.split(selectedIds, arrayOf(",")).forEach { id ->
                allList.forEach { item ->
                    if (id == item.id) item.isChoose = true
                }
            }
            allList.forEach { item ->
                if (item.itemType == 1)
                    item.isChoose = isParentFullyChosen(item.id, isActive = false)
            }
        }
        return if (isActive) activeList else allList
    }

    /**
     * Chosen children x and y build ",x,y", and substring(1) drops the leading comma to give
     * "x,y"; with none chosen it returns "" and the counter stays 0.
     */
    fun collectCheckedIds(isActive: Boolean): String {
        val listToCheck = if (isActive) activeAlarmSubs else alarmSubs
        if (isActive) activeCheckedCount = 0 else checkedCount = 0

        var result = ""
        listToCheck.forEach { item ->
            if (item.itemType == 2 && item.isChoose) {
                if (isActive) activeCheckedCount++ else checkedCount++
                result += "," + item.id
            }
        }
        return if (result.isNotEmpty()) result.substring(1) else ""
    }

    /**
     * Looks at child rows only; both sides are upper-cased with Locale.ROOT, so matching ignores
     * case the same way on any device locale.
     */
    fun searchChildren(query: String, isActive: Boolean): ArrayList<AlarmSub> {
        val resultList = searchResults
        resultList.clear()

        val sourceList = if (isActive) activeAlarmSubs else alarmSubs
        val upperQuery = query.uppercase(Locale.ROOT)

        sourceList.forEach { item ->
            if (item.itemType == 2) {
                val upperName = item.name.uppercase(Locale.ROOT)
                if (StringSplitter.contains(upperName, upperQuery)) {
                    resultList.add(item)
                }
            }
        }
        return resultList
    }

    fun allChosen(isActive: Boolean): Boolean {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        // Parent rows count too, and an empty list gives true.
        return list.all { it.isChoose }
    }

    fun noneChosen(isActive: Boolean): Boolean {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        return list.none { it.isChoose }
    }

    /**
     * A parent with no children counts as fully chosen.
     */
    fun isParentFullyChosen(parentId: String, isActive: Boolean): Boolean {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        return list.none { it.pid == parentId && !it.isChoose }
    }

    fun setAllChosen(isActive: Boolean, chosen: Boolean) {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        list.forEach { it.isChoose = chosen }
    }

    /**
     * The parent row itself keeps its old state until updateParentChosen runs.
     */
    fun setChildrenChosen(parentId: String, isActive: Boolean, chosen: Boolean) {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        list.forEach {
            if (parentId == it.pid) it.isChoose = chosen
        }
    }

    /**
     * childPid is the parent's id; the return leaves the whole function after the first matching
     * row, since forEach is inline.
     */
    fun updateParentChosen(childPid: String, isActive: Boolean) {
        val list = if (isActive) activeAlarmSubs else alarmSubs
        list.forEach {
            if (childPid == it.id) {
                it.isChoose = isParentFullyChosen(childPid, isActive)
                return
            }
        }
    }

    companion object {
        /**
         * Created once on first access, even when threads race.
         */
        val LOCK: Lazy<AlarmSelector> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlarmSelector() }

        // Flattens alarm types into parent (itemType 1) and child (itemType 2) rows
        @JvmStatic
        fun fillSubs(selector: AlarmSelector, list: ArrayList<AlarmType>, isActive: Boolean) {
            val allList = selector.alarmSubs
            val activeList = selector.activeAlarmSubs

            // Only the list being refilled is cleared; the other keeps its rows.
            if (isActive) activeList.clear() else allList.clear()

            // i numbers rows from 1 across parents and children: a first type with two children
            // gives 1, 2, 3, and the next type starts at 4.
            var i = 0
            list.forEach { parent ->
                i++
                val parentItem = AlarmSub(parent.id, parent.name, false, "A0", i, 1)
                if (isActive) activeList.add(parentItem) else allList.add(parentItem)

                parent.children.forEach { child ->
                    i++
                    val childItem = AlarmSub(child.id, child.name, false, parent.id, i, 2)
                    if (isActive) activeList.add(childItem) else allList.add(childItem)
                }
            }

            // Types with 3 and 2 children give a count of 5.
            if (isActive) selector.activeChildCount = 0 else selector.childCount = 0
            if (isActive) {
                for (parent in list) {
                    for (child in parent.children) {
                        selector.activeChildCount++
                    }
                }
            } else {
                for (parent in list) {
                    for (child in parent.children) {
                        selector.childCount++
                    }
                }
            }
        }

        /** The one selector of the app. */
        @JvmStatic
        val instance: AlarmSelector
            get() = LOCK.value

        @JvmStatic
        fun get(): AlarmSelector = LOCK.value
    }

    /** The normal and the active-safety (ADAS) alarm types, as the report pages name them. */
    val normalTypeNames: ArrayList<AlarmSub>
        get() = alarmSubs

    val adasTypeNames: ArrayList<AlarmSub>
        get() = activeAlarmSubs

    /**
     * Same list object as normalTypeNames.
     */
    val primarySubs: ArrayList<AlarmSub>
        get() = alarmSubs
}
