package car

/**
 * How a ClusterManager draws its icons: target is the cluster background drawable, payload the
 * screen that owns the map, kind which screen it is (2 MultiVehicleActivity, 13
 * MultiVehicleFragment, 11 CarsModeActivity, other kinds RegionMapActivity).
 */
class ClusterIconProvider(val target: Any?, val payload: Any?, val kind: Int)
