package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.ViewBindings
import kotlin.reflect.KClass

/** View lookups and view model delegates for the track pages; they hand on to app.util.ViewBindings. */
object UiKtx {

    /** The view with the given id inside root, or null. */
    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = ViewBindings.findChildViewById(id, root)

    /** A fragment's view model from untyped suppliers of its store, creation extras and factory. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        store: () -> Any,
        extras: () -> Any,
        factory: () -> Any
    ): Lazy<VM> = ViewBindings.createViewModelLazy(
        fragment, viewModelClass,
        { store() as ViewModelStore }, { extras() as CreationExtras }, { factory() as ViewModelProvider.Factory }
    )
}
