/*
 * Receives the save response for the team screen. Both index values turn loading off and publish
 * true to saveResult only when status is 1; any other status publishes false.
 */
package app.log

import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.functions.Consumer

class TeamSaveConsumer(viewModel: AddModifyTeamViewModel, type: Int) : Consumer<HBaseBean> {
    private val index: Int = type
    private val viewModel: AddModifyTeamViewModel = viewModel
    override fun accept(bean: HBaseBean) {
        val viewModel2 = this.viewModel
        when (index) {
            0 -> {
                viewModel2.setLoading(false)
                viewModel2.saveResult.value = bean.status == 1
            }

            else -> {
                viewModel2.setLoading(false)
                viewModel2.saveResult.value = bean.status == 1
            }
        }
    }
}
