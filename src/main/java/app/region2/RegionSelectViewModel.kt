/*
 * Holds the state for picking regions from two trees: a project-region tree keyed in regionMap and
 * an administrative tree keyed in adminMap, both filled by RegionLoadConsumer. Ticking a node
 * propagates the chosen flag down through the subtree and up through the ancestors. chooseList is
 * then kept as a compact list: a fully chosen parent replaces its children's entries. LiveData
 * fields publish the results. The recursive helpers in the companion object both mark trees and
 * copy chosen ids back into DictionaryCache, the same sets the loader reads to restore state.
 */
package app.region2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.ViewUtils
import app.history.ToastViewModel
import app.lazy.SynchronizedLazy
import app.util2.DictionaryCache
import choose.team.TeamPickerParts
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.entity.Region
import com.qc31.gd_gps.entity.RegionInfo

/**
 * 区域选择 ViewModel，管理项目区域和行政区域的树形数据、勾选状态
 */
class RegionSelectViewModel : ToastViewModel() {

    /**
     * Index of the last element in regionStack, kept in step by pushRegionStack.
     */
    var stackTop = 0
    /**
     * Breadcrumb path from the root to the region being viewed, ordered by increasing level.
     */
    val regionStack = ArrayList<Region>()
    val allRegions = ArrayList<RegionInfo>()
    val regionMap = LinkedHashMap<String, Region?>()
    /**
     * Selected entries from both trees, told apart by isAdmin; selectAdmin("a0") and
     * removeNonAdminChooses each clear one kind.
     */
    val chooseList = ArrayList<ChooseRegion>()

    // 项目区域数据
    val stackLive = MutableLiveData<ArrayList<Region>?>()
    val stackData: LiveData<ArrayList<Region>?> = stackLive

    val childrenLive = MutableLiveData<List<Region>?>()
    val childrenData: LiveData<List<Region>?> = childrenLive

    val chooseStatusLive = MutableLiveData<Int>()
    val chooseStatusData: LiveData<Int> = chooseStatusLive

    val chosenItemsLive = MutableLiveData<ArrayList<ChooseRegion>>()
    val chosenItemsData: LiveData<ArrayList<ChooseRegion>> = chosenItemsLive

    val hasChooseLive = MutableLiveData<Boolean>()
    val hasChooseData: LiveData<Boolean> = hasChooseLive

    val loadingLive = MutableLiveData<Int>()
    val loadingData: LiveData<Int> = loadingLive

    // 行政区域数据
    val adminLive = MutableLiveData<Admin>()
    val adminData: LiveData<Admin> = adminLive

    val allChooseLive = MutableLiveData<Boolean>()
    val allChooseData: LiveData<Boolean> = allChooseLive

    val submitLive = MutableLiveData<Boolean>()
    val submitData: LiveData<Boolean> = submitLive

    /**
     * Only the top-level administrative entries, not including "A2".
     */
    val adminFlatList = ArrayList<Admin>()
    val adminMap = LinkedHashMap<String, Admin?>()
    val rootAdmin: SynchronizedLazy<Admin?> = ViewUtils.createUnsafeLazy { TeamPickerParts(this, 27)() as Admin? }
    /**
     * Id of the administrative node being viewed; allChooseLive is only published when the changed
     * node matches it.
     */
    var currentId = "a0"

