/*
 * Loads typefaces from the assets fonts folder and keeps them in a static map keyed by file name,
 * so each font is read from assets once per process.
 */
package kz.com.selvedex.util;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;

public class FontCache {

    /*-------------------------- Static fields  -----------------------*/

    private static HashMap<String, Typeface> fontCache = new HashMap<>();
    public static final String FONTS_FOLDER = "fonts";

    /*-------------------------- Static methods  ----------------------*/

    public static Typeface get(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        if (typeface == null) {
            // For example, get("a.ttf") reads fonts/a.ttf. A font that fails to load returns null
            // and is not cached, so the next call tries to load it again.
            try {
                typeface = Typeface.createFromAsset(context.getAssets(),
                        FONTS_FOLDER + File.separator + fontname);
            } catch (Exception e) {
                return null;
            }

            fontCache.put(fontname, typeface);
        }

        return typeface;
    }

}
