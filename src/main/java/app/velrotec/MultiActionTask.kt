/*
 * Runs one of several deferred UI and data steps, picked by an integer kind, on a target and a
 * payload that are cast to the types each kind expects. The steps are: opening a report detail
 * screen, filling a temperature and damp chart model from dated JSON records, building a date-time
 * picker, checking that a video host can be reached, applying a login result to the function and
 * menu registries, rebuilding a team tree, and posting a team's car list. Most steps change shared
 * singletons (FunInfoRegistry, MenuManager, AppSession, VideoHostPool, MmkvHolder) or view models
 * in place. Results reach the UI through LiveData, persisted settings or follow-up network
 * requests.
 */
package app.velrotec

import app.util3.combineSources

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.EntityMapper
import app.callbacks.FunInfoRegistry
import app.choose2.ChooseCarRepository
import app.choose2.SelectedCarsViewModel
import app.core.ServerUrls
import app.core.VideoHostPool
import app.di.ViewUtils
import app.dialog.TimeRangeDialog
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.realvideo.RealPlayViewModel
import app.storage.MmkvHolder
import app.temp.chart.TempDampChartViewModel
import app.util2.AppUtils
import app.util2.CarConfigCallback
import app.util2.MenuManager
import app.util2.MenuNoComparator
import app.util2.ResultConsumer
import app.util3.createMapper
import choose.team.TeamViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.ListItem
import com.qc31.gd_gps.entity.LoginEntity
import com.qc31.gd_gps.entity.Menu
import com.qc31.gd_gps.entity.MenuCfg
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.entity.VelroTec
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.ui.main.report.speed.VelroTecDetailActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity
import picker.DateTimePickerDialog

/**
 * A no-argument function object, so it can be handed to anything that runs a `() -> Any?`. The
 * value of kind decides how target and payload are cast, and a mismatched pair fails with
 * ClassCastException. Kinds 0 to 5 have their own branches, and any other value falls through to
 * the team-cars branch. Only kind 2 returns a useful value, the picker dialog. Every other branch
 * returns Unit.
 */
