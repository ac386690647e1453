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
        onResult(allGranted, grantedList, deniedList)
    }

    /** The result under the name most handlers override. */
    fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        onCheckResult(allGranted, grantedList as ArrayList<String>, deniedList as ArrayList<String>)
    }

    fun onCheckResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
    }
}
