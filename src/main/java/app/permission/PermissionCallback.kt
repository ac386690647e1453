package app.permission

/**
 * Result of a runtime permission request made through [PermissionRequest]: whether every
 * permission was granted, then the granted and the denied ones.
 */
interface PermissionCallback {
    fun onPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        onPermissionsResult(allGranted, grantedList, deniedList)
    }

    fun onPermissionsResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
    }
}
