/*
 * Decodes a barcode from one camera frame's luminance bytes using a centred square crop. It tries
 * up to three passes: the frame as given, then a rotated copy when vertical codes are enabled,
 * then an inverted copy when luminance inversion is enabled. Each pass goes through decodeSource,
 * which tries a hybrid binarizer and optionally a global histogram one. reader and cropRatio must
 * be set before decodeFrame is called, since they are used without checks.
 */
package app.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.logx.LogX;

import decode.DecodeConfig;

import java.util.EnumMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeDecoder {

  public DecodeConfig scanConfig;
  public final AtomicBoolean running = new AtomicBoolean(false);

  public final ConcurrentLinkedQueue pendingFrames = new ConcurrentLinkedQueue<>();

  public MultiFormatReader reader;
  //The enlargement factor of the cutting area (center) scanning barcode
  public float cropRatio;
  public EnumMap<DecodeHintType, Object> decodeHints;
  //Enable global binarization method decoding - when the binarization method decoding fails
  public boolean enableGlobalHistogram = false;

  public final Result decodeFrame(int frameWidth, int frameHeight, byte[] frameData) {
    Result result = null;
    long start = System.currentTimeMillis();
    try {
      // The crop side is the shorter edge times cropRatio, centred: a 1280x720 frame at 0.8 gives
      // a 576 square with left 352 and top 72.
      int dataLength = (int)(Math.min(frameWidth, frameHeight) * cropRatio);
      int left = (frameWidth - dataLength) / 2;
      int top = (frameHeight - dataLength) / 2;

      reader.setHints(decodeHints);

      LuminanceSource source = new PlanarYUVLuminanceSource(frameData, frameWidth, frameHeight, left, top,
        dataLength, dataLength, false);

      // decode with this source.
      result = decodeSource(source, enableGlobalHistogram);

      if (result == null) {
        // adapter vertical code.
        if (scanConfig != null && scanConfig.isSupportVerticalCode) {
          // Rotates the Y plane a quarter turn clockwise: pixel (x, y) lands in row x, column
          // frameHeight - 1 - y of a frame that is frameHeight wide.
          byte[] rotatedData = new byte[frameData.length];
          for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++)
              rotatedData[x * frameHeight + frameHeight - y - 1] = frameData[x + y * frameWidth];
          }
          int tmp = frameWidth;
          frameWidth = frameHeight;
          frameHeight = tmp;
          // left and top swap with the axes, which keeps the square crop centred in the rotated
          // frame.
          LuminanceSource rotatedSource = new PlanarYUVLuminanceSource(rotatedData, frameWidth, frameHeight, top, left,
            dataLength, dataLength, false);
          result = decodeSource(rotatedSource, false);
        }
        // adapter black qr code; the unrotated source is inverted
        if (result == null && scanConfig != null && scanConfig.isSupportLuminanceInvert) {
          LuminanceSource invertedSource = source.invert();
          result = decodeSource(invertedSource, false);
        }
      }
      if (result != null) {
        LogX.d("Found barcode in " + (System.currentTimeMillis() - start) + " ms");
      }
    } catch (Exception e) {
      // a failed decode returns whatever result was found so far
    }finally {
      // reset runs after every call, including on failure, so state from decodeWithState does not
      // carry into the next frame.
      reader.reset();
    }
    return result;
  }

  public final Result decodeSource(LuminanceSource source, boolean enableGlobalHistogram) {
    Result result = null;

    try {
      result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (Exception ignored) {

    }
    // The global histogram retry runs only when asked and the hybrid pass found nothing; the
    // rotated and inverted passes pass false.
    if (enableGlobalHistogram && result == null) {
      try {
        result = reader
          .decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
      } catch (Exception ignored) {

      }
    }
    return result;
  }
}
