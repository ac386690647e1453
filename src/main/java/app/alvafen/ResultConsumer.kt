/*
 * Handles a list result for AlvaFenViewModel. Both types clear loading. Type 0 posts the list to
 * listData, or an empty list when checkEmpty returns true; any other type stores the list in
 * DictionaryCache.alertList and posts true to loadedData.
 */
package app.alvafen

import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R

import java.util.ArrayList

class ResultConsumer(private val owner: AlvaFenViewModel,private val type: Int) : Consumer2<Any?> {
    override fun accept(p: Any?) {
        when (type) {
            0 -> {
                val list = p as ArrayList<*>
                owner.setLoading(false)

                if (owner.checkEmpty(list, R.string.mgs_code_10006)) {
                    owner.listData.postValue(ArrayList<Any>())
                } else {
                    owner.listData.postValue(list)
                }
            }

            else -> {
                val list = p as ArrayList<*>
                owner.setLoading(false)
                @Suppress("UNCHECKED_CAST")
                DictionaryCache.alertList = list as ArrayList<Any>
                owner.loadedData.postValue(true)

            }
        }
    }
}
