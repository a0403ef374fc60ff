/*
 * Groups stateless static helpers used around the app: building asset and resource lookups,
 * checking that Intents and Bundles carry required extras, reading typed Cursor columns by name,
 * and picking a listener out of several candidates. It also covers small view and number helpers
 * and sharing a view as an image. For that, ScreenSaver saves the view to a file, and its callback
 * either shows an error toast or passes the file on to an ACTION_SEND chooser. The methods share
 * no state.
 */
package kz.com.selvedex.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.misc.ScreenSaver;

// Contains various utility methods.
public class Utils {

    /**
     * Builds a URL into the app's assets folder; the ".png" extension is always appended, so image
     * must be given without it.
     */
    public static String makeFeaturesImageName(String image) {
        return "file:///android_asset/features/" + image + ".png";
    }

    public static String makeTechImageName(String image) {
        return "file:///android_asset/techs/" + image + ".png";
    }

    /**
     * Returns 0 when no drawable with that name exists in the app package, so callers should check
     * before using the id.
     */
    public static int getDrawableIdByName(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "drawable", packageName);
    }

    /**
     * Throws on the first required extra that is missing; an empty extras list passes.
     */
    public static void checkExtras(Intent intent, String... extras) {
        for (String extra : extras) {
            if (!intent.hasExtra(extra)) {
                throw new IllegalArgumentException(extra + " is not specified.");
            }
        }
    }

    /**
     * An extra counts as missing when getIntExtra returns the -1 default, so an extra really set
     * to -1 is also rejected.
     */
    public static void checkIntegerExtras(Intent intent, String... extras) {
        for (String extra : extras) {
            int intExtra = intent.getIntExtra(extra, -1);
            if (intExtra == -1) {
                throw new IllegalArgumentException(extra + " is not specified.");
            }
        }
    }

    /**
     * A null bundle is rejected only when extras are required; with none, the loop never runs and
     * a null bundle passes.
     */
    public static void checkExtras(Bundle bundle, String... extras) {
        if (bundle == null && extras.length != 0) {
            throw new IllegalArgumentException("Bundle should not be null.");
        }

        for (String extra : extras) {
            if (!bundle.containsKey(extra)) {
                throw new IllegalArgumentException(extra + " is not specified.");
            }
        }
    }

    /**
     * Below API 16 only the older, deprecated removal method is available, so the version check
     * picks the method that exists.
     */
    public static void removeGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Accepts null and already closed cursors, so it can be called from finally blocks without
     * checks.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Returns the first non-null candidate with an unchecked cast, so a wrong type surfaces as a
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T obtainListener(Object... candidates) {
        for (Object candidate : candidates) {
            if (candidate != null) {
                return (T) candidate;
            }
        }
        throw new IllegalArgumentException("Cannot find listener.");
    }

    /**
     * Each typed getter below resolves the column by name with getColumnIndexOrThrow, so a
     * misspelled column fails with IllegalArgumentException instead of reading a wrong index.
     */
    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public static int getInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    public static boolean isNull(Cursor cursor, String columnName) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Any non-zero integer counts as true.
     */
    public static boolean getBool(Cursor cursor, String columnName) {
        return getInt(cursor, columnName) != 0;
    }

    public static long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }

    public static double getDouble(Cursor cursor, String columnName) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
    }

    public static float getFloat(Cursor cursor, String columnName) {
        return cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Passes attachToRoot false so the view gets the parent's layout params but is not added; the
     * caller adds it.
     */
    public static View inflate(ViewGroup root, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        return inflater.inflate(layoutId, root, false);
    }

    /**
     * Uses the system display density and truncates: at density 1.5, 10dp gives 15px and 3.3dp
     * gives 4.95, which becomes 4.
     */
    public static int dpToPx(float dp) {
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Interpolates each RGB channel in integer steps and always returns an opaque color. The
     * per-step delta is truncated first: red 0 to 255 over 10 steps gives dr 25, so step 10 yields
     * 250, not 255. stepsCount must not be zero.
     */
    public static int getColorStep(int startColor, int endColor, int step, int stepsCount) {
        int r1 = Color.red(startColor),
                g1 = Color.green(startColor),
                b1 = Color.blue(startColor),
                r2 = Color.red(endColor),
                g2 = Color.green(endColor),
                b2 = Color.blue(endColor),
                dr = (r2 - r1) / stepsCount,
                dg = (g2 - g1) / stepsCount,
                db = (b2 - b1) / stepsCount;

        return Color.argb(255, (int) (r1 + dr * step), (int) (g1 + dg * step), (int) (b1 + db * step));
    }

    /**
     * Puts the separator only between elements: ["a","b","c"] with ", " gives "a, b, c"; an empty
     * list gives "".
     */
    public static String concatenate(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();

        final int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));

            if (i != size - 1) {
                sb.append(separator);
            }
        }

        return sb.toString();
    }

    /**
     * Walks the cursor to collect one column, then restores the original position in finally, so
     * the caller's cursor is left where it was even if reading throws.
     */
    public static List<String> getColumnValues(Cursor c, String columnName) {
        int oldPosition = c.getPosition();
        try {
            final int index = c.getColumnIndex(columnName);
            return CursorUtils.toList(c, new CursorUtils.CursorConsumer<String>() {
                @Override
                public String consumeRow(Cursor cursor) {
                    return cursor.getString(index);
                }
            }, false);
        } finally {
            c.moveToPosition(oldPosition);
        }
    }

    /**
     * Fire-and-forget request to index the given paths; no callback is registered.
     */
    public static void scanMediaFiles(Context context, String... files) {
        MediaScannerConnection.scanFile(context, files, null, null);
    }

    public static <T> List<String> toStringList(List<T> objects) {
        List<String> result = new ArrayList<>();
        for (T object : objects) {
            result.add(object.toString());
        }
        return result;
    }

    /**
     * Sends the file through a chooser as image/jpeg via a file URI; any failure in building or
     * starting the intent is logged and reported with a toast.
     */
    public static void shareAsImage(Context context, File file) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/jpeg");
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            context.startActivity(Intent.createChooser(i, context.getString(R.string.fab_menu_share)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.error_share_file, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareAsImage(final View rootView) {
        shareAsImage(rootView, null);
    }

    /**
     * Saving is asynchronous; the listener gets null when saving failed, which shows an error
     * toast instead of sharing.
     */
    public static void shareAsImage(final View rootView, String message) {
        ScreenSaver screenSaver = new ScreenSaver();
        screenSaver.saveViewAsImage(rootView, message, new ScreenSaver.OnBitmapSavedListener() {
            @Override
            public void onBitmapSaved(final File imageFile) {
                if (imageFile == null) {
                    Toast.makeText(rootView.getContext(), R.string.error_save_file, Toast.LENGTH_SHORT).show();
                } else {
                    Utils.shareAsImage(rootView.getContext(), imageFile);
                }
            }
        });
    }

    /**
     * Blocks the calling thread for 2 seconds; an interruption is only logged and the interrupt
     * flag is not restored.
     */
    public static void hangOn() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as obtainListener(Class, ...) but returns null when no candidate matches.
     */
    public static <T> T obtainListenerNullable(Class<T> clazz, Object... listeners) {
        return getListener(clazz, listeners);
    }

    public static <T> T obtainListener(Class<T> clazz, Object... listeners) {
        T obtainedListener = getListener(clazz, listeners);
        if (obtainedListener == null) {
            throw new IllegalArgumentException("Cannot find listener of type " + clazz.getName());
        }
        return obtainedListener;
    }

    /**
     * Treats null, empty, "-1" and "0" as invalid values.
     */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !value.contentEquals("-1") && !value.contentEquals("0");
    }

    /**
     * Returns the first non-null candidate that is an instance of clazz, so the order of arguments
     * sets priority.
     */
    private static <T> T getListener(Class<T> clazz, Object... listeners) {
        for (Object listener : listeners) {
            if (listener != null && clazz.isInstance(listener)) {
                //noinspection unchecked
                return (T) listener;
            }
        }
        return null;
    }

    public static boolean isValid(int value) {
        return value != -1;
    }

    public static int toVisibility(boolean value) {
        return value ? View.VISIBLE : View.GONE;
    }

}
