/*
 * Gives list screens a toolbar layout whose first list is found in rootLayout. That list gets a
 * vertical LinearLayoutManager before setupAdapter runs, so subclasses can use recyclerView and
 * layoutManager there.
 */
package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualRecyclerBinding
import app.binding.LinearTextBinding

abstract class RecyclerActivity : ToolbarActivity<LinearTextBinding>(ToolbarRecyclerInflater.instance) {
    lateinit var layoutManager: LinearLayoutManager
    lateinit var recyclerView: RecyclerView
    override fun initViews(){
        val contentBinding=binding
        val recyclerBinding=DualRecyclerBinding.bindFirstList(contentBinding.rootLayout)
        this.recyclerView=recyclerBinding.listView
        layoutManager=LinearLayoutManager(this)
        recyclerView.layoutManager=layoutManager
        setupAdapter()
    }
    abstract fun setupAdapter()

}
