/*
 * Builds hint maps for ZXing barcode decoding once, when the class loads. defaultHints accepts
 * every format listed below, and productHints accepts QR_CODE, UPC_A, EAN_13 and CODE_128. Each
 * map is filled by putHints with the same three entries: the format list, TRY_HARDER set to true
 * and UTF-8 as the character set. Both maps are public, static and mutable, so an entry put into
 * them is seen by every later user.
 */
package decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public abstract class DecodeHints {
    /**
     * Holds all seventeen formats in the first list below.
     */
    public static final EnumMap defaultHints = new EnumMap<>(DecodeHintType.class);
    /**
     * Assigned only inside the static block, before any caller can read it.
     */
    public static final EnumMap productHints;

    static {

        BarcodeFormat productFormats = BarcodeFormat.CODE_128;

        putHints(new EnumMap<>(DecodeHintType.class), Collections.singletonList(productFormats));
        productFormats = BarcodeFormat.QR_CODE;
        putHints(new EnumMap<>(DecodeHintType.class), Collections.singletonList(productFormats));
        EnumMap oneDHints = new EnumMap<>(DecodeHintType.class);
        EnumMap twoDHints = new EnumMap<>(DecodeHintType.class);
        productHints = new EnumMap<>(DecodeHintType.class);

        ArrayList list = new ArrayList();
        list.add(BarcodeFormat.AZTEC);
        list.add(BarcodeFormat.CODABAR);
        list.add(BarcodeFormat.CODE_39);
        list.add(BarcodeFormat.CODE_93);
        list.add(BarcodeFormat.CODE_128);
        list.add(BarcodeFormat.DATA_MATRIX);
        list.add(BarcodeFormat.EAN_8);
        list.add(BarcodeFormat.EAN_13);
        list.add(BarcodeFormat.ITF);
        list.add(BarcodeFormat.MAXICODE);
        list.add(BarcodeFormat.PDF_417);
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.RSS_14);
        list.add(BarcodeFormat.RSS_EXPANDED);
        list.add(BarcodeFormat.UPC_A);
        list.add(BarcodeFormat.UPC_E);
        list.add(BarcodeFormat.UPC_EAN_EXTENSION);
        // Seventeen formats: AZTEC through UPC_EAN_EXTENSION, covering both one-dimensional and
        // two-dimensional codes.
        putHints(defaultHints, list);

        ArrayList list2 = new ArrayList();
        list2.add(BarcodeFormat.CODABAR);
        list2.add(BarcodeFormat.CODE_39);
        list2.add(BarcodeFormat.CODE_93);
        list2.add(BarcodeFormat.CODE_128);
        list2.add(BarcodeFormat.EAN_8);
        list2.add(BarcodeFormat.EAN_13);
        list2.add(BarcodeFormat.ITF);
        list2.add(BarcodeFormat.RSS_14);
        list2.add(BarcodeFormat.RSS_EXPANDED);
        list2.add(BarcodeFormat.UPC_A);
        list2.add(BarcodeFormat.UPC_E);
        list2.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(oneDHints, list2);

        ArrayList list3 = new ArrayList();
        list3.add(BarcodeFormat.AZTEC);
        list3.add(BarcodeFormat.DATA_MATRIX);
        list3.add(BarcodeFormat.MAXICODE);
        list3.add(BarcodeFormat.PDF_417);
        list3.add(BarcodeFormat.QR_CODE);
        putHints(twoDHints, list3);

        ArrayList list4 = new ArrayList();
        list4.add(BarcodeFormat.QR_CODE);
        list4.add(BarcodeFormat.UPC_A);
        list4.add(BarcodeFormat.EAN_13);
        list4.add(BarcodeFormat.CODE_128);
        // Restricts decoding to four formats, which narrows the decoder's search compared with
        // defaultHints.
        putHints(productHints, list4);
    }

    /**
     * Each put replaces any earlier value for its key, so calling this twice on one map keeps only
     * the last format list. The list is stored by reference, so later changes to it show up in the
     * hints. TRY_HARDER makes the decoder spend more effort looking for a code, and CHARACTER_SET
     * makes it read byte content as UTF-8.
     */
    public static void putHints(EnumMap hints, List formats) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

}
