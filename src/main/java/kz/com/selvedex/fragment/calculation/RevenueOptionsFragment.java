/*
 * Form for a two-hybrid revenue comparison that validates its inputs and hands them on as
 * CalculationData. onViewCreated loads the culture spinner, then setHybrids fills both hybrid
 * spinners for that culture. onItemSelected sends later spinner changes either back to setHybrids
 * or to fillTrialValues for the matching yield and humidity fields. mCultureId, mFilledHybrid1,
 * mFilledHybrid2 and mPendingProductId link these steps and stop repeated selection callbacks from
 * overwriting typed values.
 */
package kz.com.selvedex.fragment.calculation;

import android.database.Cursor;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.calculation.RevenueOptionsActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.InputFilterMinMax;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.calculate.CalculationData;

/**
 * Revenue form: a culture (corn or sunflower), two of its hybrids with yield and harvest humidity,
 * the sell price and the drying cost. Picking a hybrid fills its demo-trial yield and humidity.
 * Calculate opens the charts on their own screen.
 */
public class RevenueOptionsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    private static final String[] SPINNER_FROM = {"Name"};
    private static final int[] SPINNER_TO = {android.R.id.text1};

    private Spinner mCultureSpinner;
    private Spinner mHybrid1Spinner;
    private Spinner mHybrid2Spinner;
    private EditText mYield1;
    private EditText mHumidity1;
    private EditText mYield2;
    private EditText mHumidity2;
    private EditText mSellPrice;
    private EditText mDryingCost;

    /**
     * Culture of the hybrid lists and the hybrids whose trial values were filled in. They outlive
     * the view, so coming back from the info page keeps the choice and the typed values.
     */
    private int mCultureId;
    /**
     * Id of the hybrid whose trial values the first pair of fields holds, 0 when none has been
     * filled; mFilledHybrid2 does the same for the second pair.
     */
    private int mFilledHybrid1;
    private int mFilledHybrid2;
    /**
     * The product from the arguments, pre-selected once as the first hybrid.
     */
    private int mPendingProductId;

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_revenue);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.revenue_options_activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to run and add the info item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_revenue_options, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCultureSpinner = findView(R.id.culture_spinner);
        mHybrid1Spinner = findView(R.id.hybrid1_spinner);
        mHybrid2Spinner = findView(R.id.hybrid2_spinner);
        mYield1 = findView(R.id.hybrid1_yield);
        mHumidity1 = findView(R.id.hybrid1_humidity);
        mYield2 = findView(R.id.hybrid2_yield);
        mHumidity2 = findView(R.id.hybrid2_humidity);
        mSellPrice = findView(R.id.sell_price);
        mDryingCost = findView(R.id.drying_cost);

        // One filter array with bounds 0 and 100 serves both humidity fields; the other fields are
        // checked only by readValue.
        InputFilter[] humidityFilter = {new InputFilterMinMax(0f, 100f)};
        mHumidity1.setFilters(humidityFilter);
        mHumidity2.setFilters(humidityFilter);

        Arguments args = getArgs();
        // mCultureId stays 0 until setHybrids stores a culture, so the arguments apply on the
        // first view creation and not when the view is rebuilt after the info page.
        if (mCultureId == 0 && args != null) {
            mCultureId = args.mCultureId;
            mPendingProductId = args.mProductId;
        }

        Cursor cultures = PioneerDatabase.getInstance().getCulturesForCalculate();
        mCultureSpinner.setAdapter(new SimpleCursorAdapter(getContext(),
                R.layout.spinner_item_calculation_culture, cultures, SPINNER_FROM, SPINNER_TO, 0));
        // A culture id that is not in the list gives -1, and Math.max then falls back to the first
        // culture.
        int position = indexOfId(mCultureSpinner, mCultureId);
        mCultureSpinner.setSelection(Math.max(position, 0));
        // The listeners are attached after this call. When the spinner later reports this same
        // culture, onItemSelected finds id equal to mCultureId and skips a second fill.
        setHybrids((int) mCultureSpinner.getSelectedItemId());

        mCultureSpinner.setOnItemSelectedListener(this);
        mHybrid1Spinner.setOnItemSelectedListener(this);
        mHybrid2Spinner.setOnItemSelectedListener(this);

        findView(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_revenue_options, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            show(new RevenueInfoFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mCultureSpinner) {
            if (id != mCultureId) {
                setHybrids((int) id);
            }
        } else if (parent == mHybrid1Spinner) {
            // Equal ids mean these fields already hold this hybrid's values or the user's edits of
            // them; refilling would overwrite typed numbers, as after returning from the info
            // page.
            if (id != mFilledHybrid1) {
                mFilledHybrid1 = (int) id;
                fillTrialValues(mFilledHybrid1, mYield1, mHumidity1);
            }
        } else if (parent == mHybrid2Spinner) {
            if (id != mFilledHybrid2) {
                mFilledHybrid2 = (int) id;
                fillTrialValues(mFilledHybrid2, mYield2, mHumidity2);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Fills both hybrid lists; a new culture drops the previous choice, and the second hybrid
     * defaults to another one than the first.
     */
    private void setHybrids(int cultureId) {
        // Only a real culture change forgets the chosen hybrids; rebuilding for the same culture
        // keeps them, so the positions below restore the earlier choice.
        if (cultureId != mCultureId) {
            mFilledHybrid1 = 0;
            mFilledHybrid2 = 0;
        }
        mCultureId = cultureId;
        PioneerDatabase db = PioneerDatabase.getInstance();
        mHybrid1Spinner.setAdapter(new SimpleCursorAdapter(getContext(), R.layout.spinner_item_calculation_culture,
                db.getHybridsByCulture(cultureId), SPINNER_FROM, SPINNER_TO, 0));
        mHybrid2Spinner.setAdapter(new SimpleCursorAdapter(getContext(), R.layout.spinner_item_calculation_culture,
                db.getHybridsByCulture(cultureId), SPINNER_FROM, SPINNER_TO, 0));

        // A pending product from the arguments wins over the remembered first hybrid, and it is
        // cleared right after, so a later culture change does not bring it back.
        int position1 = indexOfId(mHybrid1Spinner, mPendingProductId != 0 ? mPendingProductId : mFilledHybrid1);
        int position2 = indexOfId(mHybrid2Spinner, mFilledHybrid2);
        mPendingProductId = 0;
        if (position1 < 0) {
            position1 = 0;
        }
        if (position2 < 0) {
            // With no remembered second hybrid, it takes row 1 when the first sits on row 0 and
            // there are at least two rows, else row 0. Three hybrids with the first on row 0 give
            // row 1, the first on row 2 gives row 0, and one hybrid puts both on row 0.
            position2 = mHybrid2Spinner.getCount() > 1 && position1 == 0 ? 1 : 0;
        }
        // The spinners report these selections to onItemSelected, which fills trial values only
        // where the id differs from the remembered one, as after a culture change reset both to 0.
        mHybrid1Spinner.setSelection(position1);
        mHybrid2Spinner.setSelection(position2);
    }

    /**
     * Yield and humidity of the hybrid's demo trials (best yield, average humidity); empty fields
     * for the user to fill when the hybrid has none.
     */
    private void fillTrialValues(int hybridId, EditText yield, EditText humidity) {
        Cursor cursor = PioneerDatabase.getInstance().getStatisticDataMaxHumidity(hybridId);
        try {
            // A missing row or a null in either column empties both fields, so yield and humidity
            // are filled together or not at all; otherwise column 0 goes to yield and column 1 to
            // humidity.
            boolean hasData = cursor.moveToFirst() && !cursor.isNull(0) && !cursor.isNull(1);
            yield.setText(hasData ? cursor.getString(0) : "");
            humidity.setText(hasData ? cursor.getString(1) : "");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    private static int indexOfId(Spinner spinner, long id) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemIdAtPosition(i) == id) {
                return i;
            }
        }
        return -1;
    }

    private void calculate() {
        Float yield1 = readValue(mYield1);
        Float humidity1 = readValue(mHumidity1);
        Float yield2 = readValue(mYield2);
        Float humidity2 = readValue(mHumidity2);
        Float sellPrice = readValue(mSellPrice);
        Float dryingCost = readValue(mDryingCost);
        // All six fields are read first, so each bad one shows its error; focus then goes to the
        // first of them, in this order, that has an error.
        for (EditText field : new EditText[]{mYield1, mHumidity1, mYield2, mHumidity2, mSellPrice, mDryingCost}) {
            if (field.getError() != null) {
                field.requestFocus();
                // Stopping here keeps a null Float from reaching hybridInfo's float parameters,
                // where unboxing would throw.
                return;
            }
        }

        int cultureId = (int) mCultureSpinner.getSelectedItemId();
        CalculationData data = new CalculationData(
                hybridInfo(mHybrid1Spinner, yield1, humidity1, cultureId),
                hybridInfo(mHybrid2Spinner, yield2, humidity2, cultureId),
                sellPrice, dryingCost);
        RevenueOptionsActivity.startActivity(getBaseActivity(), data);
    }

    private static CalculationData.HybridCalculationInfo hybridInfo(Spinner spinner, float yield, float humidity, int cultureId) {
        // A SimpleCursorAdapter's selected item is its cursor moved to that row, so the name and
        // the row id come from the same hybrid.
        String name = Utils.getString((Cursor) spinner.getSelectedItem(), "Name");
        return new CalculationData.HybridCalculationInfo(name, yield, humidity, cultureId,
                (int) spinner.getSelectedItemId());
    }

    /**
     * Null, with an error on the field, when it is empty or not a number.
     */
    private Float readValue(EditText field) {
        // For example, " 12.5 " gives 12.5 and clears an earlier error, while an empty text or
        // "12,5" sets the error and gives null.
        String text = field.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                float value = Float.parseFloat(text);
                field.setError(null);
                return value;
            } catch (NumberFormatException ignored) {
            }
        }
        field.setError(getString(R.string.revenue_error_empty_field));
        return null;
    }

    /**
     * Shows the info page in this one's container; Back returns to the form.
     */
    private void show(Fragment fragment) {
        // getId() is this fragment's container, so the info page takes the form's place; the
        // form's view is destroyed while this instance waits on the back stack with its fields.
        getFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    public static class Arguments extends BaseFragmentArguments {
        public final int mCultureId;
        public final int mProductId;

        /**
         * @param cultureId 1 sunflower or 2 corn, 0 for none
         * @param productId the hybrid to pre-select as the first one, 0 for none
         */
        public Arguments(int cultureId, int productId) {
            mCultureId = cultureId;
            mProductId = productId;
        }
    }

    public interface OnHybridClickListener {
        void onHybridClick(int cultureId, int hybridId);
    }
}
