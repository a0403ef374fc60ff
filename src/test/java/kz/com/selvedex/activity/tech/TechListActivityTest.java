/*
 * Follows the technology catalogue from the home screen through a chain of screens. The list must
 * leave out two catalogue entries. Its first row opens the tech screen, whose second tab lists
 * products; a product opens its details, and the details' first tech entry leads back to a tech
 * screen. Each hop uses the intent the previous activity started, which next checks is not null.
 * The second test reads every tech row from the database through CursorUtils and requires each one
 * to resolve to a drawable.
 */
package kz.com.selvedex.activity.tech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.activity.hybrid.TechActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.Tech;
import kz.com.selvedex.fragment.tech.TechFragment;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TechListActivityTest {

    @Test
    public void techListOpensTechWithItsProductsAndProductDetails() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) home.findViewById(R.id.btn_technology)).getImageGroup().performClick();
        Activity list = Robolectric.buildActivity(TechListActivity.class, next(home)).setup().get();
        RecyclerView techs = list.findViewById(R.id.list);
        // Lets posted list loading run before the item count is read.
        ShadowLooper.idleMainLooper();
        // the catalogue's techs 5 and 15 are left out
        assertEquals(PioneerDatabase.getInstance().getTechs().getCount() - 2, techs.getAdapter().getItemCount());
        for (int i = 0; i < techs.getAdapter().getItemCount(); i++) {
            assertTrue(techs.getAdapter().getItemId(i) != 5 && techs.getAdapter().getItemId(i) != 15);
        }
        // The first row must carry tech id 6, which is asserted on the intent it starts.
        techs.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent techIntent = next(list);
        assertEquals(TechActivity.class.getName(), techIntent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(6, techIntent.getIntExtra(TechFragment.EXTRA_TECH_ID, 0));
        Activity tech = Robolectric.buildActivity(TechActivity.class, techIntent).setup().get();
        // The toolbar title must match the name extra that the list put into the intent.
        assertEquals(techIntent.getStringExtra(TechFragment.EXTRA_TECH_NAME),
                ((Toolbar) tech.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager pager = tech.findViewById(R.id.pager);
        ArrayList<View> about = new ArrayList<>();
        // Exactly one view inside the pager may show the classic-title text.
        pager.findViewsWithText(about, tech.getString(R.string.scr_tech_classic_title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, about.size());
        ((TabLayout) tech.findViewById(R.id.sliding_tabs)).getTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView products = tech.findViewById(R.id.list);
        // The product list fills asynchronously. This polls up to 100 times at 50 ms, then lays
        // the list out so row 0 exists.
        for (int i = 0; i < 100 && products.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        products.measure(0, 0);
        products.layout(0, 0, 1000, 2000);
        View row = products.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SUN-A", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        row.performClick();
        Intent detailsIntent = next(tech);
        assertEquals(HybridDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(HybridDetailsActivity.class, detailsIntent).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) details.findViewById(R.id.techs_group)).getChildAt(0).performClick();
        assertEquals(TechActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void everyTechImageNameIsADrawable() {
        Context context = RuntimeEnvironment.getApplication();
        // CursorUtils.toList maps each cursor row through consumeRow, which here builds a Tech
        // straight from the cursor.
        List<Tech> techs = CursorUtils.toList(PioneerDatabase.getInstance().getTechs(), new CursorUtils.CursorConsumer<Tech>() {
            @Override
            public Tech consumeRow(Cursor cursor) {
                return new Tech(cursor);
            }
        });
        assertFalse(techs.isEmpty());
        for (Tech tech : techs) {
            // A drawable id of 0 fails the check, and the tech's name serves as the failure
            // message.
            assertNotEquals(tech.getName(), 0, tech.getDrawableId(context));
        }
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
