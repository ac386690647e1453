package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.main.UpdateEntity

/**
 * The update dialog of the welcome, about and version screens. [welcomeListener], when given,
 * takes the update button's click; otherwise [clickListener] does. [updateResult] holds the
 * server's update answer shown in the dialog.
 */
class ActivityPresenter(context: Context, val welcomeListener: View.OnClickListener? = null) : PopupWindow() {

    var updateResult: UpdateEntity.Result? = null

    var clickListener: View.OnClickListener? = null

    private val content: TextView

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_update, null)
        content = contentView.findViewById(R.id.tvUpdateContent)
        content.movementMethod = ScrollingMovementMethod.getInstance()
        contentView.findViewById<TextView>(R.id.tvUpdate).setOnClickListener { v ->
            (welcomeListener ?: clickListener)?.onClick(v)
            dismiss()
        }
        contentView.findViewById<ImageView>(R.id.ivPopupClose).setOnClickListener { dismiss() }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.PopupAnimation
        isClippingEnabled = false
    }

    fun setContent(result: UpdateEntity.Result?) {
        updateResult = result
        content.text = result?.updateDesc
    }
}
