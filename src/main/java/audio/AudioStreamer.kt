package audio

import app.subject.EmptyPlaceholder
import app.alarm.ui.CloseConnectionTask
import app.worker.Worker
import android.media.AudioRecord
import com.qc31.gd_gps.R
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared state for the record, send, volume and reconnect jobs that AudioRunnable runs on separate
 * threads.
 */
class AudioStreamer {

    /**
     * A true value stops the send and volume loops. A false value keeps them running.
     */
    var running = false
    var recording = false
    var audioRecord: AudioRecord? = null
    var bufferSize: Int = 0

    var connection: HttpURLConnection? = null
    var outputStream: OutputStream? = null
    var reconnecting = false
    var retryCount = 0

    /**
     * These are concurrent queues because the recording thread fills them while other threads
     * drain them.
     */
    var pcmQueue: ConcurrentLinkedDeque<ShortArray>? = ConcurrentLinkedDeque<ShortArray>()
    var levelQueue: ConcurrentLinkedQueue<Array<Any?>>? = ConcurrentLinkedQueue<Array<Any?>>()
    /**
     * The cached pool is only created on the first getExecutor call.
     */
    private val executorLazy = lazy {
        Executors.newCachedThreadPool()
    }

    fun getExecutor(): ExecutorService = executorLazy.value

    val statusEmitter: EmptyPlaceholder<Any> = EmptyPlaceholder()
    val volumeEmitter: EmptyPlaceholder<Any> = EmptyPlaceholder()

    var url = ""

    /**
     * Any failure, including a bad URL, clears reconnecting and makes statusEmitter report true.
     * The response is never read.
     */
    fun connect(url: String) {
        try {
            this.url = url
            connection = URL(url).openConnection() as HttpURLConnection
            connection?.apply {

                requestMethod = "POST"
                connectTimeout = 10 * 1000
                useCaches = false
                doInput = false
                doOutput = true
                // Chunked mode streams the body without a known length, in chunks of 647 bytes.
                setRequestProperty("Transfer-Encoding", "chunked");
                setChunkedStreamingMode(647)
                connect()
                this@AudioStreamer.outputStream = getOutputStream()
                reconnecting = false
            }

        } catch (e: Exception) {
            reconnecting = false
            statusEmitter.emit(true)
        }
    }

    /**
     * Clearing reconnecting lets the next write failure schedule another attempt.
     */
    fun closeConnection() {
        try {
            outputStream?.close()
        }catch (e:IOException){
            e.printStackTrace()
        }
        reconnecting = false
        connection?.disconnect()
        connection =null
    }

    companion object {
        val iconIds = intArrayOf(
            R.drawable.delicious_face0,
            R.drawable.delicious_face0,
            R.drawable.delicious_face0,
            R.drawable.delicious_face1,
            R.drawable.delicious_face2,
            R.drawable.delicious_face3,
            R.drawable.delicious_face4,
            R.drawable.delicious_face4,
            R.drawable.delicious_face4,
            R.drawable.delicious_face4
        )
    }

    /**
     * Clearing recording ends the capture loop. Setting running ends the send and volume loops.
     * Releasing and nulling the record makes the next kind 2 run build a new one.
     */
    fun stop() {
        recording = false
        running = true
        audioRecord?.release()
        audioRecord = null
        Worker(CloseConnectionTask(this)).start()
    }
}
