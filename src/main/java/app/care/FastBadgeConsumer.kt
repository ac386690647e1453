/*
 * Applies results for FastFragment's message badge. Kind 0 takes a message list: an empty list
 * hides the count badge, and any other list writes its size into the badge and shows the
 * MessagePopup once while the fragment's isVisibleNow flag is set. Any other kind treats the value
 * as an error and toasts its message.
 */
package app.care

import android.view.View
import com.qc31.gd_gps.ui.main.home.home.FastFragment
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup

import io.reactivex.rxjava3.functions.Consumer
class FastBadgeConsumer(
    val fragment: FastFragment,
    val kind: Int
):Consumer<Any?> {

    override fun accept(t: Any?) {

        if (kind == 0) {
            val list = t as List<*>

            if (list.isEmpty()) {
                fragment.binding
                    .tvName
                    .setVisibility( View.GONE )

                return
            }

            val count = t.size.toString()

            // The popup is shown only once
            if (fragment.isVisibleNow &&!fragment.requireActivity().isFinishing ) {
             // The flag is cleared before showing, so later results only refresh the badge and do
             // not reopen the popup.
             fragment.isVisibleNow=false
                val popup = fragment.footerLazy.value as MessagePopup
                val anchor = fragment.requireActivity().window.decorView

               popup.show(
                    anchor,
                    t,
                    0
                )
            }

            fragment.binding
                .tvName
                .setVisibility( View.VISIBLE )

            fragment.binding
                .tvName
                .setText( count)

            return
        }

        val error = t as Throwable

        fragment.showToastMessage(
            error.message.toString()
        )
    }
}
