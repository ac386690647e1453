package fee

class StringSetterLambda(val owner: CarFeeFragment, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val p1 = value as String?
        this.caseIndex.let {
            // Case 0 stores the text and publishes it, so p1 must be non-null; others show it and
            // disable carSelect.
            when (it) {
                0 -> {
                    owner.carViewModel.label = p1!!
                    owner.carViewModel.primaryLiveData.value = p1
                }
                else -> {
                    owner.binding.carSelect.setRightText(p1)
                    owner.binding.carSelect.setEnabled(false)
                }
            }
        }
    }
}
