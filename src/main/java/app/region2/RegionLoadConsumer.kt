/*
 * Turns a loaded region list into the selection trees held by a RegionSelectViewModel: mode 0
 * builds the administrative tree, and any other mode builds the project tree. Both branches clear
 * the loading flag, post a result code to loadingLive, register every node in the owner's lookup
 * map and restore each node's chosen state from DictionaryCache. The project branch then hands its
 * root to pushRegionStack and updateParentRegionChoose, so the tree must be fully linked before
 * those calls.
 */
package app.region2

import app.rx.Consumer2
import app.listener2.AppContextHolder
import app.locale.Logger
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.AdminRegion
import com.qc31.gd_gps.entity.Region
import com.qc31.gd_gps.entity.RegionInfo

/**
 * @description 区域加载完成回调
 *
 * mode=0: 行政区域加载完成
 * 其他: 项目区域加载完成（默认）
 */
class RegionLoadConsumer(
    private val owner: RegionSelectViewModel,
    private val mode: Int
) : Consumer2<Any?> {

    override fun accept(data: Any?) {
        when (mode) {
            // Only mode decides which element type the list is treated as; the list's contents are
            // not checked here.
            0 -> handleAdminRegions(data as ArrayList<AdminRegion>)
            else -> handleProjectRegions(data as ArrayList<RegionInfo>)
        }
    }

    /** 处理行政区域加载结果 */
    @Suppress("UNCHECKED_CAST")
    private fun handleAdminRegions(result: ArrayList<AdminRegion>) {
        owner.setLoading(false)
        if (result.isEmpty()) {
            // An empty result posts 4 and leaves the tree untouched, while a non-empty one posts
            // 3.
            owner.loadingLive.value = 4
            return
        }
        owner.loadingLive.value = 3

        // The top level holds the "A2" entry first and then one entry per result item, all with
        // pid "a0", so ancestor walks end at the root registered below.
        val children = ArrayList<Admin>()
        val countryChoose = DictionaryCache.pendingRecords.contains("A2")
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        children.add(
            Admin(
                countryChoose, "A2", "a0",
                context.getString(R.string.utils_region_select_country),
                true, ArrayList<Admin>()
            )
        )
        owner.adminMap["A2"] = children[0]

        // Each result item holds provinceChildren, and each of those holds cityChildren. A node's
        // pid is its parent's code, and cities get no child list. Only the top-level entries from
        // result go into adminFlatList, so "A2" is never part of it.
        for (r in result) {
            val sub = ArrayList<Admin>()
            r.provinceChildren?.forEach { p ->
                val cityList = ArrayList<Admin>()
                p.cityChildren?.forEach { c ->
                    val city = Admin(DictionaryCache.pendingRecords.contains(c.code),
                        c.code, p.code, c.name, false, null)
                    cityList.add(city)
                    owner.adminMap[c.code] = city
                }
                val prov = Admin(DictionaryCache.pendingRecords.contains(p.code),
                    p.code, r.code, p.name, false, cityList)
                sub.add(prov)
                owner.adminMap[p.code] = prov
            }
            val province = Admin(DictionaryCache.pendingRecords.contains(r.code),
                r.code, "a0", r.name, true, sub)
            children.add(province)
            owner.adminFlatList.add(province)
            owner.adminMap[r.code] = province
        }

        (owner.rootAdmin.value!!.child as MutableList<Admin>).addAll(children)
        owner.adminMap["a0"] = owner.rootAdmin.value!!
        owner.adminLive.value = owner.rootAdmin.value

        // allChooseLive is true only when every top-level entry is chosen, and it is published
        // only while the root is the current node.
        if (owner.currentId == "a0") {
            var allChosen = true
            for (a in owner.adminFlatList) {
                if (!a.isChoose) {
                    allChosen = false
                    break
                }
            }
            owner.allChooseLive.value = allChosen
        }
    }

    /** 处理项目区域加载结果 */
    @Suppress("UNCHECKED_CAST")
    private fun handleProjectRegions(result: ArrayList<RegionInfo>) {
        owner.setLoading(false)
        if (result.isEmpty()) {
            owner.loadingLive.value = 2
            return
        }
        owner.loadingLive.value = 1

        owner.allRegions.clear()
        owner.allRegions.addAll(result)

        val roots = ArrayList<Region>()

        // 虚拟根节点
        val rootChoose = DictionaryCache.pendingItems.contains("-1")
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        // The virtual root has pid "-2", which is never a key, so the steps below leave it as the
        // only top-level node.
        owner.regionMap["-1"] = Region(
            false,
            rootChoose,
            "-1", "-2",
            context.getString(R.string.utils_region_select_root),
            "0", null, 0
        )

        // 转换区域并建立映射
        for (r in result) {
            owner.regionMap[r.id] = Region(
                false,
                DictionaryCache.pendingItems.contains(r.id),
                r.id, r.pid, r.name, r.type, null
            )
        }

        // 将无父节点的转为根下一级
        for (k in owner.regionMap.keys) {
            // Any region whose pid is not a key moves under the virtual root. For example, {id
            // "5", pid "9"} with no "9" loaded gets pid "-1". The level written here is later
            // replaced by setLevelRecursive.
            val region = owner.regionMap[k]
            if (region != null && region.pid != "-2" && !owner.regionMap.containsKey(region.pid)) {
                region.level = 1
                region.pid = "-1"
                region.isChoose = DictionaryCache.pendingItems.contains(region.id)
            }
        }

        // 构建树结构
        for (k in owner.regionMap.keys) {
            // Keys iterate in insertion order, so the root comes first and siblings keep the order
            // of result. Parent child lists are created on first use.
            val region = owner.regionMap[k]
            val pid = region?.pid
            if (pid.isNullOrEmpty() || !owner.regionMap.containsKey(pid)) {
                roots.add(region!!)
            } else {
                val parent = owner.regionMap[pid]
                if (parent?.child == null) {
                    parent?.child = ArrayList()
                }
                (parent!!.child as MutableList<Region>).add(region!!)
            }
        }
        // Levels start at 1: the root gets 1, its children get 2, and so on.
        RegionSelectViewModel.setLevelRecursive(roots, 0)

        owner.childrenLive.value = owner.regionMap["-1"]?.child
        owner.pushRegionStack(owner.regionMap["-1"]!!)
        // The root becomes chosen when all of its children are; with no child list, it keeps its
        // pending state.
        owner.updateParentRegionChoose("-1")
        Logger.log("**************" + owner.isRootChosen())
        owner.hasChooseLive.value = owner.isRootChosen()
    }
}
