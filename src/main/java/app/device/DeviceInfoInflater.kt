package app.device

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding3.LinearRootBinding

class DeviceInfoInflater : (LayoutInflater) -> LinearRootBinding {
    override fun invoke(inflater: LayoutInflater): LinearRootBinding {
        // Inflated without a parent and not attached; a root that is not a LinearLayout fails the
        // cast.
        val view = inflater.inflate(2131558458, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return LinearRootBinding(view as LinearLayout)
    }

    companion object {val inflater = DeviceInfoInflater()}
}
