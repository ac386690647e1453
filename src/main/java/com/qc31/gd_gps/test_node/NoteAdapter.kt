/*
 * Adapter for the tree list that NodeActivity drives. It renders TreeNode rows through
 * TreeNodeProvider and reports taps on the ck_select and item_parent views as child clicks.
 */
package com.qc31.gd_gps.test_node

import app.tree.TreeNode
import app.tree.TreeNodeProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.qc31.gd_gps.R

class NoteAdapter:BaseNodeAdapter() {

    init {
        addChildClickViewIds(R.id.ck_select,R.id.item_parent)
        addFullSpanNodeProvider(TreeNodeProvider())
    }
    /**
     * TreeNode entries map to item type 0, and any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is TreeNode) {
            0
        } else {
            -1
        }
    }
}
