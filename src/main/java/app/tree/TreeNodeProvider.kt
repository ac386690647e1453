/*
 * Draws every TreeNode row with one layout. It indents each row by the node's depth, sets its
 * title, hides the more icon for leaf nodes and marks the arrow selected when the node is
 * expanded.
 */
package app.tree

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

// define a custom node provider
class TreeNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.tree_node // node layout id.

    // fill data to your node view.
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val treeNode = item as TreeNode
        // Padding is in pixels, at 20 per level: a node at level 0 gets no indent, and one at
        // level 3 gets 60.
        helper.getView<LinearLayout>(R.id.ll_root).setPadding(treeNode.level * 20, 0, 0, 0)

        helper.setText(R.id.txt_title, treeNode.title)
        // Only a null children list hides the icon; a node with an empty list still shows it.
        helper.setGone(R.id.iv_more, treeNode.children == null)
        helper.getView<ImageView>(R.id.iv_narrow).isSelected = treeNode.expanded
    }
}
