/*
 * Converts an agricultural quantity for the culture chosen in a spinner. The culture id and the
 * productivity/weight choice select an AgroConversionData row, whose unit names label the "from"
 * radios and the result. Its two ratios convert either "from" unit into the third unit. Typing in
 * one field writes the converted value into the other: it multiplies by the checked unit's ratio
 * going forward and divides by it going back. A change of culture or type reloads the row and
 * recalculates.
 */
package kz.com.selvedex.fragment.calculation;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.calculate.AgroConversionData;
import kz.com.selvedex.util.calculate.ConversionTextWatcher;

public class ConverterAgroFragment extends BaseFragment implements
    AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

  /**
   * Type ids passed to getAgroConversionData, chosen in updateConversionData by whether
   * mTypeProductivity is checked.
   */
  private static final int CONVERSION_TYPE_WEIGHT = 2;
  private static final int CONVERSION_TYPE_PRODUCTIVITY = 5;
  private Spinner mCultureSpinner;
  private RadioButton mTypeProductivity;
  private RadioButton mTypeWeight;
  private RadioButton mFromFirst;
  private RadioButton mFromSecond;
  private EditText mValueFrom;
  private EditText mValueTo;
  private TextView mToThird;
  /**
   * Null until the spinner reports its first selection; getCurrentRatio reads it.
   */
  private AgroConversionData mAgroConversionData;
  private DecimalFormat mFormat;

  public static Fragment newInstance() {
    return new ConverterAgroFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View contentView = inflater.inflate(R.layout.fragment_converter_agro, container, false);

    mCultureSpinner = findView(contentView, R.id.sp_culture_list);
    mTypeProductivity = findView(contentView, R.id.type_productivity);
    mTypeWeight = findView(contentView, R.id.type_weight);
    mFromFirst = findView(contentView, R.id.rb_name_from_first);
    mFromSecond = findView(contentView, R.id.rb_name_from_second);
    mValueFrom = findView(contentView, R.id.et_value_from);
    mValueTo = findView(contentView, R.id.et_value_to);
    mToThird = findView(contentView, R.id.tv_name_to);

    // Locale format with a space as grouping separator, used both to parse input and to format
    // results, so output such as "1 500" is accepted back as input.
    mFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    DecimalFormatSymbols symbols = mFormat.getDecimalFormatSymbols();
    symbols.setGroupingSeparator(' ');
    mFormat.setDecimalFormatSymbols(symbols);

    // Only Name is displayed; _id is read back from the cursor in onItemSelected and
    // onCheckedChanged.
    SimpleCursorAdapter adapter = new SimpleCursorAdapter(getBaseActivity(),
        R.layout.spinner_item_calculation_culture, PioneerDatabase.getInstance().getCulturesForConversion(),
        new String[]{"Name", "_id"}, new int[]{android.R.id.text1}, 0);
    mCultureSpinner.setAdapter(adapter);
    mCultureSpinner.setOnItemSelectedListener(this);

    mValueFrom.addTextChangedListener(getValuesTextWatcher(mValueFrom));
    mValueTo.addTextChangedListener(getValuesTextWatcher(mValueTo));

    mTypeProductivity.setOnCheckedChangeListener(this);
    mTypeWeight.setOnCheckedChangeListener(this);
    mFromFirst.setOnCheckedChangeListener(this);
    mFromSecond.setOnCheckedChangeListener(this);

    // Seeds the source field with 1; its result is computed by recalculateValues once conversion
    // data has been loaded.
    mValueFrom.setText("1");
    mValueFrom.setSelection(1);

    return contentView;
  }

  /**
   * The isFocused() gate limits conversion to the field being edited. Writing the result into the
   * other field fires that field's watcher too, and without the gate the two fields would keep
   * rewriting each other.
   */
  private TextWatcher getValuesTextWatcher(EditText valueEdit) {
    return new ConversionTextWatcher(valueEdit) {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!isFocused()) {
          return;
        }
        switch (getViewId()) {
          case R.id.et_value_from:
            setCalculatedValue(mValueFrom, mValueTo, getCurrentRatio());
            break;

          case R.id.et_value_to:
            // The reverse direction inverts the ratio: with a ratio of 0.1, typing 5 here gives 50
            // in the source field.
            setCalculatedValue(mValueTo, mValueFrom, 1 / getCurrentRatio());
            break;
        }
      }
    };
  }

  /**
   * Parses with mFormat, multiplies by ratio and writes the formatted product, so "2" with ratio
   * 0.5 gives "1". Unparsable or empty text clears the destination.
   */
  private void setCalculatedValue(EditText valueSrcEdit, EditText valueDstEdit, double ratio) {
    try {
      Number value = mFormat.parse(valueSrcEdit.getText().toString());
      valueDstEdit.setText(mFormat.format(value.doubleValue() * ratio));
    } catch (NumberFormatException | ParseException e) {
      valueDstEdit.setText("");
    }
  }

  private double getCurrentRatio() {
    // Both ratios convert toward the third unit; the first radio picks the first ratio, any other
    // state the second.
    return mFromFirst.isChecked() ? mAgroConversionData.mFirstToThirdRatio : mAgroConversionData.mSecondToThirdRatio;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    Cursor cursor = (Cursor) mCultureSpinner.getAdapter().getItem(position);
    int cultureId = Utils.getInt(cursor, "_id");
    updateConversionData(cultureId);
  }

  /**
   * Relabels the units and recalculates, so the displayed result matches the newly loaded ratios.
   */
  private void updateConversionData(int cultureId) {
    int type = mTypeProductivity.isChecked() ? CONVERSION_TYPE_PRODUCTIVITY : CONVERSION_TYPE_WEIGHT;
    mAgroConversionData = PioneerDatabase.getInstance().getAgroConversionData(cultureId, type);
    mFromFirst.setText(mAgroConversionData.mFromFirst);
    mFromSecond.setText(mAgroConversionData.mFromSecond);
    mToThird.setText(mAgroConversionData.mToThird);
    recalculateValues();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Type radios reload the row for the culture currently selected in the spinner; unit radios
    // only change which ratio applies.
    switch (buttonView.getId()) {
      case R.id.type_productivity:
      case R.id.type_weight:
        Cursor cursor = (Cursor) mCultureSpinner.getAdapter().getItem(mCultureSpinner.getSelectedItemPosition());
        int cultureId = Utils.getInt(cursor, "_id");
        updateConversionData(cultureId);
        break;

      case R.id.rb_name_from_first:
      case R.id.rb_name_from_second:
        recalculateValues();
        break;
    }
  }

  /**
   * Converts from whichever field has focus, using the source field when neither has.
   */
  private void recalculateValues() {
    if (mValueTo.isFocused()) {
      setCalculatedValue(mValueTo, mValueFrom, 1 / getCurrentRatio());
    } else {
      setCalculatedValue(mValueFrom, mValueTo, getCurrentRatio());
    }
  }

  @Override
  public String getScreenName() {
    return null;
  }
}
