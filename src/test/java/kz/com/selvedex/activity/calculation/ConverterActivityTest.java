/*
 * Robolectric tests of the converter screen, opened from the calculation type screen. The helpers
 * switch the pager to a tab and return that tab's fragment view, type into a field through its
 * editable so input filters and text watchers run, read a field back, and pick a spinner entry by
 * item id. The tests check that conversion happens in both directions whichever field changes.
 * They cover productivity units with a comma decimal, the default mass type, and a pair whose
 * results follow the Celsius–Fahrenheit formula, and they check that the info menu opens its
 * screen.
 */
package kz.com.selvedex.activity.calculation;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kz.com.selvedex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {

    private static View tab(ConverterActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        // Idles so that the pager has created the selected tab's fragment before the fragment list
        // is read.
        ShadowLooper.idleMainLooper();
        // The tab fragments belong to the child fragment manager of the fragment in
        // `R.id.content`. The test relies on their list order matching the pager positions.
        List<Fragment> tabs = activity.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().getFragments();
        return tabs.get(position).getView();
    }

    private static String type(View tab, int fieldId, String text) {
        EditText field = tab.findViewById(fieldId);
        field.requestFocus();
        // As a keyboard does: through the field's filters, which drop what it does not accept.
        field.getText().replace(0, field.length(), text);
        return field.getText().toString();
    }

    private static String text(View tab, int fieldId) {
        return ((EditText) tab.findViewById(fieldId)).getText().toString();
    }

    private static void select(View tab, int spinnerId, long id) {
        Spinner spinner = tab.findViewById(spinnerId);
        // The loop does not stop at a match, so the last position with that id wins. If no
        // position matches, the selection is left unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemIdAtPosition(i) == id) {
                spinner.setSelection(i);
            }
        }
        // Idles so that the selection callback, which `Spinner` delivers by posting, runs before
        // the next value is typed.
        ShadowLooper.idleMainLooper();
    }

    private static ConverterActivity open() {
        CalculationTypeActivity types = Robolectric.buildActivity(CalculationTypeActivity.class).setup().get();
        types.findViewById(R.id.btn_converter).performClick();
        // The converter is built from the intent the converter button started, which checks the
        // button's target and passes its extras along.
        return Robolectric.buildActivity(ConverterActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tabsConvertAsTheUserTypesAndInfoOpens() {
        ConverterActivity activity = open();
        View agro = tab(activity, 0);
        // Corn productivity, the second unit c/ha -> t/ha (1 c = 0.1 t); a typed comma is the decimal separator.
        RadioButton centners = agro.findViewById(R.id.rb_name_from_second);
        assertEquals("ц/га", centners.getText().toString());
        centners.performClick();
        // The typed "25,5" is read back as "25.5", so the comma became a point. Then 25.5 c/ha ×
        // 0.1 = 2.55 t/ha fills the other field.
        assertEquals("25.5", type(agro, R.id.et_value_from, "25,5"));
        assertEquals("2.55", text(agro, R.id.et_value_to));
        type(agro, R.id.et_value_to, "1234.5");
        // The reverse direction: 1234.5 t/ha ÷ 0.1 = 12345 c/ha, shown with a space as the
        // thousands separator.
        assertEquals("12 345", text(agro, R.id.et_value_from));
        type(agro, R.id.et_value_to, "");
        // Clearing one field clears the other instead of showing zero.
        assertEquals("", text(agro, R.id.et_value_from));

        View measures = tab(activity, 1);
        // Types are sorted by name, so Масса opens first: kg -> t.
        type(measures, R.id.et_value_from, "3");
        // 3 kg in tonnes is 3 / 1000 = 0.003.
        assertEquals("0.003", text(measures, R.id.et_value_to));

        shadowOf(activity).clickMenuItem(R.id.action_info);
        assertEquals(ConverterInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void temperatureConvertsBothWaysFromEitherUnit() {
        View measures = tab(open(), 1);
        // With type id 6 selected, the expected pairs 100 → 212 and 32 → 0 fit F = C × 9/5 + 32.
        select(measures, R.id.sp_type_list, 6);
        type(measures, R.id.et_value_from, "100");
        assertEquals("212", text(measures, R.id.et_value_to));
        type(measures, R.id.et_value_to, "32");
        assertEquals("0", text(measures, R.id.et_value_from));

        // After the from-unit is switched to id 52, the same formula runs the other way: 212 →
        // 100. The value -40 maps to itself, because both scales meet there.
        select(measures, R.id.sp_from_list, 52);
        type(measures, R.id.et_value_from, "212");
        assertEquals("100", text(measures, R.id.et_value_to));
        type(measures, R.id.et_value_to, "-40");
        assertEquals("-40", text(measures, R.id.et_value_from));
    }
}
