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
import com.qc31.gd_gps.custom.CarBaseTextView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivityModifyNewCarBinding.inflate, exposed as a Function1 so it can be
 * passed as a binding factory. The companion holds one shared instance.
 */
class ActivityModifyNewCarBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<LayoutInflater, ActivityModifyNewCarBinding> {
    companion object {
        val inflater: ActivityModifyNewCarBindingInflater = ActivityModifyNewCarBindingInflater(1, ActivityModifyNewCarBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityModifyNewCarBinding;", 0)
    }

    override fun invoke(p1: LayoutInflater): ActivityModifyNewCarBinding {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        val view = p1.inflate(2131558492, null, false)
        // id of the view looked up last, reported when it is missing
        var id = 2131362116
        // Lookups run in a fixed order, and id is updated before each one. The first missing child
        // stops the chain, and its id is the one reported.
        val etCarName = ViewFinder.findChild(2131362116, view) as EditText?
        if (null != etCarName) {
            id = 2131362117
            val etPlate = ViewFinder.findChild(2131362117, view) as EditText?
            if (null != etPlate) {
                id = 2131362122
                val etDesc = ViewFinder.findChild(2131362122, view) as EditText?
                if (null != etDesc) {
                    id = 2131362140
                    val etOwner = ViewFinder.findChild(2131362140, view) as EditText?
                    if (null != etOwner) {
                        id = 2131362141
                        val etOwnerPhone = ViewFinder.findChild(2131362141, view) as EditText?
                        if (null != etOwnerPhone) {
                            id = 2131362174
                            val etVideoPass = ViewFinder.findChild(2131362174, view) as EditText?
                            if (null != etVideoPass) {
                                id = 2131362512
                                val ivCarBack = ViewFinder.findChild(2131362512, view) as ImageView?
                                if (null != ivCarBack) {
                                    id = 2131362513
                                    val ivCarFront = ViewFinder.findChild(2131362513, view) as ImageView?
                                    if (null != ivCarFront) {
                                        id = 2131362531
                                        val ivCarScan = ViewFinder.findChild(2131362531, view) as ImageView?
                                        if (null != ivCarScan) {
                                            id = 2131362616
                                            val nsv = ViewFinder.findChild(2131362616, view) as NestedScrollView?
                                            if (null != nsv) {
                                                id = 2131362631
                                                // These three LinearLayouts must exist, but they are
                                                // not kept in the binding.
                                                if (null != ViewFinder.findChild(2131362631, view) as LinearLayout?) {
                                                    id = 2131362666
                                                    if (null != ViewFinder.findChild(2131362666, view) as LinearLayout?) {
                                                        id = 2131362667
                                                        if (null != ViewFinder.findChild(2131362667, view) as LinearLayout?) {
                                                            id = 2131363012
                                                            val tvAdd = ViewFinder.findChild(2131363012, view) as CarBaseTextView?
                                                            if (null != tvAdd) {
                                                                id = 2131363013
                                                                val tvPlateColor = ViewFinder.findChild(2131363013, view) as CarBaseTextView?
                                                                if (null != tvPlateColor) {
                                                                    id = 2131363014
                                                                    val tvTeam = ViewFinder.findChild(2131363014, view) as CarBaseTextView?
                                                                    if (null != tvTeam) {
                                                                        id = 2131363489
                                                                        val recyclerCarBack = ViewFinder.findChild(2131363489, view) as RecyclerView?
                                                                        if (null != recyclerCarBack) {
                                                                            id = 2131363502
                                                                            val recyclerCarFront = ViewFinder.findChild(2131363502, view) as RecyclerView?
                                                                            if (null != recyclerCarFront) {
                                                                                id = 2131363802
                                                                                val submit = ViewFinder.findChild(2131363802, view) as TextView?
                                                                                if (null != submit) {
                                                                                    id = 2131364016
                                                                                    val tvCarName = ViewFinder.findChild(2131364016, view) as TextView?
                                                                                    if (null != tvCarName) {
                                                                                        id = 2131364029
                                                                                        val tvCarNo = ViewFinder.findChild(2131364029, view) as TextView?
                                                                                        if (null != tvCarNo) {
                                                                                            id = 2131364151
                                                                                            val tvTmnKey = ViewFinder.findChild(2131364151, view) as TextView?
                                                                                            if (null != tvTmnKey) {
                                                                                                id = 2131364205
                                                                                                val tvOther = ViewFinder.findChild(2131364205, view) as TextView?
                                                                                                if (null != tvOther) {
                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                    // must be a LinearLayout, and the arguments must
                                                                                                    // follow the constructor order.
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

        // getResourceName turns the id into its "package:type/name" form for the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ${resourceName}")
    }
}
