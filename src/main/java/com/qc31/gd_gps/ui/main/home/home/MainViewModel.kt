/*
 * Main screen view model holding the repository, with no behaviour of its own.
 */
package com.qc31.gd_gps.ui.main.home.home

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.net.ServiceRepository

class MainViewModel(private val repository: ServiceRepository): AutoDisposeViewModel() {

}
