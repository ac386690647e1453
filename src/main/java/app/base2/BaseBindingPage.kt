/*
 * Binds three sub-layouts from the root view of the page binding, so subclasses can reach the time
 * rows, the second list and the text views.
 */
package app.base2

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding

/**
 * Base page using ViewBinding.
 * Binds the time, main and content sub-layouts from the root view in [initViews].
 */
abstract class BaseBindingPage<B : ViewBinding>(factory: (LayoutInflater) -> B) : ToolbarActivity<B>(factory) {

    lateinit var mainBinding: DualRecyclerBinding
    private lateinit var timeBinding: MultiLayoutBinding

    lateinit var contentBinding: MultiViewBinding

    /**
     * Gives read-only access to timeBinding, which stays private so that only initViews assigns
     * it.
     */
    val timeItemBinding: MultiLayoutBinding
        get() = timeBinding

    /**
     * All three properties are lateinit, so reading any of them before this runs throws.
     */
    override fun initViews() {
        timeBinding = MultiLayoutBinding.bindRows(binding.root)
        mainBinding = DualRecyclerBinding.bindSecondList(binding.root)
        contentBinding = MultiViewBinding.bindText(binding.root)
    }
}
