/*
 * Picks a video host for a car from a shared list and turns host addresses into URLs, shifting the
 * port according to the scheme.
 */
package app.core

import app.text.StringSplitter

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.VideoHost

abstract class VideoHostPool {
    companion object {
        val hosts = ArrayList<VideoHost>()
        var poolSize: Int = 0

        /**
         * carId must parse as an Int and poolSize must be non-zero. Example: car 17 with poolSize
         * 5 picks hosts[2]. A negative id gives a negative index and throws.
         */
        fun getHostForCar(carId: String): VideoHost {
            val hashCode = Integer.parseInt(carId)
            val index = hashCode % poolSize
            val host = hosts[index]
            host.index = index
            return host
        }

        /**
         * Example: host:8000 gives port 8009 with https on and 7999 otherwise; an address without
         * a colon throws.
         */
        fun parseHostAddress(address: String?): VideoHost {
            val parts = StringSplitter.split(address ?: "", arrayOf(":"))
            var port = parts[1].toInt()
            if (AppSession.https) {
                port += 9
            } else {
                port -= 1
            }
            return VideoHost(parts[0], port)
        }

        fun buildHostUrl(videoHost: VideoHost): String {
            val baseUrl = ServerUrls.baseUrl
            val ip = videoHost.ip
            val port = videoHost.port
            return baseUrl + ip + ":" + port
        }

        fun releaseClients() {
            for (host in hosts) host.client = null
        }
    }
}
