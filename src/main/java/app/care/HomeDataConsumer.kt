/*
 * Applies HomeViewModel's home-data results and countdown ticks to its state. On success it
 * rebuilds the summary rows in a fixed label order and then refreshes the ranking list. On failure
 * it swaps in all-zero rows and toasts the error. Each tick counts countdownSeconds down and
 * reloads the data when it reaches zero.
 */
package app.care

import com.qc31.gd_gps.entity.HomeData
import com.qc31.gd_gps.entity.KeyValue

import io.reactivex.rxjava3.functions.Consumer
// kind 0: home data loaded, 1: loading failed, otherwise: one countdown tick
class HomeDataConsumer(
    val viewModel: HomeViewModel,
    val kind: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {

        when (kind) {

            0 -> {
                val data = value as HomeData
                val vm = viewModel

                vm.items.clear()
                vm.homeData = data

                val q = vm.items

                q.add(KeyValue(vm.labelNames[0], data.carNums))
                q.add(KeyValue(vm.labelNames[1], data.onlineNums))
                q.add(KeyValue(vm.labelNames[2], data.offlineNums))
                q.add(KeyValue(vm.labelNames[3], data.alarmCount))

                // Mileage of 1000 or more is shown in thousands under label 4 with two decimals,
                // so 2500 becomes 2.50; below that the raw number goes under label 6, so 800 stays
                // 800.
                if (data.mileCount >= 1000) {
                    q.add(
                        KeyValue(
                            vm.labelNames[4],
                            vm.format.format(data.mileCount / 1000.0)
                        )
                    )
                } else {
                    q.add(
                        KeyValue(
                            vm.labelNames[6],
                            data.mileCount.toString()
                        )
                    )
                }

                q.add(KeyValue(vm.labelNames[5], data.arrearsNums))

                // The same items list object is posted every time, so observers receive the
                // rebuilt contents of one shared list.
                vm.itemsData.postValue(q)
                vm.publishAlarmList()
            }

            1 -> {
                val t = value as Throwable
                viewModel.fillZeroItems()
                viewModel.showToast(t.message ?: "")
            }

            else -> {
                val vm = viewModel
                val left = vm.countdownSeconds

                if (left == 0) {
                    vm.countdownSeconds = 30
                    vm.loadHomeData()
                    vm.countdown.postValue(vm.countdownSeconds)
                } else {
                    vm.countdown.postValue(left)
                    vm.countdownSeconds--
                }
            }
        }
    }
}
