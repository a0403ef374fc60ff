/*
 * Robolectric tests drive the hybrid selection flow: a culture screen click starts the selection
 * activity, filters are ticked through their multiselect dialogs, and the perform button starts a
 * results activity whose intent carries the matched items. The helpers are called in the order
 * openCulture, then pick, then perform. Each idles the main looper after its clicks so that posted
 * work, dialogs and results are handled before assertions run. The last test checks that a
 * selection finishing after the screen is recreated starts nothing.
 */
package kz.com.selvedex.activity.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.hybrid.HybridSelectionResultsFragment;
import kz.com.selvedex.view.MultiselectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HybridSelectionActivityTest {

    /**
     * Clicks the given culture on the start screen and builds the selection activity from the
     * intent that click recorded, so the extras the start screen chose reach it.
     */
    private Activity openCulture(int cultureView) {
        Activity start = Robolectric.buildActivity(HybridCultureSelectionActivity.class).setup().get();
        start.findViewById(cultureView).performClick();
        Activity a = Robolectric.buildActivity(HybridSelectionActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Opens the filter's dialog, ticks the given rows and accepts. */
    private void pick(Activity a, int filterView, int... rows) {
        ((MultiselectView) a.findViewById(filterView)).findViewById(R.id.dropdown_header).performClick();
        ShadowLooper.idleMainLooper();
        // The header click shows the dialog only once the looper has been idled, which is why the
        // idle comes first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int row : rows) {
            // A fresh row view is built for each click, and position and id are both passed as the
            // row index.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent perform(Activity a) throws InterruptedException {
        a.findViewById(R.id.selection_perform).performClick();
        // The selection result arrives asynchronously, so this polls for up to ten seconds,
        // sleeping 20 ms and idling the looper between checks so a posted result can start the
        // next activity.
        long end = SystemClock.uptimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if no activity was started within the time limit.
        assertNotNull(next);
        return next;
    }

    @Test
    public void cornFiltersPerformAndOpenDetails() throws Exception {
        Activity a = openCulture(R.id.corn);
        assertEquals("Подбор гибрида кукурузы", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        pick(a, R.id.item_climate, 0);
        pick(a, R.id.item_usage, 1);
        TextView chip = a.findViewById(R.id.item_usage).findViewById(R.id.text);
        assertEquals("Силос", chip.getText().toString());

        Activity results = Robolectric.buildActivity(HybridSelectionResultsActivity.class, perform(a)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = results.findViewById(R.id.list);
        // The list is not laid out on its own here, so it is measured and laid out at 1000 by 2000
        // pixels to create its child rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Ticking row 0 of climate and row 1 of usage leaves exactly one matching corn hybrid.
        assertEquals(1, list.getChildCount());
        assertEquals("CORN-A (ФАО 190)", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(HybridDetailsActivity.class.getName(), details.getComponent().getClassName());

        a.findViewById(R.id.selection_clear).performClick();
        // After clearing, the usage filter no longer shows its chip text view.
        assertEquals(null, a.findViewById(R.id.item_usage).findViewById(R.id.text));
    }

    @Test
    public void rapeTypePicksItsTableOnly() throws Exception {
        Activity a = openCulture(R.id.rape);
        pick(a, R.id.item_rape_type, 1);
        @SuppressWarnings("unchecked")
        ArrayList<ProductItem> items = (ArrayList<ProductItem>) perform(a)
                .getSerializableExtra(HybridSelectionResultsFragment.EXTRA_ITEMS);
        List<String> names = new ArrayList<>();
        for (ProductItem item : items) {
            names.add(item.getName());
        }
        // The order of names matters, and exactly these two items must come back for the chosen
        // rape type.
        assertEquals(Arrays.asList("RAPE-W", "RAPE-W2"), names);
    }

    @Test
    public void selectionEndingAfterRotationOpensNothing() throws Exception {
        Activity start = Robolectric.buildActivity(HybridCultureSelectionActivity.class).setup().get();
        start.findViewById(R.id.sunflower).performClick();
        ActivityController<HybridSelectionActivity> screen = Robolectric.buildActivity(
                HybridSelectionActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.selection_perform).performClick();
        // The activity that started the query is destroyed and a new instance takes its place
        // before the query ends.
        screen.recreate();
        // The serial executor runs this after the selection query, whose result is then queued.
        CountDownLatch queryDone = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queryDone::countDown);
        assertTrue(queryDone.await(10, TimeUnit.SECONDS));
        // Idling delivers the queued query result, which should reach no screen.
        ShadowLooper.idleMainLooper();
        // The recreated instance must not have started the results activity.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
