/*
 * Walks from the home screen through the culture list and the stage list to the per-stage advice
 * pager, and separately checks how the stage loader groups database rows. Each screen is built
 * from the intent the previous screen started, and next asserts that such an intent exists. loaded
 * polls until a list has an adapter, then lays the list out so view holders can be found by
 * position. The advice pager must open on the tapped stage, and swiping must show the next stage's
 * name exactly as the stage list printed it.
 */
package kz.com.selvedex.activity.stage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.util.stage.StageAsyncTaskLoader;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageCulturesListActivityTest {

    @Test
    public void cornThirdStageOpensAdviceAtThatStageAndSwipesToNext() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) home.findViewById(R.id.btn_stage)).getImageGroup().performClick();
        Activity cultures = Robolectric.buildActivity(StageCulturesListActivity.class, next(home)).setup().get();
        RecyclerView cultureList = loaded(cultures);
        // Corn is expected at position 1, and the name check catches any reordering.
        View corn = cultureList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(cultures.getString(R.string.culture_corn),
                ((TextView) corn.findViewById(R.id.culture_name)).getText().toString());
        corn.performClick();

        Activity stages = Robolectric.buildActivity(StageGrowListActivity.class, next(cultures)).setup().get();
        RecyclerView stageList = loaded(stages);
        // At least four stages are required because positions 2 and 3 are read below.
        assertTrue(stageList.getAdapter().getItemCount() >= 4);
        ImageView photo = stageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stage_image);
        // The stage photo loads asynchronously; this polls up to 100 times at 50 ms intervals for
        // a drawable.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Any drawable except a GradientDrawable passes, so this only tells a loaded image apart
        // from a shape drawable.
        assertFalse(photo.getDrawable() instanceof GradientDrawable);
        // Lays out again so the holders for positions 2 and 3 exist before they are looked up.
        stageList.layout(0, 0, 2000, 2000);
        TextView third = stageList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.stage_button);
        TextView fourth = stageList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.stage_button);
        third.performClick();

        Activity advice = Robolectric.buildActivity(StageGrowAdviceActivity.class, next(stages)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(cultures.getString(R.string.stage_grown_case_corn),
                ((Toolbar) advice.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager pager = advice.findViewById(R.id.pager);
        // Tapping the third stage, at position 2, must open the pager on the same index.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(third.getText().toString(), adviceName(pager));
        // Moving to index 3 must show the name printed on the fourth stage button.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(fourth.getText().toString(), adviceName(pager));
    }

    @Test
    public void stagesOfOneNameMergeAndRow24IsLeftOut() {
        // Calls the loader directly on the test thread, passing 2 to both the constructor and
        // getStageGrowData, with no loader lifecycle involved.
        List<StageGrow> stages = new StageAsyncTaskLoader(RuntimeEnvironment.getApplication(), 2).getStageGrowData(2);
        List<String> names = new ArrayList<>();
        for (StageGrow stage : stages) {
            // No returned stage may carry id 24.
            assertTrue(stage.getID() != 24);
            names.add(stage.getStageName().trim().toLowerCase());
        }
        // Names are compared trimmed and lower-cased. First and last index being equal proves that
        // only one flowering entry remains after merging.
        StageGrow flowering = stages.get(names.indexOf("цветение"));
        assertEquals(names.lastIndexOf("цветение"), names.indexOf("цветение"));
        // The merged entry holds a single sub-stage, whose photo name is corn_r1b.
        assertEquals(1, flowering.getStages().size());
        assertEquals("corn_r1b", flowering.getStages().get(0).getStagePhoto());
    }

    private static String adviceName(ViewPager pager) {
        // Asks the adapter for the page at the current index and reads the stage name from its
        // view, which must already be created or getView returns null.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.advice_stage_name)).getText().toString();
    }

    private static RecyclerView loaded(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.list);
        // Adapters are set only after data arrives. Up to 100 polls at 50 ms give about five
        // seconds before the list is measured regardless.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
