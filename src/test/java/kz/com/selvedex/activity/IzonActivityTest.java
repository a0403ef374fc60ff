/*
 * One Robolectric test of the Izon flow. Camera permission is granted up front, then the home
 * button opens the Izon screen, whose pager starts on page 1. The test moves the pager to page 0
 * and presses the QR check button. A code handed straight to the scanner view must then be opened
 * as a view intent carrying the same string. `ContactsActivityTest.next` checks and builds each
 * started activity.
 */
package kz.com.selvedex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.view.AspectButton;
import qrscanner.QRScannerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IzonActivityTest {

    @Test
    public void grantedCameraOpensScannerWhoseCodeOpensInBrowser() {
        // Granted before any activity is built, which is the case this test covers.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) main.findViewById(R.id.btn_izon)).getImageGroup().performClick();
        Activity izon = ContactsActivityTest.next(main, IzonActivity.class);
        ViewPager pager = izon.findViewById(R.id.pager);
        // The pager opens on page 1, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Idles so that the page change settles and page 0's button is attached before it is
        // clicked.
        ShadowLooper.idleMainLooper();
        izon.findViewById(R.id.check_qr_button).performClick();

        Activity qr = ContactsActivityTest.next(izon, IzonQRCodeActivity.class);
        ((QRScannerView) qr.findViewById(R.id.scanner)).decode("http://seed-check.example/?code=123");
        Intent open = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://seed-check.example/?code=123", open.getDataString());
    }
}
