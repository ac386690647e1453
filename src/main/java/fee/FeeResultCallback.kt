/*
 * Routes the outcome of the view model's Rx requests back into OilAddViewModel, with kind choosing
 * the branch: 0 is a loaded oil card list, 1 a failed card load, 2 a successful submission and any
 * other value a failed submission. Every branch turns the loading state off.
 */
package fee

import app.rx.Consumer2

import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.OilCard

/**
 * Handles the results of [OilAddViewModel]'s requests: [kind] 0 and 1 the oil card list, 2 and 3 the submission.
 */
class FeeResultCallback(
    private val viewModel: OilAddViewModel,
    private val kind: Int,
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.run {
                    // The unchecked cast relies on the success stream mapping the response through
                    // parseResultList into an ArrayList of OilCard.
                    var result = value as ArrayList<OilCard>
                    setLoading(false)
                    oilCardList.clear()
                    oilCardList.addAll(result)
                    // The picker options are rebuilt from scratch, using the card number as both
                    // key and label.
                    cardOptions.clear()
                    result.forEach { oilCard->
                        cardOptions.add(KeyValue(oilCard.oilCardNo, oilCard.oilCardNo))
                    }
                    // A card that was already picked is swapped for the entry at the same index in
                    // the fresh list, so that index must still exist in the new list.
                    selectedCard?.run {
                        selectedCardIndex?.let {
                            selectedCard = oilCardList[it]
                        }
                    }
                }
            }

            1 -> {
                var result = value as Throwable
                viewModel.run {
                    setLoading(false)
                    result.message?.run {
                        showToast(this)
                    }
                }
            }

            2 -> {
                var result = value as HBaseBean
                viewModel.run {
                    setLoading(false)
                    // A saved entry triggers a fresh card list load, which turns loading back on
                    // until it returns.
                    submitFee()
                    // Setting firstLoad arms the duplicate check in submit, so the same data
                    // cannot be sent again.
                    firstLoad = true
                    submitResult.postValue(true)
                }
            }

            else -> {
                var result = value as Throwable
                viewModel.run {
                    // Clearing firstLoad lets the user retry the identical data after a failed
                    // upload.
                    firstLoad = false
                    setLoading(false)
                    result.message?.run {
                        showToast(this)
                    }
                    submitResult.postValue(false)
                }
            }
        }

    }
}
