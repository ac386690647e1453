package temporary

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import app.binding3.TemporaryBinding

/**
 * A [Function1] implementation that takes a [LayoutInflater] and returns an instance of
 * [TemporaryBinding].
 */
internal val TemporaryBindingInflater: (LayoutInflater) -> TemporaryBinding = inflate@{ layoutInflater ->
    val result = layoutInflater.inflate(2131558562, null, false)
    // id follows each lookup, so the exception names the first missing view.
    var id = 2131362165
    (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131362165) as EditText?)?.let { timeInput ->
        id = 2131362166
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131362166) as EditText?)?.let { durationInput ->
            id = 2131362698
            (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131362698) as LinearLayout?)?.let { firstLayout ->
                id = 2131362699
                (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131362699) as LinearLayout?)?.let { secondLayout ->
                    id = 2131363450
                    (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131363450) as RadioButton?)?.let { firstRadio ->
                        id = 2131363451
                        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131363451) as RadioButton?)?.let { secondRadio ->
                            id = 2131363757
                            // The last child is kept as a plain View; all seven lookups must
                            // succeed to build the binding.
                            androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, 2131363757)?.let {
                                return@inflate TemporaryBinding(result as LinearLayout, timeInput, durationInput, firstLayout, secondLayout, firstRadio, secondRadio, it)
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only when a lookup returned null.
    throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(id)}")
}