class MultiActionTask(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * A single when expression dispatches on kind. Each branch casts target and payload itself, so
     * the same instance can carry unrelated object types.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as VelroTecInfoActivity).let { self ->
                    val item = payload as VelroTec
                    // The detail screen gets only the plate, under the "title" extra. Nothing else
                    // about the record is passed on.
                    val intent = Intent(self, VelroTecDetailActivity::class.java)
                    intent.putExtra("title", item.plate)
                    self.startActivity(intent)
                }
                Unit
            }
            1 -> {
                (target as HashMap<String, Any>).let { map ->
                    val vm = payload as TempDampChartViewModel
                    // Keys are visited in ascending string order, so the labels in listItems
                    // follow that order.
                    for (key in map.keys.sorted()) {
                        // A key whose value is null or missing is skipped. The value is cast
                        // unchecked to a list of JSON strings.
                        val dateData = map[key] as ArrayList<String>? ?: continue
                        // Labels stop being added once listItems holds 7 entries: sizes 0 through
                        // 6 still pass, so at most 7 dates are kept. listItems is not cleared
                        // here, so entries already present count toward that limit.
                        if (vm.listItems.size > 6) continue
                        // The first five characters of the key are dropped to form the label. The
                        // same label is then the key for both cache and itemsByType.
                        val dateLabel = key.substring(5)
                        vm.listItems.add(dateLabel)
                        vm.cache[dateLabel] = dateData
                    }

                    val allRecords = ArrayList<ListItem>()
                    for (dateLabel in vm.listItems) {
                        val cached = vm.cache[dateLabel]
                        // A label with a missing or empty cache entry still gets an empty record
                        // list, so it stays selectable.
                        val dateRecords = if (cached.isNullOrEmpty()) ArrayList() else {
                            val raw = cached as ArrayList<String>?
                            val items = ArrayList<ListItem>()
                            raw?.forEach { json ->
                                val map = JsonUtils.fromJsonMap(json)
                                var time = map["time"].toString()
                                // Times longer than five characters lose their first five. Shorter
                                // values are kept as they are.
                                if (time.length > 5) time = time.substring(5)
                                val pairs = ArrayList<KeyValue>()
                                for (type in vm.typeInfos) {
                                    // One KeyValue per configured type, in typeInfos order. A
                                    // missing "v<typeId>" field becomes "0". Each value is cast to
                                    // String, so a non-string JSON value would fail here.
                                    pairs.add(KeyValue(type.typeId, (map["v" + type.typeId] ?: "0") as String))
                                }
                                // Metres to kilometres, fractions kept: 1500 gives 1.5
                                val mileage = ((map["mile"] ?: "0") as String).toInt() / 1000f
                                // A missing "s" field counts as speed 0. The value must be a
                                // numeric string.
                                val speed = ((map["s"] ?: "0") as String).toFloat()
                                items.add(ListItem(time, mileage, speed, pairs))
                            }
                            items
                        }
                        allRecords.addAll(dateRecords)
                        // Each date label maps to its parsed records, which showChartForType and
                        // showListForType look up below.
                        vm.itemsByType[dateLabel] = dateRecords
                    }
                    // The all-dates label goes in at index 0 only after the loop, so it is never
                    // parsed as a date. For example, three dates give four entries with the all
                    // label first.
                    vm.listItems.add(0, vm.allLabel)
                    // The label list is pushed to the chart only when the current selection is the
                    // all-dates view.
                    if (vm.selectedType == vm.allLabel) {
                        vm.chartLive.postValue(vm.listItems)
                    }
                    // Both refreshes run after itemsByType is filled, so the current selection
                    // finds its records.
                    vm.showChartForType(vm.selectedType)
                    vm.showListForType(vm.selectedType)
                    Unit
                }
            }
            2 -> {
                // The picker reports through the TimeRangeDialog's dismiss listener, so the chosen
                // time reaches that dialog.
                val listener = (payload as TimeRangeDialog).dismissListener
                val dialog = DateTimePickerDialog(target as Context, listener)
                // Show all six wheels
                if (dialog.mInitialized && dialog.mDialog != null) {
                    dialog.mTimeFlags = 7
                    dialog.mYearPicker.visibility = View.VISIBLE
                    dialog.mHourPicker.visibility = View.VISIBLE
                    dialog.mMonthPicker.visibility = View.VISIBLE
                    dialog.mDayPicker.visibility = View.VISIBLE
                    dialog.mMinutePicker.visibility = View.VISIBLE
                    dialog.mSecondPicker.visibility = View.VISIBLE
                }
                dialog
            }
            3 -> {
                (target as RealPlayViewModel).let { vm ->
                    val reachable = AppUtils.isHostReachable(vm.videoHost.port, vm.videoHost.ip)
                    // The result is written back into the shared pool entry at the host's index
                    // before branching, so other readers of VideoHostPool see whether this host
                    // answered.
                    VideoHostPool.hosts[vm.videoHost.index].client = reachable
                    if (reachable) {
                        // The payload string is parsed only when the host answered.
                        vm.parsePass(payload as String)
                    } else {
                        val url = VideoHostPool.buildHostUrl(vm.videoHost)
                        // With no application context set, this throws instead of showing the
                        // message.
                        val context = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        val unavailable = context.getString(R.string.talk_host_message)
                        // The toast shows the host URL on the first line and the localised message
                        // on the second.
                        vm.showToast("$url\n$unavailable")
                        // Runs on the worker thread that loadVideoPass starts, so the list is posted.
                        vm.videoListLiveData.postValue(ArrayList())
                    }
                }
                Unit
            }
            4 -> {
                val self = target as String
                // Only the exact string "car" takes the per-car branch. Any other target runs the
                // menu rebuild.
                val isCar = self == "car"
                val payloadEntity = payload as LoginEntity
                if (isCar) {
                    val carId = payloadEntity.carId
                    // The selected function list is reset to the registry defaults before the
                    // car's own configuration arrives.
                    FunInfoRegistry.selectedItems.run { clear(); addAll(FunInfoRegistry.defaultItems) }
                    val carConfigSource = ViewUtils.getApiClient().timedApi.getCfgByCar(carId)
                    // The car configuration request is combined with itself, mapped by
                    // EntityMapper.carConfig, and handed to two CarConfigCallback instances for
                    // this carId, built with 0 and 1, as the two subscribe handlers.
                    combineSources(carConfigSource, carConfigSource)
                        .map(EntityMapper.carConfig)
                        .subscribe(
                            CarConfigCallback(carId, 0),
                            CarConfigCallback(carId, 1)
                        )
                    val appActionIds = payloadEntity.appActionIds
                    // A null or empty action list turns off both video flags. Otherwise each flag
                    // follows whether the list contains its action id.
                    if (appActionIds.isNullOrEmpty()) {
                        com.bumptech.glide.AppSession.hasRealVideo = false
                        com.bumptech.glide.AppSession.hasHistoryVideo = false
                    } else {
                        com.bumptech.glide.AppSession.hasRealVideo = appActionIds.contains("video_real")
                        com.bumptech.glide.AppSession.hasHistoryVideo = appActionIds.contains("video_his")
                    }
                } else {
                    // A null menuIds skips every built-in menu group below, but custom menus and
                    // the config request still run.
                    val menuByNo = payloadEntity.menuIds
                    // The primary list is emptied and every registry item unchosen, so choices
                    // come only from the stored list or the first-run defaults below.
                    FunInfoRegistry.primaryItems.clear()
                    FunInfoRegistry.itemsByKey.values.forEach { it.isChoose = false }
                    // An empty string means no function list has been saved under "InfoKey" yet.
                    val oldJson = MmkvHolder.getString("InfoKey", "")
                    if (oldJson.isEmpty()) {
                        // Runs once. The flag is cleared in memory and in storage, so later runs
                        // with no saved list skip the defaults.
                        if (FunInfoRegistry.infoFirst) {
                            FunInfoRegistry.infoFirst = false
                            MmkvHolder.put(false, "info_first")
                            // These five registry keys start out chosen. A key missing from the
                            // registry is skipped through the safe call.
                            FunInfoRegistry.itemsByKey.get("204")?.isChoose = true
                            FunInfoRegistry.itemsByKey.get("916")?.isChoose = true
                            FunInfoRegistry.itemsByKey.get("FunTalk")?.isChoose = true
                            FunInfoRegistry.itemsByKey.get("FunNavi")?.isChoose = true
                            FunInfoRegistry.itemsByKey.get("FunCall")?.isChoose = true
                            // The whole registry, with the defaults marked, is saved under
                            // "InfoKey".
                            MmkvHolder.put(
                                JsonUtils.toJsonString(FunInfoRegistry.itemsByKey.values),
                                "InfoKey"
                            )
                        }
                        // With no saved list, every registry item becomes primary, whether or not
                        // this was the first run.
                        FunInfoRegistry.primaryItems.addAll(FunInfoRegistry.itemsByKey.values)
                    }else{
                        // The stored format is told apart by a substring test on the raw JSON. Any
                        // text containing "a", "c" and "d" is read as a Menu list, and anything
                        // else as FunInfo.
                        val oldInfos = if (oldJson.contains("a") && oldJson.contains("c") && oldJson.contains("d")) {
                            val menuItems = JsonUtils.fromJsonList(oldJson, Menu::class.java)
                            val infoList = ArrayList<FunInfo>()
                            for (menu in menuItems) {
                                // Menu's a, c and d fields go positionally into the FunInfo
                                // constructor.
                                infoList.add(FunInfo(menu.a, menu.c, menu.d))
                            }
                            infoList
                        } else {
                            JsonUtils.fromJsonList(oldJson, FunInfo::class.java)
                        }
                        //提取key
                        val keyList = FunInfoRegistry.itemsByKey.keys
                        FunInfoRegistry.extraItems.clear()
                        // Collects registry keys that no stored item has. For each key this scans
                        // the whole stored list, so cost grows with keys times stored items.
                        for (k in keyList) {
                            var contains = false
                            for (item in oldInfos) {
                                if (item.key == k) {
                                    contains = true
                                    break
                                }
                            }
                            if (!contains) {
                                FunInfoRegistry.extraItems.add(k)
                            }
                        }
                        // Stored items come first, ahead of any deduplication.
                        FunInfoRegistry.primaryItems.addAll(oldInfos)
                    }
                    // toSet keeps the first occurrence of each item in order, as judged by FunInfo
                    // equality, and the primary list is refilled from it in place.
                    FunInfoRegistry.primaryItems.toSet().toMutableList().let {
                        FunInfoRegistry.primaryItems.clear()
                        FunInfoRegistry.primaryItems.addAll(it)
                    }

                    FunInfoRegistry.selectedItems.clear()
                    for (item in FunInfoRegistry.primaryItems) {
                        // FunNavi and FunCall are always kept. FunTalk needs menu id "106". Any
                        // other item is kept only when its key is among the menu ids, and a null
                        // menu list keeps only the first three cases.
                        if (
                            (item.key == "FunTalk" && menuByNo != null && menuByNo.contains("106")) ||
                            item.key == "FunNavi" ||
                            item.key == "FunCall" ||
                            (menuByNo != null && menuByNo.contains(item.key))
                        ) {
                            FunInfoRegistry.selectedItems.add(item)
                        }
                    }

                    for (k in FunInfoRegistry.extraItems) {
                        if (
                            (k == "FunTalk" && menuByNo != null && menuByNo.contains("106")) ||
                            k == "FunCall" ||
                            k == "FunNavi"
                        ) {
                            // Extra keys follow the same rule as primary items, but the FunInfo
                            // comes from the registry, so the non-null assertion needs the key to
                            // exist there.
                            FunInfoRegistry.selectedItems.add(FunInfoRegistry.itemsByKey[k]!!)
                        } else if (menuByNo != null && menuByNo.contains(k)) {
                            FunInfoRegistry.selectedItems.add(FunInfoRegistry.itemsByKey[k]!!)
                        }
                    }
                    // Counts only selected items that are marked chosen. Items kept by the rules
                    // but unchosen do not count.
                    FunInfoRegistry.selectedCount =
                        FunInfoRegistry.selectedItems.filter { it.isChoose }.size
                    // The selected list replaces the saved one, so the next run starts from this
                    // filtered list.
                    MmkvHolder.put(
                        JsonUtils.toJsonString(FunInfoRegistry.selectedItems),
                        "InfoKey"
                    )

                    // All three menu collections are cleared so that only this login's ids fill
                    // them. remoteMenus is not cleared here.
                    MenuManager.enabledMenuKeys.clear()
                    MenuManager.allMenus.clear()
                    MenuManager.pendingMenus.clear()
                    // Stays 0 when no built-in menu is added, so custom menus then number from 1.
                    var remoteIndex = 0
                    val remoteMenus = MenuManager.remoteMenus
                    if (menuByNo != null) {
                        // Every id the server sent is enabled, even ids that get no group entry
                        // below.
                        MenuManager.enabledMenuKeys.addAll(menuByNo)
                        val trackItems = ArrayList<String>()
                        for (item in menuByNo) {
                            // Ids are grouped by their first character, "1", "2" or "9".
                            if (item.substring(0, 1) == "1") trackItems.add(item)
                        }
                        val voiceItems = ArrayList<String>()
                        for (item in menuByNo) {
                            if (item.substring(0, 1) == "2") voiceItems.add(item)
                        }
                        val videoItems = ArrayList<String>()
                        for (item in menuByNo) {
                            if (item.substring(0, 1) == "9") videoItems.add(item)
                        }
                        // The first group is built only when the bare id "1" is present. Each
                        // present id becomes a MenuNo appended to both this group and allMenus, in
                        // the order of these checks, not in id order.
                        if (menuByNo.contains("1")) {
                            // Both video flags are reset here, and only ids "106" and "107" below
                            // set them back to true.
                            com.bumptech.glide.AppSession.hasRealVideo = false
                            com.bumptech.glide.AppSession.hasHistoryVideo = false
                            val trackNoList = ArrayList<MenuNo>()
                            if (trackItems.contains("109")) {
                                val menuNo = MenuNo("109", 0)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("101")) {
                                val menuNo = MenuNo("101", 1)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("102")) {
                                val menuNo = MenuNo("102", 13)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("111")) {
                                val menuNo = MenuNo("111", 52)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("104")) {
                                val menuNo = MenuNo("104", 2)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("105")) {
                                val menuNo = MenuNo("105", 5)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("106")) {
                                val menuNo = MenuNo("106", 3)
                                com.bumptech.glide.AppSession.hasRealVideo = true
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("107")) {
                                val menuNo = MenuNo("107", 4)
                                com.bumptech.glide.AppSession.hasHistoryVideo = true
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("110")) {
                                val menuNo = MenuNo("110", 50)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("103")) {
                                val menuNo = MenuNo("103", 8)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("108")) {
                                val menuNo = MenuNo("108", 6)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("112")) {
                                val menuNo = MenuNo("112", 67)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("113")) {
                                val menuNo = MenuNo("113", 73)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("114")) {
                                val menuNo = MenuNo("114", 74)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("115")) {
                                val menuNo = MenuNo("115", 75)
                                trackNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            // An empty group is not added to pendingMenus. The same holds for
                            // every group below.
                            if (trackNoList.size > 0) MenuManager.pendingMenus.add(
                                AllMenuCfg(R.string.menu_group_track, trackNoList)
                            )
                        }

                        // Id "2" enables three groups: voice, then two settings groups, each
                        // filled from its own fixed id list.
                        if (menuByNo.contains("2")) {
                            val voiceNoList = ArrayList<MenuNo>()
                            if (voiceItems.contains("201")) {
                                val menuNo = MenuNo("201", 14)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("202")) {
                                val menuNo = MenuNo("202", 15)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("203")) {
                                val menuNo = MenuNo("203", 16)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("204")) {
                                val menuNo = MenuNo("204", 25)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("206")) {
                                val menuNo = MenuNo("206", 30)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("205")) {
                                val menuNo = MenuNo("205", 17)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("212")) {
                                val menuNo = MenuNo("212", 26)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("213")) {
                                val menuNo = MenuNo("213", 40)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("214")) {
                                val menuNo = MenuNo("214", 24)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("217")) {
                                val menuNo = MenuNo("217", 31)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("219")) {
                                val menuNo = MenuNo("219", 36)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("220")) {
                                val menuNo = MenuNo("220", 38)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("218")) {
                                val menuNo = MenuNo("218", 32)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("221")) {
                                val menuNo = MenuNo("221", 39)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("222")) {
                                val menuNo = MenuNo("222", 37)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("215")) {
                                val menuNo = MenuNo("215", 33)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("223")) {
                                val menuNo = MenuNo("223", 35)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("224")) {
                                val menuNo = MenuNo("224", 18)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("216")) {
                                val menuNo = MenuNo("216", 34)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("225")) {
                                val menuNo = MenuNo("225", 27)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("226")) {
                                val menuNo = MenuNo("226", 58)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("227")) {
                                val menuNo = MenuNo("227", 59)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("231")) {
                                val menuNo = MenuNo("231", 68)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("232")) {
                                val menuNo = MenuNo("232", 69)
                                voiceNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (voiceNoList.size > 0) MenuManager.pendingMenus.add(
                                AllMenuCfg(R.string.menu_group_voice, voiceNoList)
                            )
                            // The first settings group is filled only inside the "2" block, so its
                            // ids are ignored without "2".
                            val settingList = ArrayList<MenuNo>()
                            if (menuByNo.contains("207")) {
                                val menuNo = MenuNo("207", 20)
                                settingList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("229")) {
                                val menuNo = MenuNo("229", 61)
                                settingList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("233")) {
                                val menuNo = MenuNo("233", 70)
                                settingList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("234")) {
                                val menuNo = MenuNo("234", 71)
                                settingList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("235")) {
                                val menuNo = MenuNo("235", 72)
                                settingList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (settingList.isNotEmpty()) MenuManager.pendingMenus.add(
                                AllMenuCfg(R.string.menu_group_settings, settingList)
                            )
                            // The second settings group follows the same pattern, also only inside
                            // the "2" block.
                            val settingList2 = ArrayList<MenuNo>()
                            if (menuByNo.contains("208")) {
                                val menuNo = MenuNo("208", 19)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("209")) {
                                val menuNo = MenuNo("209", 21)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("210")) {
                                val menuNo = MenuNo("210", 22)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("211")) {
                                val menuNo = MenuNo("211", 23)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("228")) {
                                val menuNo = MenuNo("228", 60)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("230")) {
                                val menuNo = MenuNo("230", 63)
                                settingList2.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (settingList2.isNotEmpty()) MenuManager.pendingMenus.add(
                                AllMenuCfg(R.string.menu_group_settings2, settingList2)
                            )
                        }

                        // The video group needs the bare id "9", like the other groups need "1"
                        // and "2".
                        if (menuByNo.contains("9")) {
                            val videoNoList = ArrayList<MenuNo>()
                            if (menuByNo.contains("901")) {
                                val menuNo = MenuNo("901", 45)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("914")) {
                                val menuNo = MenuNo("914", 54)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("902")) {
                                val menuNo = MenuNo("902", 29)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("903")) {
                                val menuNo = MenuNo("903", 44)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("905")) {
                                val menuNo = MenuNo("905", 7)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("909")) {
                                val menuNo = MenuNo("909", 28)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("910")) {
                                val menuNo = MenuNo("910", 48)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("911")) {
                                val menuNo = MenuNo("911", 49)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("912")) {
                                val menuNo = MenuNo("912", 51)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("907")) {
                                val menuNo = MenuNo("907", 41)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("906")) {
                                val menuNo = MenuNo("906", 42)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("908")) {
                                val menuNo = MenuNo("908", 43)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("913")) {
                                val menuNo = MenuNo("913", 53)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("915")) {
                                val menuNo = MenuNo("915", 55)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("916")) {
                                val menuNo = MenuNo("916", 62)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("917")) {
                                val menuNo = MenuNo("917", 64)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("918")) {
                                val menuNo = MenuNo("918", 65)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (menuByNo.contains("919")) {
                                val menuNo = MenuNo("919", 66)
                                videoNoList.add(menuNo)
                                MenuManager.allMenus.add(menuNo)
                            }
                            if (videoNoList.size > 0) MenuManager.pendingMenus.add(
                                AllMenuCfg(R.string.menu_group_video, videoNoList)
                            )
                        }
                    }
                    // Sorting is skipped for zero or one entry. The order comes from
                    // MenuNoComparator.
                    if (MenuManager.allMenus.size > 1) {
                        MenuManager.allMenus.sortWith(MenuNoComparator())
                    }

                    if (MenuManager.allMenus.isNotEmpty()) {
                        // Custom menus are numbered on from the no of the entry the comparator
                        // placed last. For example, if that entry has no 75, custom menus get 76,
                        // 77 and so on through the prefix increment below.
                        remoteIndex = MenuManager.allMenus.last().no
                    }
                    val customMenus = payloadEntity.extmenus
                    if (customMenus != null && customMenus.isNotEmpty()) {
                        // Old remote entries are dropped only when new custom menus arrive.
                        // Otherwise the previous remoteMenus stay and are merged into menuLookup
                        // below.
                        remoteMenus.clear()

                        val customItems = ArrayList<MenuNo>()
                        for (cm in customMenus) {
                            // Each placeholder in the link is replaced by the matching session
                            // value, one after another. A link without placeholders passes through
                            // unchanged.
                            val url = cm.link.replace("{username}", com.bumptech.glide.AppSession.account).replace(
                                "{password}",
                                com.bumptech.glide.AppSession.password
                            ).replace("{password_md5}", com.bumptech.glide.AppSession.encryptedPassword)
                                .replace("{sessionId}", com.bumptech.glide.AppSession.sessionId)
                            // The icon path is appended to the base server URL with a "/" between
                            // them.
                            val icon = ServerUrls.baseServerUrl + "/" + cm.bicon
                            // Custom ids are enabled alongside the built-in ones, so lookups treat
                            // them alike.
                            MenuManager.enabledMenuKeys.add(cm.id)
                            // The same id keys remoteMenus and the new MenuNo, which lets
                            // menuLookup resolve a custom entry to its name, icon and link.
                            remoteMenus[cm.id] = MenuCfg(cm.id, 0, 0, cm.name, icon, url)
                            val item = MenuNo(cm.id, ++remoteIndex)
                            customItems.add(item)
                            MenuManager.allMenus.add(item)
                        }

                        if (customItems.size > 0) MenuManager.pendingMenus.add(
                            AllMenuCfg(R.string.menu_group_custom, customItems)
                        )
                    }

                    // The lookup is rebuilt with the static configs first and remote menus last,
                    // so a remote entry replaces a static one with the same id.
                    MenuManager.menuLookup.clear()
                    if (MenuManager.menuConfigs.isNotEmpty()) MenuManager.menuLookup.putAll(
                        MenuManager.menuConfigs
                    )
                    if (!remoteMenus.isEmpty()) MenuManager.menuLookup.putAll(remoteMenus)

                    // The flag is true only when menuIds exists and contains "homeData". A null
                    // list gives false.
                    com.bumptech.glide.AppSession.hasHomeData = payloadEntity.menuIds?.contains("homeData") == true
                    val appConfigSource = ViewUtils.getApiClient().timedApi.getCfg()
                    // The app config request runs after the menus are rebuilt. Its mapped result
                    // goes to CONFIG_LOADED, and the second handler is CONFIG_FALLBACK.
                    combineSources(appConfigSource, appConfigSource)
                        .map(EntityMapper.appConfig)
                        .subscribe(ResultConsumer.CONFIG_LOADED, ResultConsumer.CONFIG_FALLBACK)
                }
                Unit
            }
            // Rebuilds the team tree from a flat list. Each team is keyed by id, and child ids are
            // grouped under their parent id.
            5 -> (target as TeamViewModel).let { vm ->
                val source = payload as ArrayList<TeamInfo>
                val existingParents = ArrayList<String>()
                // Roots and groups are rebuilt from scratch, but teamsById is not cleared, so
                // teams from earlier loads stay.
                vm.rootTeams.clear()
                vm.teamsByGroup.clear()
                for (team in source) {
                    vm.teamsById[team.teamId] = team
                    // Children keep their input order under each parent id. A parent seen for the
                    // first time gets a new list.
                    val list = vm.teamsByGroup[team.pid] ?: ArrayList()
                    list.add(team.teamId)
                    vm.teamsByGroup[team.pid] = list
                    // Despite its name, this list holds every team id in the input. A team is a
                    // root when its parent id is not among them.
                    existingParents.add(team.teamId)
                }
                for (team in source) {
                    // For example, team A with pid "0" and team B with pid "A": no team has id
                    // "0", so only A is a root. The contains check scans the list, so cost grows
                    // with the square of the team count.
                    if (!existingParents.contains(team.pid)) {
                        vm.rootTeams.add(team.teamId)
                    }
                }
                // Navigation history is cleared before the current team reloads, so earlier steps
                // no longer apply to the new tree.
                vm.history.clear()
                vm.showDefaultMessage()
                // Reloads the view model's current team from the new tables, passing false.
                vm.loadTeams(vm.currentTeamId, false)
                Unit
            }
            else -> {
                val items = target as TeamCars
                val vm = payload as SelectedCarsViewModel
                // The repository loads the team's cars according to the selection screen's video
                // mode before the list is built from it.
                ChooseCarRepository.loadTeamCars(items, vm.videoMode)
                // postValue lets this branch run off the main thread. The list is built for the
                // view model's current team.
                vm.carsLiveData.postValue(ChooseCarRepository.buildTeamList(vm.currentTeamId))
                // Loading ends only after the car list is posted.
                vm.setLoading(false)
                Unit
            }
        }
    }
}
