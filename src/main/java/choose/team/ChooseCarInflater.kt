/*
 * Wraps the generated binding's inflate call as a function object with one shared instance, so the
 * car-choosing screen's binding can be built from a LayoutInflater.
 */
package choose.team

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityChooseCarBinding

class ChooseCarInflater : Function1<LayoutInflater, ActivityChooseCarBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityChooseCarBinding {
        return ActivityChooseCarBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmField
        val INSTANCE: ChooseCarInflater = ChooseCarInflater()
    }
}
