/*
 * Checks that message dates are parsed while Gson reads them and that the stored list comes back
 * sorted by date, oldest first.
 */
package kz.com.selvedex.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import kz.com.selvedex.adapter.demo.MessageListAdapter.Message;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilsTest {

    @Test
    public void messagesAreStoredOldestFirstByTheirParsedDates() {
        List<Message> messages = new Gson().fromJson("[{\"id\": 1, \"date\": \"24-05-20 08-00-00\"},"
                + "{\"id\": 2, \"date\": \"20.05.2024\"}, {\"id\": 3, \"date\": \"23-11-20 15-30-00\"}]",
                new TypeToken<ArrayList<Message>>() {
                }.getType());
        assertEquals(new GregorianCalendar(2023, 10, 20, 15, 30, 0).getTimeInMillis(), (long) messages.get(2).getDate());
        // The dotted date is not in the parsed format and becomes 0, which sorts that message
        // before both others.
        assertEquals(0L, (long) messages.get(1).getDate());

        SharedPrefUtils prefs = new SharedPrefUtils(RuntimeEnvironment.getApplication());
        prefs.setMessagesList(messages);
        List<Message> stored = new ArrayList<>();
        // The list is read right after observeForever, so the assertions rely on the stored value
        // being delivered at once on registration; the order 2, 3, 1 follows from 0 coming before
        // the two parsed dates.
        prefs.getMessagesLiveData().observeForever(stored::addAll);
        assertEquals(Integer.valueOf(2), stored.get(0).getId());
        assertEquals(Integer.valueOf(3), stored.get(1).getId());
        assertEquals(Integer.valueOf(1), stored.get(2).getId());
    }
}
