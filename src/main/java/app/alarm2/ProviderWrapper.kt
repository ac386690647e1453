/*
 * Returns a value chosen by an integer tag. Depending on the tag, it hands back the wrapped source
 * cast to a fragment type, or it calls the source (a lambda or another ProviderWrapper) to get a
 * ViewModelStoreOwner. Tag 7 reads an owner's saved-state-handles view model, and tag 10 calls a
 * certificate-list producer. Wrappers nest, so tags 2, 4, 6, 9 and the else branch call an inner
 * wrapper's invoke. The suppressions let the unchecked casts and the tag 7 access compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.alarm2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import app.car.picker.HistoryCarFragment
import app.care.TeamFragment
import app.choose2.ChooseCarFragment2
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import com.qc31.gd_gps.choose.car.SearchFragment
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class ProviderWrapper(
    private val source: Any,
    private val tag: Int
) : () -> Any {

    /**
     * Wrapping a bare lambda always selects tag 10, the certificate branch.
     */
    constructor(block: () -> Any) : this(block, 10)

    override fun invoke(): Any {
        return when (tag) {
            0 -> (source as () -> ViewModelStoreOwner)()
            // The fragment tags only cast and return the source; they call nothing. A source of
            // another type fails the cast.
            1 -> source as ChooseCarFragment
            2 -> (source as ProviderWrapper)() as ViewModelStoreOwner
            3 -> source as HistoryCarFragment
            4 -> (source as ProviderWrapper)() as ViewModelStoreOwner
            5 -> source as SearchFragment
            6 -> (source as ProviderWrapper)() as ViewModelStoreOwner
            // savedStateHandlesVM 是库内部属性
            7 -> (source as ViewModelStoreOwner).savedStateHandlesVM
            8 -> source as ChooseCarFragment2
            9 -> (source as ProviderWrapper)() as ViewModelStoreOwner
            // If the producer throws SSLPeerUnverifiedException, the result is an empty list
            // rather than a propagated exception. Other exceptions still escape.
            10 -> { 
                try { 
                    (source as Function0<List<X509Certificate>>)() 
                } catch (e: SSLPeerUnverifiedException) { 
                    emptyList<X509Certificate>()
                } 
            }
            11 -> (source as () -> ViewModelStoreOwner)()
            12 -> (source as () -> ViewModelStoreOwner)()
            13 -> (source as () -> ViewModelStoreOwner)()
            // A tag of 14 has no branch of its own, so like any unlisted value it takes the else
            // branch.
            15 -> (source as () -> ViewModelStoreOwner)()
            16 -> (source as () -> ViewModelStoreOwner)()
            17 -> (source as () -> ViewModelStoreOwner)()
            18 -> (source as () -> ViewModelStoreOwner)()
            19 -> source as TeamFragment
            else -> (source as ProviderWrapper)() as ViewModelStoreOwner
        }
    }
}
