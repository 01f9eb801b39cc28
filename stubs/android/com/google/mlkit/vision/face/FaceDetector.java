// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), not served here: no ML model, a face is the bounding box of the skin-toned pixels.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    /** Longest side of the downscaled copy that is scanned. */
    private static final int SCAN_SIZE = 128;
    /** Fewer skin-toned pixels than this fraction: no face. */
    private static final double MIN_SKIN_FRACTION = 0.01;

    FaceDetector() {}

    /** At most one face; its box is in the bitmap's coordinates. */
    public Task<List<Face>> process(InputImage image) {
        // Detection runs on the calling thread and the task is already complete, unlike ML Kit,
        // which detects in the background.
        try {
            List<Face> faces = new ArrayList<>();
            Rect box = findSkinBox(image.getBitmapInternal());
            if (box != null) {
                faces.add(new Face(box));
            }
            return Tasks.forResult(faces);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static Rect findSkinBox(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap src = bitmap;
        if (src.getConfig() == Bitmap.Config.HARDWARE) {
            src = src.copy(Bitmap.Config.ARGB_8888, false);
        }
        double scale = Math.min(1.0, (double) SCAN_SIZE / Math.max(w, h));
        int sw = Math.max(1, (int) Math.round(w * scale));
        int sh = Math.max(1, (int) Math.round(h * scale));
        Bitmap small = (sw == w && sh == h) ? src : Bitmap.createScaledBitmap(src, sw, sh, true);
        int[] pixels = new int[sw * sh];
        small.getPixels(pixels, 0, sw, 0, 0, sw, sh);

        int count = 0;
        int minX = sw, minY = sh, maxX = -1, maxY = -1;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int p = pixels[y * sw + x];
                if (isSkin((p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff)) {
                    count++;
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        if (count == 0 || count < MIN_SKIN_FRACTION * sw * sh) {
            return null;
        }
        // back to the original size: the small pixel [x, x+1) covers [x*w/sw, (x+1)*w/sw)
        int left = (int) Math.floor((double) minX * w / sw);
        int top = (int) Math.floor((double) minY * h / sh);
        int right = Math.min(w, (int) Math.ceil((double) (maxX + 1) * w / sw));
        int bottom = Math.min(h, (int) Math.ceil((double) (maxY + 1) * h / sh));
        return new Rect(left, top, right, bottom);
    }

    /** RGB skin rule (Kovac et al., uniform daylight). */
    private static boolean isSkin(int r, int g, int b) {
        return r > 95 && g > 40 && b > 20
                && r > g && r > b
                && r - Math.min(g, b) > 15
                && Math.abs(r - g) > 15;
    }
}
