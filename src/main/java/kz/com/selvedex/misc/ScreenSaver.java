/*
 * Renders a view into a new bitmap on the calling thread, over white, with an optional centred
 * black caption in a band below. A new background thread then writes the bitmap as a JPEG, and the
 * result is posted back through a main-looper Handler. Every failure (an unlaid view, a folder
 * that cannot be made, a failed compression or write) reaches the listener as null instead of
 * being thrown. After the writer thread starts, it owns the bitmap and recycles it.
 */
package kz.com.selvedex.misc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a view as a JPEG in the public pictures folder, optionally with a caption under it. The
 * listener is called on the main thread, with null when saving failed.
 */
public class ScreenSaver {

    private static final String TAG = "ScreenSaver";
    private static final String FOLDER = "Selvedex";
    private static final int CAPTION_PADDING_DP = 8;
    private static final int CAPTION_TEXT_SP = 16;

    /**
     * Bound to the main looper, so postResult reaches the listener on the main thread whichever
     * thread calls it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void saveViewAsImage(View view, OnBitmapSavedListener listener) {
        saveViewAsImage(view, null, listener);
    }

    public void saveViewAsImage(View view, String message, final OnBitmapSavedListener listener) {
        final Bitmap bitmap;
        try {
            // Drawn here, on the main thread; only the file is written in the background.
            bitmap = drawView(view, message);
        } catch (RuntimeException e) {
            // The IllegalStateException from drawView lands here, as does any runtime failure
            // while creating or drawing the bitmap. The listener still gets exactly one call.
            Log.w(TAG, "Cannot draw view", e);
            postResult(listener, null);
            return;
        }
        // Each save starts its own thread. The bitmap is final so the runnable can capture it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                postResult(listener, writeJpeg(bitmap));
            }
        }).start();
    }

    private Bitmap drawView(View view, String message) {
        // A missing or not yet laid out view has nothing to draw.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Nothing to draw");
        }
        int width = view.getWidth();
        StaticLayout caption = null;
        int captionHeight = 0;
        float density = view.getResources().getDisplayMetrics().density;
        // Padding in pixels: at density 2.0, 8 dp gives 16 px on each side and above and below the
        // caption.
        int padding = (int) (CAPTION_PADDING_DP * density);
        if (message != null && !message.isEmpty()) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, CAPTION_TEXT_SP,
                    view.getResources().getDisplayMetrics()));
            // The wrap width is the view width minus both paddings, for example 1080 − 32 = 1048
            // px at density 2. It is kept at least 1 for views narrower than both paddings.
            caption = new StaticLayout(message, paint, Math.max(1, width - 2 * padding),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            // Band height is the text height plus padding above and below. For example, two 40 px
            // lines at density 2 give 80 + 32 = 112 px.
            captionHeight = caption.getHeight() + 2 * padding;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, view.getHeight() + captionHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, so transparent parts of the view come out white in the JPEG,
        // which has no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (caption != null) {
            // Moves the origin to the left padding and one padding below the view's bottom edge,
            // where the caption's first line starts.
            canvas.translate(padding, view.getHeight() + padding);
            caption.draw(canvas);
        }
        return bitmap;
    }

    private File writeJpeg(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        // When the folder neither exists nor can be created, the save ends with null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "Cannot create " + dir);
            return null;
        }
        // Files are named by millisecond timestamp, so names differ only between saves made in
        // different milliseconds.
        File file = new File(dir, "chart_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is 90 of 100. compress returning false also yields null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            Log.w(TAG, "Cannot write " + file, e);
            return null;
        } finally {
            // The bitmap is recycled on every path, success or failure, so it cannot be used after
            // the write.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void postResult(final OnBitmapSavedListener listener, final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBitmapSaved(file);
            }
        });
    }

    public interface OnBitmapSavedListener {
        void onBitmapSaved(File imageFile);
    }
}
