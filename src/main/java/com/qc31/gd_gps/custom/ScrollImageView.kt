/*
 * Lets the user drag an image view anywhere inside its parent and remembers where it was left. A
 * touch that moves more than 5 px moves the view with layout(), and on release its left and top
 * are saved to the drag_prefs SharedPreferences; shorter touches count as clicks. While the view
 * is attached, a global-layout listener calls restorePosition on each layout pass. That places the
 * view at the saved spot, or at the right edge and vertically centered when nothing has been
 * saved.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import app.math.clamp
import kotlin.math.abs

class ScrollImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var isDragging = false
    private val prefs by lazy { context.getSharedPreferences("drag_prefs", Context.MODE_PRIVATE) }
    /**
     * Inside this SAM lambda, this refers to the ScrollImageView itself.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { restorePosition(this) }

    init {
        isClickable = true
    }

    companion object {
        const val DEFAULT_FLAG = 0
        fun restorePosition(view: ScrollImageView) {
            val container = view.parent as? ViewGroup
            // 父容器宽高
            val containerWidth = (container?.width ?: view.width).toFloat()
            val containerHeight = (container?.height ?: view.height).toFloat()
            // 默认靠右，垂直居中
            val defaultLeft = containerWidth - view.width
            // For example, a 1080×1920 parent and a 120×120 view give defaults of 960 and 900.
            val defaultTop = (containerHeight - view.height) / 2
            val pos = view.prefs
            val actualLeft = pos.getFloat("lastX", defaultLeft)
            val actualTop = pos.getFloat("lastY", defaultTop)
            // 限制范围
            val maxLeft = containerWidth - view.width
            val maxTop = containerHeight - view.height
            val x = actualLeft.clamp(maxLeft).toFloat()
            val y = actualTop.clamp(maxTop).toFloat()

            view.layout(
                x.toInt(),
                y.toInt(),
                (x + view.width).toInt(),
                (y + view.height).toInt()
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 挂载后恢复位置
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val container = parent as? ViewGroup

        // 父容器尺寸
        val containerWidth = (container?.width ?: width).toFloat()
        val containerHeight = (container?.height ?: height).toFloat()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY
                isDragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - touchDownX
                val dy = event.rawY - touchDownY

                // Dragging starts once either axis moves more than 5 px from the anchor, and
                // smaller moves fall through to super. The whole offset is applied on the step
                // that crosses the threshold: for example, going from 100 to 107 moves the view by
                // 7.
                if (!isDragging && (abs(dx) > 5 || abs(dy) > 5)) {
                    isDragging = true
                }

                if (isDragging) {
                    // 当前位置
                    val currentLeft = left + dx
                    val currentTop = top + dy

                    // 限制不能超出父容器
                    val newLeft = currentLeft.clamp(containerWidth - width)
                    val newTop = currentTop.clamp(containerHeight - height)

                    layout(
                        newLeft.toInt(),
                        newTop.toInt(),
                        (newLeft + width).toInt(),
                        (newTop + height).toInt()
                    )

                    // Resetting the anchor makes each later dx the movement since the previous
                    // event, not since ACTION_DOWN.
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                    return true
                }
            }
            // 记录位置
            MotionEvent.ACTION_UP -> {
                if (!isDragging) {
                    // 视为点击
                    super.performClick()
                } else {
                    // 保存当前位置
                    prefs.edit().apply {
                        // left and top are saved only on release, and restorePosition reads these
                        // values on the next layout pass.
                        putFloat("lastX", left.toFloat())
                        putFloat("lastY", top.toFloat())
                    }.apply()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
