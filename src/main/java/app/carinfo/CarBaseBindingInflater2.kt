/*
 * Builds a CarBaseBinding from the fragment_car_base_old layout. The companion instance is the
 * inflate function that CarBaseFragment2 hands to BaseBindingFragment. The layout is inflated
 * detached and, if asked, added to the parent. Each required child is then looked up in a fixed
 * order, one nested null check per view. The local id is set before every lookup, so when a lookup
 * fails the chain drops to the end with id naming that view, and a NullPointerException reports
 * its resource name. The method returns only when every view is found, passing the root and 29
 * views to the binding.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding3.CarBaseBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView

/**
 * Implements the binding-inflater function type directly, so an instance can be passed anywhere a
 * (LayoutInflater, ViewGroup?, Boolean) -> CarBaseBinding is expected; the class has no fields.
 */
class CarBaseBindingInflater2 : (LayoutInflater, ViewGroup?, Boolean) -> CarBaseBinding {
    /**
     * Either returns a fully populated binding or throws; no path returns with a required view
     * missing.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarBaseBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the NestedScrollView cast at the return depends on. Because parent is still given, the
        // root gets layout params built by the parent from the layout's attributes; with a null
        // parent those attributes are not applied.
        val root: View = inflater.inflate(R.layout.fragment_car_base_old, parent, false)
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // any lookup runs. addView keeps the layout params the root received during inflation.
            parent!!.addView(root)
        }
        // Id of the view looked up last; reported when a required view is missing
        var id: Int = R.id.ftv_zk
        // Each step assigns id first and only then looks the view up, so id always equals the id
        // of the lookup that ran last. For example, if tv_co2 is absent, the chain stops at its
        // check with id == R.id.tv_co2, and that name goes into the exception.
        val ftv0: ImageView? = ViewBindings.findChildViewById(root, R.id.ftv_zk)
        // A failed check skips every later lookup, so views further down the chain are never
        // searched once an earlier one is missing, and only the first missing view is reported.
        if (ftv0 != null) {
            id = R.id.ftv_zj
            val ftv1: ImageView? = ViewBindings.findChildViewById(root, R.id.ftv_zj)
            if (ftv1 != null) {
                id = R.id.ftv_zz
                val ftv2: ImageView? = ViewBindings.findChildViewById(root, R.id.ftv_zz)
                if (ftv2 != null) {
                    id = R.id.tv_abs_warning
                    // From tv_abs_warning through tv_hydrogen the lookups are declared as
                    // CarBaseTextView. findChildViewById is generic, so the view type here comes
                    // from the declared variable.
                    val tv10: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_abs_warning)
                    if (tv10 != null) {
                        id = R.id.tv_air_brake_warning
                        val tv11: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_air_brake_warning)
                        if (tv11 != null) {
                            id = R.id.tv_battery_low
                            val tv12: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_battery_low)
                            // To add a required view, insert a new id assignment and lookup into
                            // this chain. Then add its variable to the constructor call at the
                            // matching position, since lookup order and argument order are kept
                            // the same.
                            if (tv12 != null) {
                                id = R.id.tv_car_carrier
                                val tv13: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_carrier)
                                if (tv13 != null) {
                                    id = R.id.tv_car_category
                                    val tv14: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_category)
                                    if (tv14 != null) {
                                        id = R.id.tv_car_dpt_tm
                                        val tv15: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_dpt_tm)
                                        if (tv15 != null) {
                                            id = R.id.tv_car_emps
                                            val tv16: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_emps)
                                            if (tv16 != null) {
                                                id = R.id.tv_car_firm
                                                val tv17: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_firm)
                                                if (tv17 != null) {
                                                    id = R.id.tv_car_vn
                                                    val tv18: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_vn)
                                                    if (tv18 != null) {
                                                        id = R.id.tv_car_year
                                                        val tv19: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_car_year)
                                                        if (tv19 != null) {
                                                            id = R.id.tv_co2
                                                            // tv_co2 is held in tv2, which sits between tv19 and
                                                            // tv20 both in this chain and in the constructor
                                                            // call.
                                                            val tv2: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_co2)
                                                            if (tv2 != null) {
                                                                id = R.id.tv_engine_fail
                                                                val tv20: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_engine_fail)
                                                                if (tv20 != null) {
                                                                    id = R.id.tv_engine_low_pressure
                                                                    val tv21: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_engine_low_pressure)
                                                                    if (tv21 != null) {
                                                                        id = R.id.tv_engine_temperature
                                                                        val tv22: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_engine_temperature)
                                                                        if (tv22 != null) {
                                                                            id = R.id.tv_frozen_date
                                                                            val tv23: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_frozen_date)
                                                                            if (tv23 != null) {
                                                                                id = R.id.tv_nox_model
                                                                                val tv24: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_nox_model)
                                                                                if (tv24 != null) {
                                                                                    id = R.id.tv_oil_capacity
                                                                                    val tv25: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_oil_capacity)
                                                                                    if (tv25 != null) {
                                                                                        id = R.id.tv_oil_warning
                                                                                        val tv26: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_oil_warning)
                                                                                        if (tv26 != null) {
                                                                                            id = R.id.tv_oil_warning2
                                                                                            val tv27: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_oil_warning2)
                                                                                            if (tv27 != null) {
                                                                                                id = R.id.tv_steering_fail
                                                                                                val tv28: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_steering_fail)
                                                                                                if (tv28 != null) {
                                                                                                    id = R.id.tv_emission
                                                                                                    val tv3: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_emission)
                                                                                                    if (tv3 != null) {
                                                                                                        id = R.id.tv_hydrogen
                                                                                                        val tv4: CarBaseTextView? = ViewBindings.findChildViewById(root, R.id.tv_hydrogen)
                                                                                                        if (tv4 != null) {
                                                                                                            id = R.id.tv_key1
                                                                                                            // tv_key1 and tv_key2 are looked up as plain
                                                                                                            // TextView rather than CarBaseTextView.
                                                                                                            val tv5: TextView? = ViewBindings.findChildViewById(root, R.id.tv_key1)
                                                                                                            if (tv5 != null) {
                                                                                                                id = R.id.tv_key2
                                                                                                                val tv6: TextView? = ViewBindings.findChildViewById(root, R.id.tv_key2)
                                                                                                                if (tv6 != null) {
                                                                                                                    id = R.id.tv_map_map
                                                                                                                    // tv_map_map must exist for the binding to be built,
                                                                                                                    // but the found view is not kept in a variable or
                                                                                                                    // passed to CarBaseBinding. For that reason the
                                                                                                                    // argument list goes from tv6 straight to tv8.
                                                                                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_map_map) != null) {
                                                                                                                        id = R.id.tv_map_satellite
                                                                                                                        val tv8: TextView? = ViewBindings.findChildViewById(root, R.id.tv_map_satellite)
                                                                                                                        if (tv8 != null) {
                                                                                                                            id = R.id.rrv_5
                                                                                                                            // rrv_5 is taken as a plain View, so any view class
                                                                                                                            // with that id passes the check.
                                                                                                                            val rrv5: View? = ViewBindings.findChildViewById(root, R.id.rrv_5)
                                                                                                                            if (rrv5 != null) {
                                                                                                                                // The 30 arguments (the root plus 29 views) must
                                                                                                                                // match CarBaseBinding's constructor order. The
                                                                                                                                // explicit cast throws ClassCastException if the
                                                                                                                                // layout's root is not a NestedScrollView.
                                                                                                                                return CarBaseBinding(root as NestedScrollView, ftv0, ftv1, ftv2, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv3, tv4, tv5, tv6, tv8, rrv5)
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // name of the form package:id/entry, for example ending in id/tv_co2. It throws
        // Resources.NotFoundException if the resources do not know the id.
        val missingId: String = root.resources.getResourceName(id)
        // The missing view surfaces as an unchecked NullPointerException, so a caller either gets
        // a complete binding or this exception, never a partial result.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * Holds the instance that CarBaseFragment2 passes to its BaseBindingFragment constructor.
         * Since the class keeps no state, one object serves every inflation.
         */
        val BINDING_INFLATER: CarBaseBindingInflater2 = CarBaseBindingInflater2()
    }
}