    companion object {

        /** 设置区域子节点选中状态（递归） */
        fun setChooseRecursive(list: List<Region?>?, isChoose: Boolean) {
            if (list == null) return
            for (reg in list) {
                // Null entries are skipped but do not stop the loop.
                reg?.isChoose = isChoose
                setChooseRecursive(reg?.child, isChoose)
            }
        }

        /** 递归设置层级 */
        fun setLevelRecursive(list: List<Region?>?, level: Int) {
            if (list.isNullOrEmpty()) return
            for (r in list) {
                // Each entry gets its parent's level plus one. A null entry makes its children
                // restart at level 1 through the ?: 0 fallback.
                r?.level = level + 1
                setLevelRecursive(r?.child, r?.level ?: 0)
            }
        }

        /** 递归收集已选区域ID */
        fun collectRegionIds(list: List<Region?>?) {
            if (list == null) return
            for (r in list) {
                if (r?.isChoose == true) {
                    // Both a chosen parent and its chosen children are added, so the set holds
                    // every chosen node, not a compact form.
                    DictionaryCache.pendingItems?.add(r.id)
                }
                collectRegionIds(r?.child)
            }
        }

        /** 递归收集行政区域已选ID */
        fun collectAdminCodes(list: List<Admin?>?) {
            if (list == null) return
            for (r in list) {
                if (r?.isChoose == true) {
                    DictionaryCache.pendingRecords?.add(r.id)
                }
                collectAdminCodes(r?.child)
            }
        }

        /** 判断所有子行政区域是否全选 */
        fun isAllAdminChosen(list: List<Admin?>): Boolean {
            var allChosen = true
            for (a in list) {
                // Forces the "A2" entry to chosen as a side effect, so it never makes the result
                // false. It is only reached if no unchosen entry comes before it.
                if (a?.id == "A2" && a != null) {
                    a.isChoose = true
                }
                // Null entries count as unchosen. An empty list returns true.
                if (!(a?.isChoose ?: false)) {
                    allChosen = false
                    break
                }
            }
            return allChosen
        }

        /** 递归设置行政区域全选 */
        fun setAdminChooseRecursive(region: Admin?, select: Boolean) {
            region?.isChoose = select
            region?.child?.forEach { child ->
                child?.isChoose = select
                setAdminChooseRecursive(child, select)
            }
        }
    }

    /** 递归更新祖先行政区域选中状态（向上传播） */
    fun updateAncestorAdmins(pid: String, isChoose: Boolean) {
        // Walks upward through pid links and stops at the first id that is not in adminMap or at a
        // node without a child list.
        val admin = adminMap[pid] ?: return
        if (admin.child == null) return
        // When choosing, each ancestor becomes chosen only if all of its children are; when
        // unchoosing, every ancestor on the path is cleared.
        if (isChoose) {
            admin.isChoose = isAllAdminChosen(admin.child!!)
        } else {
            admin.isChoose = false
        }
        if (admin.isProvince && currentId == admin.id) {
            allChooseLive.value = admin.isChoose
        }
        updateAncestorAdmins(admin.pid, isChoose)
    }

    /**
     * 更新父区域选中状态（向上传播）
     * 当所有子节点都选中时父节点也选中
     */
    fun updateParentRegionChoose(pid: String) {
        // Stops at the virtual root, because its pid "-2" is not a key. A non-null, empty child
        // list leaves allChosen true.
        val region = regionMap[pid] ?: return
        if (region.child == null) return
        var allChosen = true
        for (child in region.child!!) {
            if (!child.isChoose) {
                allChosen = false
                break
            }
        }
        // Unlike updateAncestorAdmins, this recomputes the flag from the children in both
        // directions.
        region.isChoose = allChosen
        updateParentRegionChoose(region.pid)
    }

    /** 应用行政区域选中结果 */
    fun applyAdminSelection(isChoose: Boolean) {
        // Copies the flags of the root's direct children onto the adminFlatList entries with the
        // same id.
        val childList = rootAdmin.value!!.child ?: emptyList<Admin?>()
        for (child in childList) {
            for (flat in adminFlatList) {
                if (child?.id == flat.id) {
                    flat.isChoose = child?.isChoose ?: false
                }
            }
        }

        if (!isChoose) {
            adminMap["a0"]?.isChoose = false
            if (currentId == "a0") {
                allChooseLive.value = false
            }
        } else {
            // The root counts as chosen when every top-level entry except "A2" is chosen.
            val allSelected = isAllAdminChosen(adminFlatList)
            adminMap["a0"]?.isChoose = allSelected
            if (currentId == "a0") {
                allChooseLive.value = allSelected
            }
        }
        submitLive.value = true
    }

