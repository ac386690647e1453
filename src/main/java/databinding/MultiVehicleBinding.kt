package databinding

/** MultiVehicleActivity's binding under the name its helpers use. */
typealias MultiVehicleBinding = CarsMonitorBinding
