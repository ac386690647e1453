/*
 * Plays a raw 16-bit mono PCM file at 8000 Hz through one AudioTrack held by a lazily created
 * singleton. play loads the whole file into memory as shorts, builds a new track, writes the data
 * and then stops the track. stop releases the track and clears it, so the next play starts with a
 * fresh one.
 */
package com.qc31.gd_gps.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.qc31.baselibrary.utils.videoPath
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class PlayPcm private constructor() {

    /**
     * Replaced on every play by initTrack and set to null by stop, so calls made while it is null
     * do nothing.
     */
    private var audioTrack: AudioTrack? = null

    companion object {
        val instance: PlayPcm by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayPcm()
        }
    }

    private fun initTrack(bfSize: Int) {
        // Releases any track left from an earlier play before creating the new one.
        audioTrack?.release()
        audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bfSize, AudioTrack.MODE_STREAM)
        if (audioTrack?.state != AudioTrack.STATE_UNINITIALIZED) {
            audioTrack?.play()
        }
    }

    @Throws(IOException::class)
    fun play() {
        var audioPath = videoPath.path + "/audiotest.pcm"
        val dataSource = File(audioPath);
        // Each sample is two bytes, so a 16000-byte file gives 8000 samples.
        var bfSize = (dataSource.length() / 2).toInt()
        var audioData = ShortArray(bfSize)
        var di = 0
        val fi = FileInputStream(dataSource)
        var ib = BufferedInputStream(fi)
        val di2 = DataInputStream(ib)
        try {
            while (di2.available() > 0) {
                // readShort takes the high byte first, which matches the DataOutputStream format
                // TalkHelper.savePcm writes.
                audioData[di++] = di2.readShort()
            }
        } finally {
            fi.close()
            ib.close()
            di2.close()
        }
        initTrack(bfSize)
        audioTrack?.write(audioData, 0, bfSize)
        audioTrack?.stop()
    }

    fun stop() {
        audioTrack?.stop()
        audioTrack?.release()
        audioTrack = null
    }

}
