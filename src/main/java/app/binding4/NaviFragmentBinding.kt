package app.binding4

/** The car map fragment's binding (layout/map_location) under the name the fragment uses. */
typealias NaviFragmentBinding = com.qc31.amap.databinding.MapLocationBinding
