/*
 * Routes an Rx result into CarInfoViewModel LiveData, with constructor argument order choosing the
 * mode. Built as (value, viewModel), it reads an SgnRemind and posts sgnStts for "0" or reminds
 * for "1". Built as (viewModel, value), it reads an ArrayList and posts it to tmnPhotos, drvPhotos
 * or carPhotos.
 */
package app.carinfo

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SgnRemind

import io.reactivex.rxjava3.functions.Consumer
class ReminderConsumer private constructor(
    private val type: Int,
    private val viewModel: CarInfoViewModel,
    private val value: String
) : Consumer<Any> {
    constructor(
        viewModel: CarInfoViewModel, value: String
    ) : this(1, viewModel, value)

    constructor(
        value: String, viewModel: CarInfoViewModel
    ) : this(0, viewModel, value)

    override fun accept(item: Any) {
        when (type) {
            0 -> {
                val remind = item as SgnRemind
                if (value == "0") {
                    viewModel.sgnStts.postValue(remind.sgnStts)
                } else if (value == "1") {
                    viewModel.reminds.postValue(remind.reminds)
                }
            }
            else -> {
                val list = item as ArrayList<*>
                // An empty list only shows the no_car_data toast. Any value other than tmn, drv or
                // car posts nothing.
                if (list.isEmpty()) {
                    viewModel.toast(R.string.no_car_data)
                } else {
                    when (value) {
                        "tmn" -> viewModel.tmnPhotos.postValue(list)
                        "drv" -> viewModel.drvPhotos.postValue(list)
                        "car" -> viewModel.carPhotos.postValue(list)
                    }
                }
            }
        }
    }
}
