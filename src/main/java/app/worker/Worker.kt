package app.worker

/** A background thread that runs one task. */
class Worker(private val task: () -> Any?) : Thread() {
    override fun run() {
        task()
    }
}
