/*
 * Lazily created, synchronized singleton that holds one shared ServiceRepository.
 */
package com.qc31.gd_gps.net

class ServiceHelper private constructor() {
    companion object {
        val instance: ServiceHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceHelper()
        }
    }

    val repository = ServiceRepository()
}
