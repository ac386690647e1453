/*
 * Runs one loading step chosen by kind. Kinds 0 and 1 take TempDay records and a list of known
 * types. They add any unseen type to that list, group the records by day in the view model,
 * publish the type list to DictionaryCache and then fire one day-stats request per day. Kind 2
 * uploads the view model's photos as multipart parts. Any other kind checks whether the video host
 * is reachable, records this in VideoHostPool, and either queries videos or posts a disconnect
 * message.
 */
package sensor.damp

import app.api.ApiClient
import app.api.ApiConfig
import app.privira.VideoQueryModel
import app.core.VideoHostPool
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.temp.chart.ListResultConsumer
import app.temp.chart.SensorDataViewModel
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.entity.TempDay
import com.qc31.gd_gps.entity.TypeInfo
import fee.FeeRequestCallback
import fee.PhotoViewModelBase
import okhttp3.MultipartBody
import app.rx.ScopedObservable
import java.io.Serializable

class DampDataLoader(
	val input: Any?,
	val param: Serializable?,
	val owner: Any?,
	val kind: Int,
) : () -> Unit {

	override fun invoke() {
		when (kind) {
			0 -> {
				val list = input as ArrayList<TempDay>
				val routeList = param as ArrayList<TypeInfo>
				val viewModel = owner as DampViewModel

				list.forEach {
					// Records with no day or no type are skipped, so they neither add a type nor
					// join a day group.
					if (it.day == null || it.typeId == null) return@forEach
					// 生成routeList
					val exist = routeList.any { item ->
						it.typeId == item.typeId
					}
					// Each typeId is added once; records whose type is already in routeList,
					// including entries passed in, add nothing.
					if (!exist) {
						// The name is the cfg JSON's "name" entry as text, or empty when cfg is
						// null or has no name; malformed JSON makes Gson throw.
						val name = if (null == it.cfg) ""
						else {
							val map: Map<String, Any?> = JsonUtils.gson.fromJson(it.cfg,
								object : TypeToken<Map<String, Any?>>() {}.type
							)
							val name = map["name"] ?: ""
							name.toString()
						}
						routeList.add(TypeInfo(it.typeId, name))
					}
				}
				// 别归类
				routeList.forEach { typeInfo ->
					list.forEach { item ->
						if (item.day == null) return@forEach
						// Records are appended in routeList order, so within a day they come
						// grouped by type and then in their order in the input list.
						if (item.typeId == typeInfo.typeId) {
							val d =
								viewModel.dayGroups[item.day!!]
							if (d == null) {
								viewModel.dayGroups[item.day!!] =
									arrayListOf(item)

								// A new day starts as pending (false). DampLoadCallback sets it to
								// true when its request ends, and publishResults acts only once
								// every day is true.
								viewModel.pending[item.day!!] = false
							} else {
								d.add(item)
								viewModel.dayGroups[item.day!!] = d
							}
						}
					}
				}
				@Suppress("UNCHECKED_CAST")
				DictionaryCache.routeList = routeList as ArrayList<Any>
				// Results from an earlier load are dropped so that publishResults only counts this
				// load's responses.
				viewModel.typeCfgs.clear()
				// 开始下载
				if (viewModel.dayGroups.isEmpty()) {
					// With no day groups no request would ever call publishResults, so loading is
					// switched off here.
					viewModel.showToastRes(com.qc31.gd_gps.R.string.no_data)
					viewModel.setLoading(false)
				} else {
					viewModel.dayGroups.forEach {
						val arr = ArrayList<String>()
						it.value.forEach { item ->
							arr.add(item.cfg ?: "")
						}
						// The day's cfg strings, with an empty string for each null, are sent in
						// list toString form; for example entries a and b become "[a, b]".
						val source = ApiConfig.service.queryCarDayStats(viewModel.deviceId, it.key, arr.toString())
						val scopeHolder = AppUtils.autoDisposable(viewModel)
						// Each day gets its own request. Kind 0 of the callback stores the result
						// and kind 1 takes the error; both mark the day as done.
						ScopedObservable(source, scopeHolder.scope, 5)
							.subscribe(
								DampLoadCallback(viewModel, it.key, 0),
								DampLoadCallback(viewModel, it.key, 1)
							)
					}
				}
			}

			// These are the same steps as kind 0, but on a SensorDataViewModel, using cache,
			// loadedFlags, dataByType and ListResultConsumer.
			1 -> {
				val list = input as ArrayList<TempDay>
				val routeList = param as ArrayList<TypeInfo>
				val viewModel = owner as SensorDataViewModel

				list.forEach {
					if (it.day == null || it.typeId == null) return@forEach
					// 生成routeList
					val exist = routeList.any { item ->
						it.typeId == item.typeId
					}
					if (!exist) {
						val name = if (null == it.cfg) ""
						else {
							val map: Map<String, Any?> = JsonUtils.gson.fromJson(it.cfg,
								object : TypeToken<Map<String, Any?>>() {}.type
							)
							val name = map["name"] ?: ""
							name.toString()
						}
						routeList.add(TypeInfo(it.typeId, name))
					}
				}
				// 别归类
				routeList.forEach { typeInfo ->
					list.forEach { item ->
						if (item.day == null) return@forEach
						if (item.typeId == typeInfo.typeId) {
							val d =
								viewModel.cache[item.day!!]
							if (d == null) {
								viewModel.cache[item.day!!] =
									arrayListOf(item)

								viewModel.loadedFlags[item.day!!] = false
							} else {
								d.add(item)
								viewModel.cache[item.day!!] = d
							}
						}
					}
				}
				@Suppress("UNCHECKED_CAST")
				DictionaryCache.routeList = routeList as ArrayList<Any>
				viewModel.dataByType.clear()
				// 开始下载
				if (viewModel.cache.isEmpty()) {
					viewModel.showToastRes(com.qc31.gd_gps.R.string.no_data)
					viewModel.setLoading(false)
				} else {
					viewModel.cache.forEach {
						val arr = ArrayList<String>()
						it.value.forEach { item ->
							arr.add(item.cfg ?: "")
						}
						val source = ApiConfig.service.queryCarDayStats(viewModel.startDateText, it.key, arr.toString())
						val scopeHolder = AppUtils.autoDisposable(viewModel)
						ScopedObservable(source, scopeHolder.scope, 5)
							.subscribe(
								ListResultConsumer(viewModel, it.key, 0),
								ListResultConsumer(viewModel, it.key, 1)
							)
					}
				}
			}

			2 -> {
				val data = ApiConfig.service
				val viewModel = owner as PhotoViewModelBase
				val photos = ArrayList<MultipartBody.Part>()
				viewModel.photoList.forEachIndexed { index, item ->
					if (item.uri == null)
						// Photos without a uri are sent from their path as "fee_pic_<index>",
						// others as "fee_pic_<index>.jpg". A part that can't be built (an empty
						// slot) is left out.
						photos.add(
							AppUtils.buildFilePart(
								"files", "fee_pic_$index",
								item.path
							) ?: return@forEachIndexed
						)
					else photos.add(
						AppUtils.buildImagePart(
							"files",
							"fee_pic_${index}.jpg",
							item.uri!!
						) ?: return@forEachIndexed
					)
				}
				// input and param are passed as two strings along with the photo parts that were
				// built.
				val source = ApiClient.addCarsToGroup(data, input as String, param as String, photos)
				val scopeHolder = AppUtils.autoDisposable(viewModel)
				ScopedObservable(source, scopeHolder.scope, 5)
					.subscribe(
						FeeRequestCallback(viewModel, 0),
						FeeRequestCallback(viewModel, 1)
					)
			}

			else -> {
				val viewModel = input as VideoQueryModel
				// This throws when no video host is set on the view model.
				val host = viewModel.videoHost!!
				val ip = host.ip
				val isOnline = AppUtils.isHostReachable(
					host.port,
					ip
				)
				// The reachability result is stored in the pool entry at host.index before
				// branching, so it is kept whether the host is online or not.
				VideoHostPool.hosts[host.index].client = isOnline
				if (isOnline)
					viewModel.queryVideos(param as String, owner as String)
				else {
					val hostUrl = VideoHostPool.buildHostUrl(host)
					val context = AppContextHolder.context
						?: throw Exception("appContext  not initialized")
					// When offline, the host URL and the disconnect text are emitted as two lines
					// on stateFlow.
					viewModel.stateFlow.onNext(
						"$hostUrl\n${context.getString(com.qc31.gd_gps.R.string.host_disconnect)}"
					)
				}
			}
		}
	}
}