    /** 将区域压入栈 */
    fun pushRegionStack(region: Region) {
        // Drops every entry at the same or a deeper level, then appends. For example, levels
        // [1,2,3] followed by a push at level 2 give [1,2], with the new region last.
        val level = region.level
        val newStack = ArrayList<Region>()
        for (r in regionStack) {
            if (r.level < level) {
                newStack.add(r)
            }
        }
        regionStack.clear()
        regionStack.addAll(newStack)
        regionStack.add(region)
        stackTop = regionStack.size - 1
        stackLive.value = regionStack
    }

    /** 检查指定ID和类型是否已在选中列表 */
    fun containsChoose(id: String?, isAdmin: Boolean): Boolean {
        // Matches on both id and isAdmin, so the same id may appear once per tree.
        for (cr in chooseList) {
            if (cr.id == id && isAdmin == cr.isAdmin) return true
        }
        return false
    }

    /** 处理根节点的选择逻辑；非根节点返回 false，空节点返回 true */
    fun handleRootChoose(region: Admin?): Boolean {
        if (region != null) {
            // Returns false only for a non-root node; a null node also returns true, which makes
            // updateChooseList stop climbing without adding anything.
            if (region.id != "a0") return false

            val children = region.child
            if (children != null) {
                for (child in children) {
                    removeChooseById(child?.id)
                }
            }
            // Replaces the root's children's entries with one entry per chosen top-level entry
            // other than "A2", without a containsChoose check.
            for (a in adminFlatList) {
                if (a.id != "A2" && a.isChoose) {
                    chooseList.add(ChooseRegion(a.id, true, a.name))
                }
            }
        }
        return true
    }

    /** 检查项目区域根节点是否已选中 */
    fun isRootChosen(): Boolean {
        val root = regionMap["-1"]
        return root != null && root.isChoose
    }

    /** 通过ID从选中列表移除 */
    fun removeChooseById(id: String?) {
        // Removes only the first entry with this id, whatever its isAdmin flag; breaking right
        // after the removal keeps the loop from iterating a changed list.
        for (cr in chooseList) {
            if (cr.id == id) {
                chooseList.remove(cr)
                break
            }
        }
    }

    /** 移除非行政区域ID选中项 */
    fun removeNonAdminChooses() {
        // Iterates a copy so that removing from chooseList does not disturb the loop.
        val copy = ArrayList<ChooseRegion?>()
        copy.addAll(chooseList)
        for (cr in copy) {
            if (cr == null || !cr.isAdmin) {
                chooseList.remove(cr)
            }
        }
    }

