package app.car.picker

import android.view.LayoutInflater
import app.databinding.ActivityChooseCarBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivityChooseCarBinding.inflate with arity 1, matching the single
 * LayoutInflater parameter.
 */
class ChooseCarBindingInflater : FunctionReferenceImpl(
    1,
    ActivityChooseCarBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityChooseCarBinding;",
    0
), (LayoutInflater) -> ActivityChooseCarBinding {
    override fun invoke(p0: LayoutInflater): ActivityChooseCarBinding {
        return ActivityChooseCarBinding.inflate(p0)
    }

    /**
     * One shared instance serves every caller, so no new reference object is created per
     * inflation.
     */
    companion object {
        @JvmField
        val INSTANCE: ChooseCarBindingInflater = ChooseCarBindingInflater()
    }
}
