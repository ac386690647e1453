package fee

import android.view.View

import com.qc31.gd_gps.entity.NewPhoto

/**
 * Input and list callbacks of [FeeOtherFragment]; [kind] selects which one is handled.
 */
class OilFieldCallback(private val fragment:FeeOtherFragment,private val kind:Int):(Any?)->Unit{
    override fun invoke(value: Any?) {
        when(kind){
            0->{
                var remarkEn = value as String
                fragment.run {
                    // The amount text is normalized against uetFee and the result is kept in the
                    // view model's remark3.
                    var sb = FeeBaseFragment.normalizeDecimal(binding.uetFee, remarkEn)
                    viewModel.remark3=sb
                }
            }
            1->{
                var view = value as View
                fragment.run {
                    // The clicked View is not read; any click calls submitFee.
                    viewModel.submit()
                }
            }
            2->{
                var ratioText = value as String
                fragment.run {
                    viewModel.feeText=ratioText
                }
            }
            else->{
                var list = value as MutableList<NewPhoto>
                fragment.run {
                    adapter.setList(list)
                    // After setList the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
