// Stand-in for the zxing-android EncodingHandler (com.zxing.encoding): QR code bitmaps made by zxing core, optionally with a centered logo.
package com.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class EncodingHandler {
    public static Bitmap createQRImage(String content, int size) {
        return createQRImage(content, size, null);
    }

    /** null when content is empty or cannot be encoded */
    public static Bitmap createQRImage(String content, int size, Bitmap logo) {
        if (content == null || content.length() == 0 || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int half = size / 10;
                new Canvas(bitmap).drawBitmap(logo, null,
                        new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
