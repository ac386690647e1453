/*
 * Creates the objects FastFragment shows. Kind 0 inflates the popup_fast view and fills in its
 * header image, title and a cancel control. Any other kind returns a new MessagePopup, which is
 * the type FastBadgeConsumer casts footerLazy's value to.
 */
package app.care

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.home.FastFragment
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup

class FastPopupFactory(
    val fragment: FastFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {

        when (kind) {

            0 -> {
                val inflater = fragment.layoutInflater
                val binding =
                    fragment.binding

                // rvMenu only supplies layout parameters here; with false the view is not added to
                // it, so the caller decides where it goes.
                val rootView = inflater.inflate(
                    R.layout.popup_fast,
                    binding.rvMenu,
                    false
                )

                val icon = rootView.findViewById<ImageView>(
                    R.id.lazy_image_view
                )

                val context = fragment.requireContext()

                // Kind 2 falls into FastClickHandler's default branch, so tapping cancel opens
                // FastChooseActivity.
                val clickListener = FastClickHandler(fragment, 2)

                ViewUtils.loadResourceImage(
                    icon,
                    context,
                    R.mipmap.ic_list_header
                )

                rootView.findViewById<TextView>(
                    R.id.lazy_text_view
                ).setText(R.string.fast_menu_header)

                val cancel = rootView.findViewById<View>(
                    R.id.cancel
                )

                ViewUtils.onClick(
                    cancel,
                    clickListener
                )

                return rootView
            }

            else -> {
                val context = fragment.requireContext()
                return (MessagePopup(context))
            }
        }
    }
}
