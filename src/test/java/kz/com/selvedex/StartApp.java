/*
 * Runs as a single Robolectric test with native graphics, so drawing produces real pixels. The
 * order matters. The server and its URL property come first, then Chuck's provider, then the
 * activity, then looper idling, a fixed-size layout pass, the text dump and the PNG, and the
 * server stops last.
 */
package kz.com.selvedex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.ApiServer;

/**
 * The start command (see README): does the host's part and no more. It starts the local REST server stand-in,
 * points the app at it, starts the launcher activity from the launcher intent, prints the texts visible on the
 * screen and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
        // Android installs the manifest's content providers at start; Robolectric does not.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "kz.com.selvedex.chuck.provider");
        // The launcher activity is found through the package manager, not named here, and loaded
        // by reflection. The intent is passed along so the activity receives it as its start
        // intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // Runs work the activity posted to the main looper during start-up before the screen is
        // read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An exact 1080 × 1920 measure and layout give every view its size, so both the text walk
        // and the bitmap see a laid-out screen of known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument 100 is ignored for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so its descendants are not
        // printed even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Output comes depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
