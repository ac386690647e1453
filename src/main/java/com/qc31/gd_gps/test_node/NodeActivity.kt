/*
 * Shows a checkable tree of TreeNode items in a list and keeps the check states consistent up and
 * down the tree. The activity connects NoteAdapter to the list and replaces its data whenever the
 * view model's nodeList emits. A tap on a row's ck_select view flips that node, then pushes the
 * new state to all descendants with setCheckedRecursive, then walks up through the parents with
 * updateParentChecked, and finally redraws the whole list. Throughout, the check state is held in
 * each node's expanded flag.
 */
package com.qc31.gd_gps.test_node

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.tree.ToolbarListInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import app.tree.NodeViewModel
import app.tree.TreeNode
import com.qc31.gd_gps.R

class NodeActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListInflater, 0) {

    val adapter: NoteAdapter by lazy { NoteAdapter() }

    private val viewModel by viewModels<NodeViewModel>()

    override fun initViews() {
        super.initViews()
        val manager=LinearLayoutManager(this)
        recyclerBinding.listView.layoutManager = manager
        recyclerBinding.listView.adapter = adapter
        // Each emitted list replaces the adapter's whole data.
        viewModel.nodeList.observe(this) {
            adapter.setList(it)
        }
    }

    override fun initData() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val nodeEntity = adapter.getItem(position) as TreeNode
            when (view.id) {
                R.id.ck_select -> {
                    // The view's selected state is read as the node's current state, so the new
                    // state is its inverse. The view itself is not touched here; only the nodes
                    // change, and notifyDataSetChanged rebinds the rows from them.
                    val checked = view.isSelected
                    nodeEntity.expanded = !checked
                    setCheckedRecursive(!checked, nodeEntity)
                    updateParentChecked(!checked, nodeEntity)
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Climbs from entity toward the root. When a node is checked, its parent becomes checked only
     * if every child of that parent is checked, and the walk then continues upward. If any sibling
     * is still unchecked, the parent is cleared and the walk stops. Unchecking clears every
     * ancestor. Example: a parent has children A (checked) and B (unchecked). Checking B leaves no
     * unchecked child, so the parent becomes checked and its own parent is tested next.
     */
    fun updateParentChecked(mChecked: Boolean, entity: TreeNode) {
        val adapter = adapter
        // A result of -1 means entity has no parent in the adapter's data, which ends the
        // recursion at a root.
        val parentIndex = adapter.findParentNode(entity)
        if (parentIndex != -1) {
            val parentEntity = adapter.data[parentIndex] as TreeNode
            if (mChecked) {
                val childList = parentEntity.children
                // A parent whose children are null counts as having zero unchecked children, so it
                // becomes checked.
                val restSize = childList?.filter { it.expanded == false }?.size ?: 0
                if (restSize <= 0) {
                    parentEntity.expanded = true
                    updateParentChecked(true, parentEntity)
                } else {
                    parentEntity.expanded = false
                }
            } else {
                parentEntity.expanded = false
                updateParentChecked(false, parentEntity)
            }
        }
    }

    companion object {
        /** Applies the state to every descendant of the node. */
        @JvmStatic
        fun setCheckedRecursive(mChecked: Boolean, entity: TreeNode) {
            val childList = entity.children
            childList?.forEach {
                // Each child is set before its own children are visited, so the whole subtree ends
                // with the same state.
                it.expanded = mChecked
                setCheckedRecursive(mChecked, it)
            }
        }
    }
}
