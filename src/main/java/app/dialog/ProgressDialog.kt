/*
 * Runs a non-cancelable progress dialog with a rotating indicator, title, status and two footer
 * texts. onCreate inflates the layout and builds a HistoryInfoBinding from twelve required views.
 * It then hooks the title and cancel texts to DualActionListener modes 0 and 1 and sets a dismiss
 * handler. Every setter reads binding, so none may run before onCreate. The rotation is
 * coordinated through the shared AppUtils.busy flag. setProgressActive(true) sets the flag when it
 * starts the rotation. The inactive branch and OnDismissHandler mode 0 both clear the flag and
 * stop the animation.
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.binding3.HistoryInfoBinding
import app.di.ViewUtils
import app.historyline.ContextValueSupplier
import app.util.ViewLookup
import app.util2.AppUtils
import app.util3.concatThree
import app.util3.logMessage
import app.util3.playAnimation
import com.qc31.gd_gps.R

class ProgressDialog(
    context: Context,
    onConfirm: Function0<Any?>,
    onCancel: Function0<Any?>
) : AppCompatDialog(context, R.style.Widget_Material_Light_TextView_SpinnerItem) {

    @JvmField
    val onConfirm: Function0<Any?> = onConfirm
    @JvmField
    val onCancel: Function0<Any?> = onCancel

    val lazyValue = ViewUtils.createUnsafeLazy(ContextValueSupplier(context, 3))

    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HistoryInfoBinding

    fun getStringResource(id: Int): String = context.getString(id)
    fun setTitleRes(id: Int) { binding.tvTitle.text = context.getString(id) }
    /**
     * Passes the label_suffix string, the separator " : " and the resource text to concatThree,
     * and shows the result in the status view.
     */
    fun setLabeledRes(id: Int) { binding.tvStatus.text = concatThree(getStringResource(R.string.label_suffix), " : ", context.getString(id)) }
    /**
     * Same as setLabeledRes but takes the text directly instead of a resource ID.
     */
    fun setLabeledText(text: String) { binding.tvStatus.text = concatThree(getStringResource(R.string.label_suffix), " : ", text) }

    /**
     * true starts the rotation if the shared flag allows it and shows the active icon. false
     * clears the flag, stops the rotation and shows the inactive icon.
     */
    fun setProgressActive(active: Boolean) {
        if (active) {
            val ivProgress = binding.ivProgress
            logMessage("***************   ", "    ************", AppUtils.busy)
            // The rotation is started only once while the busy flag is set
            if (!AppUtils.busy) {
                // busy lives in AppUtils, so a flag left true elsewhere keeps this dialog from
                // starting its rotation, though the active icon is still shown.
                playAnimation(ivProgress, R.anim.rotate, false)
                AppUtils.busy = true
            }
            // The icon changes on every active call, even when the rotation is already running.
            binding.ivProgress.setImageResource(R.mipmap.ic_loading_on)
            return
        }
        val ivProgress = binding.ivProgress
        // Clearing the flag before stopping the animation lets the next setProgressActive(true)
        // start the rotation again.
        AppUtils.busy = false
        ivProgress.clearAnimation()
        binding.ivProgress.setImageResource(R.mipmap.ic_loading_off)
    }

    fun setFooterVisible(visible: Boolean) {
        // Both footers always change together. GONE also frees their layout space.
        binding.tvFooterTop.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        binding.tvFooterBottom.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // ctx names the dialog itself, used for inflation, binding and listeners.
        val ctx = this
        super.onCreate(savedInstanceState)
        var view = ctx.layoutInflater.inflate(R.layout.fragment_sim_picker, null, false)
        // viewId follows each lookup, so the exception at the end names the first of the eleven
        // child IDs that was missing.
        var viewId = R.id.tv_header

        val header = (ViewLookup.findChildView(R.id.tv_header, view) as TextView?)
        if (header != null) {
            viewId = R.id.tv_subheader
            val subheader = (ViewLookup.findChildView(R.id.tv_subheader, view) as TextView?)
            if (subheader != null) {
                viewId = R.id.tv_description
                val description = (ViewLookup.findChildView(R.id.tv_description, view) as TextView?)
                if (description != null) {
                    viewId = R.id.iv_progress
                    val ivProgress = (ViewLookup.findChildView(R.id.iv_progress, view) as android.widget.ImageView?)
                    if (ivProgress != null) {
                        viewId = R.id.tv_summary
                        val summary = (ViewLookup.findChildView(R.id.tv_summary, view) as TextView?)
                        if (summary != null) {
                            viewId = R.id.tv_status
                            val status = (ViewLookup.findChildView(R.id.tv_status, view) as TextView?)
                            if (status != null) {
                                viewId = R.id.tv_cancel
                                val cancel = (ViewLookup.findChildView(R.id.tv_cancel, view) as TextView?)
                                if (cancel != null) {
                                    viewId = R.id.tv_title
                                    val title = (ViewLookup.findChildView(R.id.tv_title, view) as TextView?)
                                    if (title != null) {
                                        viewId = R.id.tv_note
                                        val note = (ViewLookup.findChildView(R.id.tv_note, view) as TextView?)
                                        if (note != null) {
                                            viewId = R.id.tv_footer_top
                                            val footerTop = (ViewLookup.findChildView(R.id.tv_footer_top, view) as TextView?)
                                            if (footerTop != null) {
                                                viewId = R.id.tv_footer_bottom
                                                val footerBottom = (ViewLookup.findChildView(R.id.tv_footer_bottom, view) as TextView?)
                                                if (footerBottom != null) {
                                                    // The layout root must be a LinearLayout. The
                                                    // binding takes the root plus all eleven children in
                                                    // lookup order.
                                                    ctx.binding = HistoryInfoBinding(view as android.widget.LinearLayout, header, subheader, description, ivProgress, summary, status, cancel, title, note, footerTop, footerBottom)
                                                    ctx.setContentView(view)
                                                    // Neither the back key nor an outside touch closes
                                                    // the dialog; only a call to dismiss does.
                                                    ctx.setCancelable(false)
                                                    ctx.setCanceledOnTouchOutside(false)
                                                    // The title text gets DualActionListener mode 0 and
                                                    // the cancel text gets mode 1.
                                                    ctx.binding.tvTitle.setOnClickListener(DualActionListener(ctx, 0))
                                                    ctx.binding.tvCancel.setOnClickListener(DualActionListener(ctx, 1))
                                                    // Mode 0 of OnDismissHandler clears AppUtils.busy
                                                    // and stops the indicator, so closing the dialog by
                                                    // any path resets the shared flag.
                                                    ctx.setOnDismissListener(OnDismissHandler(ctx, 0))
                                                    return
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

        // Reached only when a lookup returned null. getResourceName turns the ID into its full
        // resource name for the message.
        throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }
}
