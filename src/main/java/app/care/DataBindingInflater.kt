package app.care

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.FragmentDataBinding

/**
 * Binding factory passed to BaseBindingFragment. It inflates the layout and resolves every
 * required child view, failing on the first one that is absent.
 */
object DataBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDataBinding {
        // The layout is inflated unattached so that root is the layout's own root view. It is
        // added to parent only on request, and parent must then be non-null.
        val root = inflater.inflate(2131558674, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // missingId always holds the id currently being looked up. If any lookup returns null, the
        // exception below names that view.
        var missingId = 2131362455
        val imageView = root.findViewById<ImageView>(2131362455)
        if (imageView != null) {
            missingId = 2131362624
            // This view and the one with id 2131362710 are only checked for presence. They are not
            // passed into the binding.
            if (root.findViewById<LinearLayout>(2131362624) != null) {
                missingId = 2131362659
                val firstLayout = root.findViewById<LinearLayout>(2131362659)
                if (firstLayout != null) {
                    missingId = 2131362684
                    val secondLayout = root.findViewById<LinearLayout>(2131362684)
                    if (secondLayout != null) {
                        missingId = 2131362707
                        val titleLayout = root.findViewById<LinearLayout>(2131362707)
                        if (titleLayout != null) {
                            missingId = 2131362710
                            if (root.findViewById<LinearLayout>(2131362710) != null) {
                                missingId = 2131363377
                                val firstRadio = root.findViewById<RadioButton>(2131363377)
                                if (firstRadio != null) {
                                    missingId = 2131363382
                                    val secondRadio = root.findViewById<RadioButton>(2131363382)
                                    if (secondRadio != null) {
                                        missingId = 2131363414
                                        val thirdRadio = root.findViewById<RadioButton>(2131363414)
                                        if (thirdRadio != null) {
                                            missingId = 2131363559
                                            val itemList = root.findViewById<RecyclerView>(2131363559)
                                            if (itemList != null) {
                                                missingId = 2131363571
                                                val dataList =
                                                    root.findViewById<RecyclerView>(2131363571)
                                                if (dataList != null) {
                                                    missingId = 2131363827
                                                    val modeText = root.findViewById<TextView>(2131363827)
                                                    if (modeText != null) {
                                                        missingId = 2131364116
                                                        val teamText =
                                                            root.findViewById<TextView>(2131364116)
                                                        if (teamText != null) {
                                                            missingId = 2131364132
                                                            val countdownText =
                                                                root.findViewById<TextView>(2131364132)
                                                            if (countdownText != null) {
                                                                missingId = 2131364172
                                                                val titleText =
                                                                    root.findViewById<TextView>(2131364172)
                                                                if (titleText != null) {
                                                                    // The layout root must be a LinearLayout, otherwise
                                                                    // the cast throws ClassCastException.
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
        // The message reports the resource entry name of the missing view rather than the raw id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
