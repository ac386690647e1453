/*
 * Builds a two-button confirm dialog whose layout, binding and listeners depend on which
 * constructor ran. onCreate inflates one of two layouts and looks up each required TextView in
 * turn. Once all are found, it wraps them in a binding, sets the content view, blocks outside
 * touches and attaches a listener to each button text. setMessage later writes into the mode 1
 * binding, so it needs onCreate to have run first. If any lookup fails, onCreate aborts with a
 * NullPointerException naming the first missing ID.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.binding.ScreenBinding
import app.binding3.MultiVariantBinding
import app.charge.QueryChargeLoader
import app.util.ViewLookup
import androidx.viewbinding.ViewBinding
import com.qc31.gd_gps.R

/**
 * Dialog with two layouts chosen by mode. Mode 0 comes from the QueryChargeLoader constructor and
 * mode 1 from the Function0 constructor. Outside touches never close it; back closes mode 0, and
 * only the button listeners act in mode 1.
 */
class ConfirmDialog : AppCompatDialog {
    /**
     * Set by the constructors to 0 or 1. onCreate treats any value other than 0 like 1.
     */
    val mode: Int

    /**
     * Holds whichever callback the constructor received. In mode 0 this is the QueryChargeLoader
     * itself, which must therefore be a Function0.
     */
    @JvmField
    val callback: Function0<Any?>

    /**
     * Assigned only in onCreate: a MultiVariantBinding in mode 0 and a ScreenBinding in mode 1.
     * Every cast of it elsewhere must match the mode, or it throws ClassCastException.
     */
    lateinit var binding: ViewBinding

    constructor(context: Context, callback: QueryChargeLoader) : super(context, R.style.CustemDialogTheme) {
        mode = 0
        this.callback = callback
    }

    constructor(context: Context, callback: Function0<Unit>) : super(context, R.style.CustemDialogTheme) {
        this.mode = 1
        this.callback = callback
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Inside onCreate, callback names the dialog itself and shadows the callback field.
        val callback = this
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                // Inflated with no parent, so the root's own layout params are not applied until
                // setContentView.
                var view = callback.layoutInflater.inflate(R.layout.fragment_import_progress, null, false)
                // viewId always holds the ID being looked up, so the exception below names the
                // first view that was missing.
                var viewId = R.id.tv_content

                // tv_content must exist in this layout even though only the left and right texts
                // are passed to the binding.
                val content = (ViewLookup.findChildView(R.id.tv_content, view) as TextView?)
                if (content != null) {
                    viewId = R.id.tv_left
                    val left = (ViewLookup.findChildView(R.id.tv_left, view) as TextView?)
                    if (left != null) {
                        viewId = R.id.tv_right
                        val right = (ViewLookup.findChildView(R.id.tv_right, view) as TextView?)
                        if (right != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            callback.binding = MultiVariantBinding(view as android.widget.LinearLayout, left, right, 0)
                            callback.setContentView(view)
                            callback.setCanceledOnTouchOutside(false)
                            callback.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                            val rightView = (callback.binding as MultiVariantBinding).secondText
                            // The right text gets PopupActionListener mode 0 and the left text
                            // gets mode 1.
                            rightView.setOnClickListener(PopupActionListener(callback, 0))
                            val leftView = (callback.binding as MultiVariantBinding).firstText
                            leftView.setOnClickListener(PopupActionListener(callback, 1))
                            return
                        }
                    }
                }

                // Reached only when some lookup returned null. getResourceName turns the ID into
                // its full resource name for the message.
                throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            else -> {
                super.onCreate(savedInstanceState)
                var view = callback.layoutInflater.inflate(R.layout.import_result_dialog, null, false)
                var viewId = R.id.tv_content

                val content = (ViewLookup.findChildView(R.id.tv_content, view) as TextView?)
                if (content != null) {
                    viewId = R.id.tv_left
                    val left = (ViewLookup.findChildView(R.id.tv_left, view) as TextView?)
                    if (left != null) {
                        viewId = R.id.tv_right
                        val right = (ViewLookup.findChildView(R.id.tv_right, view) as TextView?)
                        if (right != null) {
                            viewId = R.id.tv_tip
                            val tip = (ViewLookup.findChildView(R.id.tv_tip, view) as TextView?)
                            if (tip != null) {
                                // Unlike mode 0, all four texts (content, left, right and tip)
                                // must be present and are handed to the binding.
                                callback.binding = ScreenBinding(view as android.widget.LinearLayout, content, left, right, tip, 4)
                                callback.setContentView(view)
                                // Turning off cancelability keeps the back key from closing the
                                // dialog in this mode.
                                callback.setCancelable(false)
                                callback.setCanceledOnTouchOutside(false)
                                callback.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                                (callback.binding as ScreenBinding).tertiaryView.setOnClickListener(DismissClickListener(callback, 0))
                                (callback.binding as ScreenBinding).secondaryView.setOnClickListener(DismissClickListener(callback, 1))
                                // The right text (tertiaryView) gets DismissClickListener mode 0
                                // and the left text (secondaryView) gets mode 1.
                                return
                            }
                        }
                    }
                }

                // Same failure path as mode 0. The message names the first of the four IDs that
                // was not found.
                throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
        }
    }

    /**
     * Call only after onCreate in mode 1. Before onCreate, binding is uninitialized and access
     * throws; in mode 0, the ScreenBinding cast fails. The method sets the content text and hides
     * the tip view with GONE.
     */
    fun setMessage(message: String) {
        ((binding as ScreenBinding).primaryView as TextView).text = message
        (binding as ScreenBinding).quaternaryView.visibility = android.view.View.GONE
    }
}
