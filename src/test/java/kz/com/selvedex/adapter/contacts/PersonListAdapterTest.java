/*
 * Checks how the contacts adapter filters its flat list of heading and person rows by a query.
 */
package kz.com.selvedex.adapter.contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import kz.com.selvedex.adapter.contacts.PersonListAdapter.PersonListItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonListAdapterTest {

    /** type:id of each shown row. */
    private static String shown(PersonListAdapter adapter, String query) {
        // Filtering changes what getItemCount and the position lookups return, so rows are read
        // after it; "3:0 0:2" means a heading row then person 2.
        adapter.filter(query);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            sb.append(adapter.getItemViewType(i)).append(':').append(adapter.getItemRealId(i)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void filterKeepsMatchingPeopleUnderTheirHeadings() {
        PersonListAdapter adapter = new PersonListAdapter(new ArrayList<>(Arrays.asList(
                new PersonListItem("Руководство"),
                new PersonListItem(1, 1, "Head One", "Head of sales", null),
                new PersonListItem("Менеджеры"),
                new PersonListItem(0, 2, "Manager Two", "City A\nRegional manager", null),
                new PersonListItem(0, 3, "Office Four", "City B\nDirector", null))));
        // Matching ignores case and looks at name and description, so "city a" finds a person by
        // the description's first line; a heading stays only with a matching person under it, a
        // query matching nobody leaves no rows, and an empty query brings every row back.
        assertEquals("3:0 0:2", shown(adapter, "TWO"));
        assertEquals("3:0 0:2", shown(adapter, "city a"));
        assertEquals("3:0 1:1", shown(adapter, "head"));
        assertEquals("", shown(adapter, "nobody"));
        assertEquals("3:0 1:1 3:0 0:2 0:3", shown(adapter, ""));
    }
}