    /**
     * 更新行政区域选中列表
     */
    fun updateChooseList(admin: Admin, isChoose: Boolean) {
        // 清理子节点选中项
        admin.child?.let { children ->
            for (child in children) {
                // Entries two levels down are cleared as well, which covers the three-level tree
                // built by the loader.
                removeChooseById(child?.id)
                child?.child?.let { grandChildren ->
                    for (grand in grandChildren) removeChooseById(grand?.id)
                }
            }
        }

        if (isChoose) {
            // Climbs at most three levels. At each level, if the parent is already chosen, its
            // children's entries give way to the parent's own entry. The first parent that is not
            // chosen stops the climb, and the node below it is added. Reaching "a0" hands the work
            // to handleRootChoose.
            if (!handleRootChoose(admin)) {
                val parent = adminMap[admin.pid]
                if (!handleRootChoose(parent)) {
                    // For example, if choosing the last city of a province leaves the province
                    // flagged as chosen, the city entries are removed and the province's entry is
                    // added instead.
                    if (parent != null && parent.isChoose) {
                        parent.child?.let { children ->
                            for (child in children) removeChooseById(child?.id)
                        }
                        val grandParent = adminMap[parent.pid]
                        if (!handleRootChoose(grandParent)) {
                            if (grandParent != null && grandParent.isChoose) {
                                grandParent.child?.let { children ->
                                    for (child in children) removeChooseById(child?.id)
                                }
                                val greatGrand = adminMap[grandParent.pid]
                                if (!handleRootChoose(greatGrand) &&
                                    (greatGrand == null || !greatGrand.isChoose) &&
                                    !containsChoose(grandParent.id, true)
                                ) {
                                    chooseList.add(ChooseRegion(grandParent.id, true, grandParent.name))
                                }
                            } else if (!containsChoose(parent.id, true)) {
                                chooseList.add(ChooseRegion(parent.id, true, parent.name))
                            }
                        }
                    } else if (!containsChoose(admin.id, true)) {
                        // The parent is not fully chosen, so the node gets its own entry unless
                        // one already exists.
                        chooseList.add(ChooseRegion(admin.id, true, admin.name))
                    }
                }
            }
        } else {
            // Unchoosing removes the node and each ancestor's entry for up to three levels, then
            // re-adds every still-chosen child of each ancestor, skipping "A2" and the removed
            // node.
            removeChooseById(admin.id)
            val parent = adminMap[admin.pid]
            if (parent != null) {
                removeChooseById(parent.id)
                parent.child?.let { children ->
                    for (child in children) {
                        // For example, unchoosing one city of a fully listed province removes the
                        // province's entry and lists that province's other chosen cities
                        // individually.
                        if (child?.id != "A2" && child?.id != admin.id) {
                            if (child?.isChoose == true) {
                                if (!containsChoose(child.id, true)) {
                                    chooseList.add(ChooseRegion(child.id, true, child.name))
                                }
                            }
                        }
                    }
                }
                val grandParent = adminMap[parent.pid]
                if (grandParent != null) {
                    removeChooseById(grandParent.id)
                    grandParent.child?.let { children ->
                        for (child in children) {
                            if (child?.id != "A2" && child?.id != grandParent.id) {
                                if (child?.isChoose == true) {
                                    if (!containsChoose(child.id, true)) {
                                        chooseList.add(ChooseRegion(child.id, true, child.name))
                                    }
                                }
                            }
                        }
                    }
                    val greatGrand = adminMap[grandParent.pid]
                    if (greatGrand != null) {
                        removeChooseById(greatGrand.id)
                        greatGrand.child?.let { children ->
                            for (child in children) {
                                if (child?.id != "A2" && child?.id != greatGrand.id) {
                                    if (child?.isChoose == true) {
                                        if (!containsChoose(child.id, true)) {
                                            chooseList.add(ChooseRegion(child.id, true, child.name))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Posts the same list instance that keeps changing.
        chosenItemsLive.value = chooseList
    }

    /** 递归选择/取消选择区域 */
    fun chooseRegionRecursive(region: Region?, select: Boolean) {
        // Only leaves enter chooseList; inner nodes just forward to their children.
        if (region?.child.isNullOrEmpty()) {
            if (select) {
                // On select, a leaf is added only if its type is "1" and no non-admin entry for
                // its id exists yet.
                if (!containsChoose(region?.id, false) && "1" == region?.type) {
                    chooseList.add(ChooseRegion(region!!.id, region.isAdmin, region.name))
                }
            } else {
                // On unselect, only the first non-admin entry with this id is removed;
                // administrative entries with the same id stay.
                var existing: ChooseRegion? = null
                for (cr in chooseList) {
                    if (cr.id == region?.id && !cr.isAdmin) {
                        existing = cr
                        break
                    }
                }
                if (existing != null) {
                    chooseList.remove(existing)
                }
            }
        } else {
            region?.child?.forEach { child ->
                chooseRegionRecursive(child, select)
            }
        }
    }

    /** 选择/取消选择行政区域 */
    fun selectAdmin(id: String, isChoose: Boolean) {
        // Choosing or clearing the root first removes every administrative entry, leaving project
        // entries in place.
        if (id == "a0") {
            val copy = ArrayList<ChooseRegion?>()
            copy.addAll(chooseList)
            for (cr in copy) {
                if (cr != null && cr.isAdmin) {
                    chooseList.remove(cr)
                }
            }
        }
        // An unknown id returns here, after any root clearing above.
        val admin = adminMap[id] ?: return
        // Updates the ancestors first, then the subtree, then the top-level flags and the submit
        // signal through applyAdminSelection.
        updateAncestorAdmins(admin.pid, isChoose)
        setAdminChooseRecursive(admin, isChoose)
        applyAdminSelection(isChoose)
    }
}
