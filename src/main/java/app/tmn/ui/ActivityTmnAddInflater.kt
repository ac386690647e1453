/*
 * Supplies one shared function object that maps a LayoutInflater to an ActivityTmnAddBinding by
 * delegating to the binding's own inflate method.
 */
package app.tmn.ui

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityTmnAddBinding

class ActivityTmnAddInflater private constructor(arity: Int, owner: Class<*>, name: String?, signature: String?, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Any, Any> {

    companion object {
        val INSTANCE: ActivityTmnAddInflater = ActivityTmnAddInflater(
            1,
            ActivityTmnAddBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityTmnAddBinding;", 0
        )
    }

    /**
     * The argument must be a LayoutInflater; any other type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any): Any {
        val inflater = p1 as LayoutInflater
        return ActivityTmnAddBinding.inflate(inflater)
    }
}
