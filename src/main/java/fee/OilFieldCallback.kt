package fee

import android.view.View

import com.qc31.gd_gps.entity.KeyValue

/**
 * Input and list callbacks of [FeeOtherFragment]; [kind] selects which one is handled.
 */
class OilFieldCallback(private val fragment:FeeOtherFragment,private val kind:Int):(Any?)->Unit{
    override fun invoke(value: Any?) {
        when(kind){
            0->{
                var remarkEn = value as String
                fragment.run {
                    // The amount text is normalized against amountInput and the result is kept in
                    // the view model's cardNo.
                    var sb = FeeBaseFragment.normalizeDecimal(binding.amountInput, remarkEn)
                    getViewModel().cardNo=sb
                }
            }
            1->{
                var view = value as View
                fragment.run {
                    // The clicked View is not read; any click calls submitFee.
                    getViewModel().submitFee()
                }
            }
            2->{
                var ratioText = value as String
                fragment.run {
                    getViewModel().feeText=ratioText
                }
            }
            else->{
                var list = value as MutableList<KeyValue>
                fragment.run {
                    getAdapter().setList(list)
                    // After setList the whole list is redrawn.
                    getAdapter().notifyDataSetChanged()
                }
            }
        }
    }

}
