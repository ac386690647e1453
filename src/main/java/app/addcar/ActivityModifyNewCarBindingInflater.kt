/*
 * Inflates the modify-car layout and gathers its child views into an ActivityModifyNewCarBinding,
 * packaged as a one-argument function from LayoutInflater to that binding. Callers use the shared
 * instance held in the companion. Invoking it inflates the layout without a parent, then looks up
 * each required view in a fixed order, and each lookup is reached only if the one before it
 * succeeded. The mutable id always names the lookup in progress, so a failure can be reported by
 * resource name. The binding is built only when every lookup returns a view; otherwise the method
 * throws.
 */
package app.addcar

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityModifyNewCarBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A Kotlin function-reference object: arity, owner, name and signature describe the inflate
 * function it stands for, so it can be passed wherever a (LayoutInflater) ->
 * ActivityModifyNewCarBinding is expected.
 */
class ActivityModifyNewCarBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<LayoutInflater, ActivityModifyNewCarBinding> {
    companion object {
        /**
         * The single shared instance, with arity 1 and flags 0, created once when the companion
         * object is first initialized.
         */
        val inflater: ActivityModifyNewCarBindingInflater = ActivityModifyNewCarBindingInflater(1, ActivityModifyNewCarBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityModifyNewCarBinding;", 0)
    }

    override fun invoke(p1: LayoutInflater): ActivityModifyNewCarBinding {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // its own layout_* attributes are not turned into LayoutParams; whoever adds it to a
        // window or container supplies those.
        val view = p1.inflate(R.layout.activity_modify_new_car, null, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.etCarName
        // Every lookup follows the same pattern: id is updated first, then the result is
        // null-checked. For example, if etPlate is absent, id still holds R.id.etPlate when
        // control falls out of the nesting, and the error names etPlate. A view that exists under
        // the id but has a different class fails this cast with ClassCastException instead.
        val etCarName = ViewFinder.findChild(R.id.etCarName, view) as EditText?
        if (null != etCarName) {
            id = R.id.etPlate
            val etPlate = ViewFinder.findChild(R.id.etPlate, view) as EditText?
            if (null != etPlate) {
                id = R.id.etDesc
                val etDesc = ViewFinder.findChild(R.id.etDesc, view) as EditText?
                if (null != etDesc) {
                    id = R.id.etOwner
                    val etOwner = ViewFinder.findChild(R.id.etOwner, view) as EditText?
                    if (null != etOwner) {
                        id = R.id.etOwnerPhone
                        val etOwnerPhone = ViewFinder.findChild(R.id.etOwnerPhone, view) as EditText?
                        if (null != etOwnerPhone) {
                            id = R.id.etVideoPass
                            val etVideoPass = ViewFinder.findChild(R.id.etVideoPass, view) as EditText?
                            if (null != etVideoPass) {
                                id = R.id.ivCarBack
                                val ivCarBack = ViewFinder.findChild(R.id.ivCarBack, view) as ImageView?
                                if (null != ivCarBack) {
                                    id = R.id.ivCarFront
                                    val ivCarFront = ViewFinder.findChild(R.id.ivCarFront, view) as ImageView?
                                    if (null != ivCarFront) {
                                        id = R.id.ivCarScan
                                        val ivCarScan = ViewFinder.findChild(R.id.ivCarScan, view) as ImageView?
                                        if (null != ivCarScan) {
                                            id = R.id.nsv
                                            // The scroll container is kept in the binding, unlike
                                            // the three LinearLayouts checked next.
                                            val nsv = ViewFinder.findChild(R.id.nsv, view) as NestedScrollView?
                                            if (null != nsv) {
                                                // These three LinearLayouts are only tested for
                                                // presence and are never stored, yet a missing one
                                                // still aborts inflation with the same error.
                                                id = R.id.activity_modify_new_car_linear_layout
                                                if (null != ViewFinder.findChild(R.id.activity_modify_new_car_linear_layout, view) as LinearLayout?) {
                                                    id = R.id.activity_modify_new_car_linear_layout2
                                                    if (null != ViewFinder.findChild(R.id.activity_modify_new_car_linear_layout2, view) as LinearLayout?) {
                                                        id = R.id.activity_modify_new_car_linear_layout3
                                                        if (null != ViewFinder.findChild(R.id.activity_modify_new_car_linear_layout3, view) as LinearLayout?) {
                                                            id = R.id.content
                                                            // tvAdd is read from R.id.content, so renaming the
                                                            // view id in the layout must be matched here rather
                                                            // than by the variable name.
                                                            val tvAdd = ViewFinder.findChild(R.id.content, view) as CarBaseTextView?
                                                            if (null != tvAdd) {
                                                                id = R.id.tvPlateColor
                                                                val tvPlateColor = ViewFinder.findChild(R.id.tvPlateColor, view) as CarBaseTextView?
                                                                if (null != tvPlateColor) {
                                                                    id = R.id.tvTeam
                                                                    val tvTeam = ViewFinder.findChild(R.id.tvTeam, view) as CarBaseTextView?
                                                                    if (null != tvTeam) {
                                                                        id = R.id.recyclerCarBack
                                                                        val recyclerCarBack = ViewFinder.findChild(R.id.recyclerCarBack, view) as RecyclerView?
                                                                        if (null != recyclerCarBack) {
                                                                            id = R.id.itemList
                                                                            // recyclerCarFront comes from R.id.itemList, and
                                                                            // tvCarNo below comes from R.id.otherTextView; the
                                                                            // binding fields and the ids do not share names.
                                                                            val recyclerCarFront = ViewFinder.findChild(R.id.itemList, view) as RecyclerView?
                                                                            if (null != recyclerCarFront) {
                                                                                id = R.id.submit
                                                                                val submit = ViewFinder.findChild(R.id.submit, view) as TextView?
                                                                                if (null != submit) {
                                                                                    id = R.id.tvCarName
                                                                                    val tvCarName = ViewFinder.findChild(R.id.tvCarName, view) as TextView?
                                                                                    if (null != tvCarName) {
                                                                                        id = R.id.otherTextView
                                                                                        val tvCarNo = ViewFinder.findChild(R.id.otherTextView, view) as TextView?
                                                                                        if (null != tvCarNo) {
                                                                                            id = R.id.tvTmnKey
                                                                                            val tvTmnKey = ViewFinder.findChild(R.id.tvTmnKey, view) as TextView?
                                                                                            if (null != tvTmnKey) {
                                                                                                id = R.id.tvOther
                                                                                                val tvOther = ViewFinder.findChild(R.id.tvOther, view) as TextView?
                                                                                                if (null != tvOther) {
                                                                                                    // Arguments are positional, so their order must
                                                                                                    // match the binding constructor exactly. The root is
                                                                                                    // cast to LinearLayout?, so a layout whose root is
                                                                                                    // another ViewGroup would throw ClassCastException
                                                                                                    // here.
                                                                                                    return ActivityModifyNewCarBinding(view as LinearLayout?, etCarName, etPlate, etDesc, etOwner, etOwnerPhone, etVideoPass, ivCarBack, ivCarFront, ivCarScan, nsv, tvAdd, tvPlateColor, tvTeam, recyclerCarBack, recyclerCarFront, submit, tvCarName, tvCarNo, tvTmnKey, tvOther)
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the integer id into
        // its "package:type/entry" form for the message, and itself throws
        // Resources.NotFoundException for an id it cannot resolve.
        val resourceName = view.resources.getResourceName(id)
        // Failing at inflation time surfaces a layout mismatch immediately, instead of leaving a
        // null field to fail later when it is used.
        throw NullPointerException("Missing required view with ID: ${resourceName}")
    }
}
