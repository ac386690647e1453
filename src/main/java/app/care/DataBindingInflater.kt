/*
 * Inflates R.layout.data and builds a FragmentDataBinding from its root and thirteen views found
 * by id, and fails with the resource name of the first id it cannot find. TeamFragment hands this
 * object to BaseBindingFragment as its binding factory. The lookups are nested in a fixed order,
 * and each one runs only after the previous view was found. missingId holds the id being looked
 * up, so the single throw at the end can report it.
 */
package app.care

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.FragmentDataBinding
import com.qc31.gd_gps.R

/**
 * Implements the three-argument inflate function type, so the object itself can be passed wherever
 * such a factory is expected.
 */
object DataBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDataBinding {
        // Inflated with attachToParent false so the returned view is always the layout root;
        // attaching is done by hand below.
        val root = inflater.inflate(R.layout.data, parent, false)
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws here, so callers that ask
            // for attaching must supply a parent.
            parent!!.addView(root)
        }
        // missingId is advanced just before each lookup; when a lookup returns null, every later
        // branch is skipped and control falls to the throw with this value still set.
        var missingId = R.id.lazy_image_view
        val imageView = root.findViewById<ImageView>(R.id.lazy_image_view)
        if (imageView != null) {
            missingId = R.id.data_linear_layout
            // This view and the one with id R.id.data_linear_layout4 are only checked for presence. They are not
            // passed into the binding.
            if (root.findViewById<LinearLayout>(R.id.data_linear_layout) != null) {
                missingId = R.id.data_linear_layout2
                // The layouts with ids data_linear_layout2 and data_linear_layout3 become the
                // firstLayout and secondLayout arguments of the binding.
                val firstLayout = root.findViewById<LinearLayout>(R.id.data_linear_layout2)
                if (firstLayout != null) {
                    missingId = R.id.data_linear_layout3
                    val secondLayout = root.findViewById<LinearLayout>(R.id.data_linear_layout3)
                    if (secondLayout != null) {
                        missingId = R.id.titleLayout
                        val titleLayout = root.findViewById<LinearLayout>(R.id.titleLayout)
                        if (titleLayout != null) {
                            missingId = R.id.data_linear_layout4
                            if (root.findViewById<LinearLayout>(R.id.data_linear_layout4) != null) {
                                missingId = R.id.firstRadio
                                // The three radio buttons are bound in the order firstRadio,
                                // secondRadio, thirdRadio; TeamFragment wires a click handler on
                                // each.
                                val firstRadio = root.findViewById<RadioButton>(R.id.firstRadio)
                                if (firstRadio != null) {
                                    missingId = R.id.secondRadio
                                    val secondRadio = root.findViewById<RadioButton>(R.id.secondRadio)
                                    if (secondRadio != null) {
                                        missingId = R.id.thirdRadio
                                        val thirdRadio = root.findViewById<RadioButton>(R.id.thirdRadio)
                                        if (thirdRadio != null) {
                                            missingId = R.id.data_recycler_view
                                            // Two RecyclerViews are looked up: data_recycler_view
                                            // becomes itemList, and dataList keeps its id name.
                                            val itemList = root.findViewById<RecyclerView>(R.id.data_recycler_view)
                                            if (itemList != null) {
                                                missingId = R.id.dataList
                                                val dataList =
                                                    root.findViewById<RecyclerView>(R.id.dataList)
                                                if (dataList != null) {
                                                    missingId = R.id.modeText
                                                    val modeText = root.findViewById<TextView>(R.id.modeText)
                                                    if (modeText != null) {
                                                        missingId = R.id.teamText
                                                        val teamText =
                                                            root.findViewById<TextView>(R.id.teamText)
                                                        if (teamText != null) {
                                                            missingId = R.id.countdownText
                                                            val countdownText =
                                                                root.findViewById<TextView>(R.id.countdownText)
                                                            if (countdownText != null) {
                                                                missingId = R.id.data_text_view
                                                                val titleText =
                                                                    root.findViewById<TextView>(R.id.data_text_view)
                                                                if (titleText != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root must be a LinearLayout, otherwise this
                                                                    // cast throws ClassCastException instead of the
                                                                    // missing-view error.
                                                                    return FragmentDataBinding(
                                                                        root as LinearLayout,
                                                                        imageView,
                                                                        firstLayout,
                                                                        secondLayout,
                                                                        titleLayout,
                                                                        firstRadio,
                                                                        secondRadio,
                                                                        thirdRadio,
                                                                        itemList,
                                                                        dataList,
                                                                        modeText,
                                                                        teamText,
                                                                        countdownText,
                                                                        titleText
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout has no view with id firstRadio, missingId was set to
        // R.id.firstRadio before that lookup, so the message names that id's full resource name.
        val resourceName = root.resources.getResourceName(missingId)
        // Any missing view surfaces as a NullPointerException rather than as a null field in the
        // binding, so every binding property can be treated as present.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
