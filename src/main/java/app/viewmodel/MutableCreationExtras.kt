/*
 * Copies all entries of the given extras, empty by default, into itself.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

public class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }
}
