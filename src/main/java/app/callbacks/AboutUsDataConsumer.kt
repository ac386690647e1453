/*
 * Turns a fetched record into label/value rows for the about screen's list, and the mode given at
 * construction decides how the input is read. Mode 0 casts the input to AboutUs and mode 1 casts
 * it to SelfInfo. Both take their labels from a string array by fixed index and replace the
 * adapter's whole list. Any other mode ignores its input, requests the about data again and hands
 * the parsed result to a new mode-0 consumer, so an error path ends by showing the about rows.
 */
package app.callbacks

import app.api.ApiSchedulers
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.HBaseBean
import app.util2.AppUtils
import app.locale.Logger
import app.api.ApiConfig
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AboutUs
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.SelfInfo
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import io.reactivex.rxjava3.functions.Consumer
/** 关于我们界面的数据回调 */
class AboutUsDataConsumer(
    val activity: AboutUsActivity,
    val mode : Int         // 0 关于我们, 1 自己的数据, 其他为出错回调
): Consumer<Any> {
    override fun accept(data: Any) {

        when (mode) {
            0 -> { // AboutUs 数据

                val aboutUs = data as AboutUs
                // Labels come from indices 2 through 8, so the array must hold at least nine
                // entries; entries 0 and 1 are not read here.
                val strings = activity.resources.getStringArray(R.array.aboutUssStrings)
                val mutableList = mutableListOf<KeyValue>()

                mutableList.add(KeyValue(strings[2],aboutUs.cnName))
                mutableList.add(KeyValue(strings[3],aboutUs.linkman))
                mutableList.add(KeyValue(strings[4],aboutUs.phone))
                mutableList.add(KeyValue(strings[5],aboutUs.email))
                mutableList.add(KeyValue(strings[6],aboutUs.platformUrl))
                mutableList.add(KeyValue(strings[7],aboutUs.cmpUrl))
                mutableList.add(KeyValue(strings[8],aboutUs.addr))


                activity.aboutAdapter.setList(mutableList)
            }

            1 -> { // 自己的数据

                val selfInfo = data as SelfInfo

                Logger.log("数据===${selfInfo}")

                val strings = activity.resources.getStringArray(R.array.selfInfoStrings)
                val mutableList = mutableListOf<KeyValue>()

                mutableList.add(KeyValue(strings[2],selfInfo.name ?: ""))
                // A sex of "0" shows the Male string; any other value, including null (read as an
                // empty string), shows the Famale string.
                mutableList.add(KeyValue(strings[3],
                    activity.getString(if((selfInfo.sex ?: "") == "0") R.string.Male else R.string.Famale)))
                mutableList.add(KeyValue(strings[4],selfInfo.dueDate ?: ""))
                mutableList.add(KeyValue(strings[5],selfInfo.phone ?: ""))
                mutableList.add(KeyValue(strings[6],selfInfo.email ?: ""))
                mutableList.add(KeyValue(strings[7],selfInfo.addr ?: ""))


                // A limitType of "0" labels the ipLimit row with entry 8; any other value, null
                // included, uses entry 9.
                val s = (if(selfInfo.limitType == "0") 8 else 9)

                mutableList.add(KeyValue(strings[s],selfInfo.ipLimit ?: ""))


                activity.aboutAdapter.setList(mutableList)
            }

            else -> {    // 出错时改为加载关于我们的数据
                val source = ApiConfig.instance.api.getAbout()
                val mapped = combineSources(source, source)
                    .map { JsonUtils.gson.fromJson((it as HBaseBean).result.toString(), AboutUs::class.java) }
                // The subscription is bound to the activity's scope provider through AutoDispose,
                // so it is disposed with that scope; errors from this request go to
                // ErrorConsumer.IGNORE_ERROR and are dropped.
                val lifecycle = AppUtils.autoDisposable(activity.scopeProvider)

                mapped
                    .to(AutoDispose.autoDisposable(lifecycle.scope))
                    .subscribe(AboutUsDataConsumer(activity, 0), ErrorConsumer.IGNORE_ERROR)

            }

        }
    }

}
