package audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import app.locale.Logger
import kotlin.math.log10

/**
 * Runs one job per kind: 0 sends PCM, 1 reports volume, 2 records, any other value reconnects. The
 * send and volume loops run while streamer.running is false, so stop() ends them by setting it to
 * true.
 */
class AudioRunnable(
    private val streamer: AudioStreamer,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0->{
                //发送PCM数据
                streamer.running = false
                // Frames left from an earlier session are dropped so the stream starts with fresh
                // audio.
                streamer.pcmQueue!!.clear()
                while (!streamer.running) {
                    var shorts = streamer.pcmQueue!!.poll()
                    while (shorts != null && !streamer.running) {
                        //将short数组转换为byte数组
                        val numShorts = shorts.size
                        val bytes = ByteArray(numShorts * 2)
                        for (i in 0 until numShorts) {
                            // Little-endian, low byte first. For example, the short 0x1234 is
                            // written as 0x34 and then 0x12.
                            bytes[i * 2] = shorts[i].toByte()
                            bytes[i * 2 + 1] = (shorts[i].toInt() shr 8).toByte()
                        }
                        //写入流中
                        try {
                            streamer.outputStream?.write(bytes)
                        } catch (e: Exception) {
                            //写入失败，十次重连失败话，发送断开连接
                            if (streamer.retryCount >= 10){
                                Logger.log(e.message)
                                streamer.statusEmitter.emit(true)
                                streamer.retryCount = 0
                                streamer.closeConnection()
                            }else if (!streamer.reconnecting){
                                streamer.retryCount++
                                streamer.closeConnection()
                                // Kind 3 falls into the reconnect branch. Running it on the
                                // executor keeps this loop draining the queue.
                                streamer.getExecutor().execute(AudioRunnable(streamer, 3))
                            }
                        }
                        shorts = streamer.pcmQueue!!.poll()
                    }
                    try {
                        // Keeps the loop from spinning while the queue is empty.
                        Thread.sleep(10)
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }
            }
            1 -> {
                //计算音量
                streamer.running = false
                streamer.levelQueue!!.clear()
                while (!streamer.running){
                    var info = streamer.levelQueue!!.poll()
                    while (info != null &&!streamer.running){
                        // Entries are built in kind 2 as [samples read, sample buffer].
                        val num: Int = info[0] as Int
                        val shorts:ShortArray = info[1] as ShortArray
                        var sum:Long =0
                        for (s in shorts) {
                            // Short times Short gives an Int. The largest product is 32768 * 32768
                            // = 1073741824, which still fits.
                            val point = s * s
                            sum+=point
                        }
                        // The level is the integer part of log10 of the mean square. For example,
                        // two samples of 100 give sum 20000 and num 2, so log10(10000) = 4. The
                        // sum covers the whole array, but the divisor is the count actually read.
                        // A sum of 0 gives -Infinity, which toInt turns into Int.MIN_VALUE.
                        val level = log10(sum.toDouble() / num).toInt()
                        streamer.volumeEmitter.emit(level)
                        info = streamer.levelQueue!!.poll()
                    }
                    try {
                        //延迟100ms
                        Thread.sleep(100)
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }
            }
            2 -> {
                //录音
                var echo: AcousticEchoCanceler? = null
                var noise: NoiseSuppressor? = null
                if (streamer.audioRecord == null) {
                    // A result of zero or less is an error code, not a size. This value is in
                    // bytes.
                    streamer.bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                    if (streamer.bufferSize <= 0) {
                        throw IllegalStateException("没有最小buffer")
                    }
                    val record = AudioRecord(
                        MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                        8000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        streamer.bufferSize
                    )
                    streamer.audioRecord = record
                    // The effects attach to this record's session, so they only process this
                    // capture.
                    val id = record.audioSessionId
                    if (AcousticEchoCanceler.isAvailable()) {
                        echo = AcousticEchoCanceler.create(id)
                        echo?.setEnabled(true)?.let {
                            // setEnabled returns 0 on success.
                            if (it == 0) {
                                Logger.log("使用回声消除成功")
                            }
                        }
                    }
                    if (NoiseSuppressor.isAvailable()) {
                        noise = NoiseSuppressor.create(id)
                        noise?.setEnabled(true)?.let {
                            if (it == 0) Logger.log("使用噪音消除成功")
                        }
                    }
                }
                // If the constructor failed, the state is STATE_UNINITIALIZED and nothing is
                // recorded.
                if (streamer.audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
                    streamer.audioRecord!!.startRecording()
                    // The buffer is sized in shorts using the byte count, so each read requests
                    // twice the minimum buffer.
                    streamer.recording = true
                    // This loop ends when stop() clears recording.
                    while (streamer.recording) {
                        val shortArray  = ShortArray(streamer.bufferSize)
                        // 从麦克风中读取音频数据
                        val num = streamer.audioRecord?.read(shortArray, 0, streamer.bufferSize) ?: break
                        streamer.levelQueue?.add(arrayOf(num, shortArray))
                        streamer.pcmQueue?.add(shortArray)
                    }
                }
                echo?.release()
                noise?.release()
            }
            else->{
                //重连录音服务器
                streamer.reconnecting = true
                // reconnecting is set before connect, so write failures during the attempt do not
                // queue another one.
                streamer.connect(streamer.url)
            }
        }
    }
}
