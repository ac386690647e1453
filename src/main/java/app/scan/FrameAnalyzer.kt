package app.scan

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/** Feeds the luma plane of each analysed camera frame to the holder's decoder. */
class FrameAnalyzer(private val holder: CameraHolder) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val luma = ByteArray(image.width * image.height)
            for (row in 0 until image.height) {
                buffer.position(row * rowStride)
                buffer.get(luma, row * image.width, image.width)
            }
            holder.onFrame(image.width, image.height, luma)
        } finally {
            image.close()
        }
    }
}
