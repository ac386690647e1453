/*
 * Builds the binding for activity_single_map2 by hand. It inflates the layout without a parent,
 * then looks up each required child in a fixed order and stops at the first one that is missing.
 * The variable id always holds the ID currently being looked up, so the failure path can name
 * exactly the view that was absent. homeAction is checked for presence only and is not stored in
 * the binding.
 */
package app.singlemap

import com.qc31.gd_gps.R

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util2.AppUtils
import com.qc31.amap.databinding.ActivitySingleMap2Binding
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * `activity_single_map2` 布局的 ViewBinding 填充函数。
 *
 * 通过 [Companion.INSTANCE] 提供唯一实例。
 *
 * [invoke]：
 * 1. 从 layoutInflater 里填充 activity_single_map2.xml
 * 2. 逐个查找必需的子控件，缺失时抛出 NullPointerException
 * 3. 返回 ActivitySingleMap2Binding
 */
class SingleMapBindingInflater : (LayoutInflater) -> ActivitySingleMap2Binding {
    /**
     * Example: if btn1 and btnSet are found but selectCar is missing, id is still R.id.selectCar
     * when the nested checks fall through. The exception then names that resource.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivitySingleMap2Binding {
        // With a null parent and attachToRoot false, the view is returned detached, and the caller
        // must attach the returned root itself.
        val root = layoutInflater.inflate(R.layout.activity_single_map2, null, false)
        // 当前查找的控件 ID，缺失时用于异常信息
        var id = R.id.btn1
        val btn1 = AppUtils.findChildViewById(R.id.btn1, root) as Button?
        if (btn1 != null) {
            id = R.id.btnSet
            val btnSet = AppUtils.findChildViewById(R.id.btnSet, root) as Button?
            if (btnSet != null) {
                id = R.id.selectCar
                val selectCar = AppUtils.findChildViewById(R.id.selectCar, root) as ImageView?
                if (selectCar != null) {
                    id = R.id.settings
                    val settings = AppUtils.findChildViewById(R.id.settings, root) as ImageView?
                    if (settings != null) {
                        id = R.id.bottomFunBar
                        val bottomFunBar = AppUtils.findChildViewById(R.id.bottomFunBar, root) as ImageView?
                        if (bottomFunBar != null) {
                            id = R.id.homeAction
                            // Only the presence of homeAction is required; the found view is
                            // discarded.
                            if (AppUtils.findChildViewById(R.id.homeAction, root) as LinearLayout? != null) {
                                id = R.id.title
                                val title = AppUtils.findChildViewById(R.id.title, root) as LeftRightTextView?
                                if (title != null) {
                                    id = R.id.mapStateContainer
                                    val mapStateContainer =
                                        AppUtils.findChildViewById(R.id.mapStateContainer, root) as RelativeLayout?
                                    if (mapStateContainer != null) {
                                        id = R.id.titleBar
                                        val titleBar = AppUtils.findChildViewById(R.id.titleBar, root) as TextView?
                                        if (titleBar != null) {
                                            // The root must be a LinearLayout or the cast throws
                                            // ClassCastException. The arguments follow the binding
                                            // constructor's positional order, so reordering them
                                            // mismatches the fields.
                                            return ActivitySingleMap2Binding(
                                                root as LinearLayout,
                                                btn1,
                                                btnSet,
                                                selectCar,
                                                settings,
                                                bottomFunBar,
                                                title,
                                                mapStateContainer,
                                                titleBar,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after some lookup returned null. getResourceName gives the
        // full package:type/entry form for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The class has no fields, so one shared instance can serve every caller.
     */
    companion object {
        /** 全局唯一的填充函数实例 */
        val INSTANCE = SingleMapBindingInflater()
    }
}
