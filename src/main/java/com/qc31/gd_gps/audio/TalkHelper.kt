/*
 * Streams microphone audio to a server over a chunked HTTP connection. startTalk opens the
 * connection on a background thread and, once connected, startRecord starts two threads. One reads
 * 16-bit mono 8000 Hz samples from AudioRecord into a concurrent queue. The other polls that
 * queue, turns each chunk into little-endian bytes and writes them to the connection's output
 * stream. The volatile flags stop both loops, and release, reached from stopTalk or any error,
 * clears them and frees the recorder, stream and connection on its own thread.
 */
package com.qc31.gd_gps.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.videoPath
import com.qc31.gd_gps.common.Constants
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread

class TalkHelper private constructor() {

    /**
     * Hand-off between the recording thread and the sending thread; each entry is a copy trimmed
     * to the samples actually read.
     */
    private val dataQueue: Queue<ShortArray> = ConcurrentLinkedQueue<ShortArray>()

    private var mAudioRecord: AudioRecord? = null

    private var mConnection: HttpURLConnection? = null

    private var mOutputStream: OutputStream? = null

    private var mRecordCallback: IRecordCallback? = null

    companion object {
        const val AUDIO_INPUT = MediaRecorder.AudioSource.VOICE_COMMUNICATION//麦克风
        const val AUDIO_SAMPLE_RATE = 8000//采样率
        //固定采集格式  16位
        const val AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO//单声道
        const val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT//pcm格式采样
        val instance: TalkHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TalkHelper()
        }
    }

    /**
     * Holds the minimum buffer size in bytes reported by AudioRecord; recording also uses it as
     * the short array length and the sample count per read.
     */
    private var bufferSizeInBytes = 0

    /**
     * Ends the sending loop in handleData; startRecord resets it before that loop starts.
     */
    @Volatile
    private var isClose = false

    /**
     * Ends the read loops in recording and savePcm; each loop sets it true on entry and release
     * sets it false.
     */
    @Volatile
    private var isRecording = false

    fun startTalk(uuid: String) {
        initHttpClient(uuid)
    }

    fun stopTalk() {
        release()
    }

    //发生错误时回调,并停止录音
    fun <T : Exception> error(e: T) {
        // release works on a new thread, so the callback can run before the recorder and
        // connection are actually freed.
        release()
        mRecordCallback?.error(e)
    }

    private fun initAudioRecord() {
        // The recorder is built once per session; release nulls it so the next startRecord creates
        // a new one.
        if (mAudioRecord == null) {
            bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING)
            mAudioRecord = AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes)
        }
    }

    //停止录音,停止发送数据
    private fun release() {
        thread {
            // Clearing both flags first lets the send and record loops exit on their next check.
            isClose = true
            isRecording = false
            mAudioRecord?.let {
                // stop is called only on an initialized recorder, but every recorder is released.
                if (it.state == AudioRecord.STATE_INITIALIZED) {
                    it.stop()
                }
                it.release()
            }
            mAudioRecord = null

            mOutputStream?.let {
                try {
                    // flush pushes any pending chunk before closing; an IOException here is only
                    // logged.
                    it.flush()
                    it.close()
                } catch (e: IOException) {
                    MLog.e("关闭输出流报错==========${e.message}")
                }
            }
            mOutputStream = null

            mConnection?.disconnect()
            mConnection = null
        }
    }

    //开始录音
    private fun startRecord() {
        // Reset before the sender thread starts; left true from an earlier release, handleData
        // would exit at once.
        isClose = false
        // Drops chunks left over from a previous session.
        dataQueue.clear()
        thread {
            handleData()
        }

        thread {
            initAudioRecord()
            try {
                mAudioRecord?.let {
                    // If the recorder is not initialized, recording is skipped without calling
                    // error and the sender keeps polling until release.
                    if (it.state == AudioRecord.STATE_INITIALIZED) {
                        it.startRecording()
                        // 发送到服务器
                        recording()
                    }
                }
            } catch (e: Exception) {
                MLog.e("录音报错==========${e.message}")
                error(e)
            }
        }
    }

    private fun recording() {
        var audioData = ShortArray(bufferSizeInBytes)
        isRecording = true
        while (isRecording) {
            try {
                // read returns how many shorts were filled; a null recorder counts as zero, and
                // only positive counts are queued.
                val readSize = mAudioRecord?.read(audioData, 0, bufferSizeInBytes) ?: 0
                // The copy is needed because audioData is reused by every read; a read of 320
                // samples queues a new 320-element array.
                if (readSize > 0) dataQueue.add(audioData.copyOf(readSize))
            } catch (e: IOException) {
                error(e)
            }
        }
    }

    //将录音数据写入服务端
    private fun handleData() {
        // Checks the queue about every 10 ms; an empty queue just sleeps.
        while (isClose.not()) {
            dataQueue.poll()?.let {
                val a = toByteArray(it)
                val s = Arrays.toString(a)
                MLog.e("byte  数组  4  $s")
                try {
                    mOutputStream?.write(a)
                } catch (e: IOException) {
                    // A write failure tears down the whole session and return ends this loop at
                    // once.
                    error(e)
                    return
                }
            }
            try {
                Thread.sleep(10)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * byte数组转成short数组

     * @param src byte数据
     * *
     * @return short数组
     */
    private fun toShortArray(src: ByteArray): ShortArray {
        // Shifting right by one halves the size, so an odd trailing byte is ignored; pairs are low
        // byte first, so 0x34, 0x12 gives 0x1234.
        val count = src.size shr 1
        val dest = ShortArray(count)
        for (i in 0 until count) {
            dest[i] = (src[i * 2].toInt() and 0xff or (src[2 * i + 1].toInt() and 0xff shl 8)).toShort()
        }
        return dest
    }

    private fun toByteArray(src: ShortArray): ByteArray {
        val count = src.size
        val dest = ByteArray(count shl 1)
        for (i in 0 until count) {
            // Low byte first, then high byte: 0x1234 becomes 0x34, 0x12, the order toShortArray
            // reads back.
            dest[i * 2] = (src[i]).toByte()
            dest[i * 2 + 1] = (src[i].toInt() shr 8).toByte()
        }
        return dest
    }

    //将录音数据保存到file
    private fun savePcm() {
        try {
            // Same path that PlayPcm.play reads from; createNewFile runs only when the file is
            // missing, and the stream overwrites any earlier content.
            val outPath: String = videoPath.path + "/audiotest.pcm"
            val out = File(outPath)
            if (!out.exists()) out.createNewFile()
            val fos = FileOutputStream(out)
            val bos = BufferedOutputStream(fos)
            val dos = DataOutputStream(fos)
            val audioData = ShortArray(bufferSizeInBytes)
            // Reads until release clears the flag, then stops the recorder and closes the streams.
            isRecording = true
            while (isRecording) {
                val readSize = mAudioRecord?.read(audioData, 0, bufferSizeInBytes) ?: 0
                MLog.e("file read    $readSize   ")
                if (readSize > 0) {
                    for (i in 0 until readSize) {
                        dos.writeShort(audioData[i].toInt())
                    }
                }
            }
            mAudioRecord?.stop()
            dos.close()
            bos.close()
            fos.close()
        } catch (e: IOException) {
            MLog.e("file IOException    ${e.message}   ")
        }
    }

    fun setRecordCallback(callback: IRecordCallback) {
        mRecordCallback = callback
    }

    /**
     * Receives exceptions passed to error, on whichever worker thread failed.
     */
    interface IRecordCallback {
        fun <T : Exception> error(e: T)
    }

    private fun initHttpClient(uuid: String) {
        thread {
            // Path is the video host followed by "microphone." and the uuid.
            val path = "${Constants.videoHost}/microphone.${uuid}"
            MLog.e("地址===============$path")
            val mURL = URL(path)
            try {
                mConnection = mURL.openConnection() as HttpURLConnection
                mConnection?.let {
                    it.requestMethod = "GET"
                    it.connectTimeout = 10000
                    it.useCaches = false
                    // Output with chunked streaming lets the request body be written piece by
                    // piece as audio arrives, 647 bytes per chunk.
                    it.doOutput = true
                    it.setRequestProperty("Transfer-Encoding", "chunked")
                    it.setChunkedStreamingMode(647)//设置Request分块读写模式, 需指定chunkLength:每次写出数据的总长度
                    it.connect()
                    mOutputStream = it.outputStream
                }
                MLog.e("连接成功=============")
                // Recording starts only after mOutputStream is set, so the sender never writes
                // before the connection is up.
                startRecord()
            } catch (e: Exception) {
                // Any failure opening or connecting is passed to error, which releases everything
                // and informs the callback.
                error(e)
            }
        }

    }


}
