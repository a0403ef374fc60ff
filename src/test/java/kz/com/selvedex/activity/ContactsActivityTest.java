/*
 * Robolectric tests that walk the contacts screens the way a user would: from the home screen to
 * the contacts list, through a search and a person's details to the dialler; from a region group
 * to its people; and from the person search form to its result list. Each screen is built from the
 * very intent the previous one started, so every click must be followed by exactly one `next` call
 * before the next click. The `rows` and `next` helpers are package-visible statics, and
 * `IzonActivityTest` also uses `next`.
 */
package kz.com.selvedex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.contacts.PersonListFragment;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The texts of the rows on screen: names of people, headings as they are. */
    static String rows(Activity activity) {
        // Idles the main looper first, so that adapter updates and layout passes posted by the
        // last action reach the list before its children are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.list);
        StringBuilder sb = new StringBuilder();
        // Only rows currently attached as children are read, not the adapter's full count, so rows
        // outside the laid-out area are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            // A row with a name view is a person; any other row is taken as a heading and read
            // from its text view. A row with neither throws on the next line.
            TextView text = name != null ? name : (TextView) list.getChildAt(i).findViewById(R.id.text);
            // Every row ends with '|': no rows give "", and a heading plus one person give
            // "Heading|Person|".
            sb.append(text.getText()).append('|');
        }
        return sb.toString();
    }

    static Activity next(Activity from, Class<? extends Activity> expected) {
        // `getNextStartedActivity` pops the oldest recorded start, so each call consumes one
        // intent. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The expected activity is built from the intent that was actually sent, so it receives
        // the same extras it would get on a device.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void searchedManagerIsCalledThroughTheNumbersDialog() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) main.findViewById(R.id.btn_contacts)).getImageGroup().performClick();
        Activity contacts = next(main, ContactsActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("Контакты", ((ContactsActivity) contacts).getSupportActionBar().getTitle().toString());
        MenuItem search = shadowOf(contacts).getOptionsMenu().findItem(R.id.action_search);
        // The search item is expanded before the query is set, as a user opening search would.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("мария", false);
        // The query leaves one heading and one person in the list.
        assertEquals("Менеджеры|Мария Соколова|", rows(contacts));

        RecyclerView list = contacts.findViewById(R.id.list);
        // Child 1 is the person's row, because child 0 is the heading.
        list.getChildAt(1).performClick();
        Activity details = next(contacts, ContactDetailsActivity.class);
        // The person has two numbers, shown in one view joined by ", ".
        assertEquals("+7 900 000-00-02, +7 900 000-00-03", ((TextView) details.findViewById(R.id.phone)).getText().toString());
        details.findViewById(R.id.phone).performClick();
        // Idles so that the dialog fragment committed by the click is attached before it is looked
        // up by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) ((ContactDetailsActivity) details).getSupportFragmentManager().findFragmentByTag("call_list");
        ListView numbers = ((AlertDialog) dialog.getDialog()).findViewById(R.id.list);
        assertEquals(2, numbers.getCount());
        // Position 1 picks the second of the two numbers. The expected intent is a dial, which
        // opens the dialler with the number rather than placing the call.
        shadowOf(numbers).performItemClick(1);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("+7 900 000-00-03", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void regionGroupOpensItsPeople() {
        Activity groups = Robolectric.buildActivity(RegionGroupsListActivity.class).setup().get();
        // Opening the group list must not start anything by itself.
        assertNull(shadowOf(groups).getNextStartedActivity());
        RecyclerView list = groups.findViewById(R.id.list);
        // Child 1 is the second row of the group list. Its people list holds two headings, each
        // followed by one person.
        list.getChildAt(1).performClick();
        assertEquals("Региональные менеджеры|Мария Соколова|Районные менеджеры: Воронежская область|Павел Морозов|",
                rows(next(groups, PersonListActivity.class)));
        // Child 5 is the sixth row. The same list view is reused after the first next, because the
        // groups activity stays alive.
        list.getChildAt(5).performClick();
        assertEquals("Центральный офис|Сергей Орлов|", rows(next(groups, PersonListActivity.class)));
    }

    @Test
    public void personSearchFindsByNameAndRegion() {
        Activity search = Robolectric.buildActivity(PersonSearchActivity.class).setup().get();
        TextView name = search.findViewById(R.id.name_text);
        TextView region = search.findViewById(R.id.region_text);
        name.setText("Иван");
        region.setText("Саратов");
        search.findViewById(R.id.submit_search).performClick();
        assertEquals("Региональные менеджеры|Иван Петров|", rows(next(search, PersonListActivity.class)));
        // The region field keeps its value, so only the name changes. A name that matches nobody
        // gives an empty list, and `rows` then returns "".
        name.setText("Никто");
        search.findViewById(R.id.submit_search).performClick();
        assertEquals("", rows(next(search, PersonListActivity.class)));
    }
}
