package app.util

import android.view.View

/** Finds a view by id inside a root view; null when there is none. */
object ViewFinder {
    /** Whether the crash screen's action button restarts the app (else it exits). */
    @JvmStatic
    var isRestart: Boolean = false

    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? = ViewBindings.findChildViewById(id, root)

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChild(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findById(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChildById(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findView(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun find(id: Int, root: View?): View? = findChildViewById(id, root)

    /** findChild with the view's type given, as in findChild<ImageView>(id, root). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("findChildAs")
    @JvmStatic
    fun <T : View> findChild(id: Int, root: View?): T? = findChildViewById(id, root) as T?
}
