package popup

import android.content.Context
import app.car.picker.TypeChoosePopup
import com.qc31.gd_gps.choose.car.TypeChooseAdapter

/**
 * Type picker of the terminal list: the chooser that shows the types and hands on the picked one,
 * and its list (typeAdapter).
 */
class TypeTabChoosePopup(context: Context) {
    val chooserHelper: TypeChoosePopup = TypeChoosePopup(context)

    val typeAdapter: TypeChooseAdapter
        get() = chooserHelper.typeAdapter
}
