package app.locale

/** Asked to request the camera permission (the host screen's QR scan). */
interface PermissionRequestListener {
    fun onCameraPermissionRequest()
}
