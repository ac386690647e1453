package fee

import com.qc31.gd_gps.databinding.FragmentCarFeeBinding

class StringSetterLambda(val owner: CarFeeFragment, val caseIndex: Int) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        this.caseIndex.let {
            // Case 0 stores the text and publishes it, so p1 must be non-null; others show it and
            // disable selectView.
            when (it) {
                0 -> {
                    owner.carViewModel.label = p1!!
                    owner.carViewModel.primaryLiveData.value = p1
                }
                else -> {
                    (owner.binding as FragmentCarFeeBinding).selectView.setRightText(p1)
                    (owner.binding as FragmentCarFeeBinding).selectView.setEnabled(false)
                }
            }
        }
    }
}
