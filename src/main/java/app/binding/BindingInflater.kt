package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Inflates a binding into an optional parent, like a generated binding's inflate(inflater, parent, attach). */
fun interface BindingInflater<T : ViewBinding> : (LayoutInflater, ViewGroup?, Boolean) -> T
