/*
 * Binds the content area by bindingType during initViews: 0 gives a DualRecyclerBinding, and any
 * other value gives a MultiViewBinding.
 */
package app.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding

abstract class TypedBindingActivity<VB : ViewBinding> constructor(inflater: (LayoutInflater)->VB,val bindingType:Int) : ToolbarActivity<VB>(inflater) {
    lateinit var contentBinding:ViewBinding
    /*根据类型绑定内容视图*/
    override fun initViews(){
        when(bindingType){
            0->
                contentBinding=DualRecyclerBinding.bindFirstList(binding.root)
            else->
                contentBinding=MultiViewBinding.bindSure(binding.root)
        }
    }

    /**
     * These getters cast contentBinding, so reading the one that does not match bindingType, or
     * any of them before initViews, throws.
     */
    open val recyclerBinding get()=contentBinding as DualRecyclerBinding
    open val sureBinding get()=contentBinding as MultiViewBinding
    /** The confirm row as the query row (its tvQuery). */
    open val queryBinding get()=sureBinding
}
