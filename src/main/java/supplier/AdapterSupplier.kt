package supplier

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.home.AllAdapter
import com.qc31.gd_gps.ui.main.home.home.FastFragment

/** The adapters of the home screens, one per kind: 3 the care-mode car list, 7 the quick-menu grid. */
class AdapterSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> AllAdapter()
        else -> FastFragment.FastAdapter2(R.layout.item_main_fast)
    }
}
