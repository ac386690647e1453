/*
 * Applies an item picked in one of the fragment's pickers to OilAddViewModel and shows its label
 * in the matching row. Kind 0 handles the oil card picker, and any other kind the fuel type
 * picker.
 */
package fee

import com.qc31.gd_gps.entity.KeyValue

import app.dialog.KeyValueSelectListener

/**
 * Applies a picked item to [OilAddFragment]: [kind] 0 is the oil card picker, any other value the type picker.
 */
class OilSelectListener(
    private val oilFragment: OilAddFragment,
    private val kind: Int,
) : KeyValueSelectListener {
    override fun onItemSelected(show: KeyValue, index: Int) {
        when (kind) {
            0 -> {
                oilFragment.getViewModel().run {
                    // The card number goes into fuel2, and the index is stored twice so the card
                    // can be re-picked after a reload.
                    fuel2 = show.key
                    selectedIndex2 = index
                    selectedCardIndex = index
                    // This lookup works because cardOptions is built from oilCardList in the same
                    // order.
                    selectedCard = oilCardList[index]
                }
                oilFragment.binding.cardRow.setRightText(show.value)
            }

            else->{
                oilFragment.getViewModel().run {
                    // The type key is what submit checks and sends, while the row shows the
                    // possibly localized label.
                    type = show.key
                    selectedTypeIndex = index
                }
                oilFragment.binding.typeRow.setRightText(show.value)
            }

        }
    }
}
