/*
 * Describes an expandable tree node with its depth, its title and an optional list of child nodes,
 * which it exposes to the adapter library as its child node list.
 */
package app.tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class TreeNode(val level: Int, val title: String, val children: ArrayList<TreeNode>?) :
    BaseExpandNode() {

    /**
     * Gives the JVM setter the name setTreeExpanded; TreeNodeProvider reads this flag to draw the
     * arrow state.
     */
    @set:JvmName("setTreeExpanded")
    var expanded: Boolean = false

    /**
     * With a non-null ArrayList the cast succeeds because of type erasure, so the result is null
     * only when children is null.
     */
    private val childNodes = children as? MutableList<BaseNode>

    override val childNode: MutableList<BaseNode>?
        get() = childNodes
}
