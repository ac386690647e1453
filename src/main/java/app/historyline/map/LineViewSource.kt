package app.historyline.map

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.ui.adapter.StopLineAdapter

class LineViewSource : Function0<Any?> {
    private val owner: StopFragment

    private val kind: Int

    constructor(owner: StopFragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * kind 0 returns an adapter for the owner's plateNo. Other kinds inflate a page against the
     * view pager without attaching it and load an image into it.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return StopLineAdapter(owner.carName)
            }
        }

        val inflater = owner.layoutInflater
        val container = owner.binding.vpStopLine
        val root = inflater.inflate(2131558916,container, false)
        val image = root.findViewById<ImageView>(2131362455)
        ViewUtils.loadResourceImage(image,owner.requireContext(),2131689657)
        return root
    }
}
