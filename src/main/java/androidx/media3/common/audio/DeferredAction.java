/*
 * Runs one of two deferred jobs chosen by the kind code in a, casting the payloads b and c to
 * match that kind. Kind 22 reads a barcode from the Bitmap in b and hands its text, or null, to
 * the ScanQrActivity in c. Kind 12 puts the String in c into the SearchCarEditText in b.
 */
package androidx.media3.common.audio;

import android.graphics.Bitmap;

import com.bumptech.glide.AppHelpers;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.king.logx.LogX;
import com.qc31.gd_gps.custom.SearchCarEditText;
import com.qc31.gd_gps.ui.main.home.ScanQrActivity;

import decode.DecodeHints;

import java.util.EnumMap;
public final class DeferredAction implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public DeferredAction(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // Any kind not listed does nothing.
        switch (this.a) {
            case 22:
                Bitmap originBitmap = (Bitmap) this.b;
                EnumMap hints = DecodeHints.defaultHints;
                int width = originBitmap.getWidth();
                int height = originBitmap.getHeight();
                // One ARGB int per pixel. getPixels with a stride equal to the width fills the
                // array row by row, so a 4x3 bitmap needs 12 entries.
                int[] pixels = new int[width * height];
                originBitmap.getPixels(pixels, 0, originBitmap.getWidth(), 0, 0, originBitmap.getWidth(), originBitmap.getHeight());
                LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                MultiFormatReader multiFormatReader = new MultiFormatReader();
                Result rawResult = null;
                // try the plain image, then the inverted one, then the rotated one; stop at the first failure
                try {
                    multiFormatReader.setHints(hints);
                    rawResult = AppHelpers.decode(multiFormatReader, source);
                    if (rawResult == null) {
                        rawResult = AppHelpers.decode(multiFormatReader, source.invert());
                    }
                    if (rawResult == null && source.isRotateSupported()) {
                        rawResult = AppHelpers.decode(multiFormatReader, source.rotateCounterClockwise());
                    }
                } catch (Exception e) {
                    LogX.w(e);
                } finally {
                    // The reader is reset whether decoding succeeded or threw.
                    multiFormatReader.reset();
                }
                // Null text tells the activity that no attempt found a code.
                String text = rawResult != null ? rawResult.getText() : null;
                ((ScanQrActivity) this.c).handleScanResult(text);
                break;
            case 12:
                ((SearchCarEditText) this.b).setText((String) this.c);
                break;
        }
    }
}
