package app.status

/**
 * Whether the process went through the launch screen: -1 until WelcomeActivity sets its status.
 * A screen that finds -1 was restored into a new process and restarts the app.
 */
class AppStatusManager {
    var appStatus: Int = -1

    companion object {
        val instance: AppStatusManager by lazy { AppStatusManager() }
    }
}
