/*
 * Converts a value between two units of a measure type read from the database. The three spinners
 * form a chain. Choosing a type loads its units into the "from" spinner. Choosing a "from" unit
 * loads the units it converts to. Choosing a "to" unit fetches the ratio into mCurrentRatio and
 * recalculates. Editing either field updates the other, by ratio for most types and by the
 * Celsius/Fahrenheit formulas for the temperature type.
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
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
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
import kz.com.selvedex.util.calculate.ConversionTextWatcher;

public class ConverterMeasuresFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

  /**
   * Type id handled by formula instead of ratio, and the "from" unit id that decides the formula's
   * direction.
   */
  private static final int CONVERSION_TYPE_TEMPERATURE_ID = 6;
  private static final int CONVERSION_MEASURE_FAHRENHEIT_ID = 52;
  private AppCompatSpinner mTypeSpinner;
  private AppCompatSpinner mFromSpinner;
  private AppCompatSpinner mToSpinner;
  /**
   * Ratio from the "from" unit to the "to" unit; 0 until a "to" unit has been chosen.
   */
  private double mCurrentRatio;
  private EditText mValueFrom;
  private EditText mValueTo;
  private DecimalFormat mFormat;

  public static Fragment newInstance() {
    return new ConverterMeasuresFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View contentView = inflater.inflate(R.layout.fragment_converter_measures, container, false);

    mTypeSpinner = findView(contentView, R.id.sp_type_list);
    mValueFrom = findView(contentView, R.id.et_value_from);
    mValueTo = findView(contentView, R.id.et_value_to);
    mFromSpinner = findView(contentView, R.id.sp_from_list);
    mToSpinner = findView(contentView, R.id.sp_to_list);

    mFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    DecimalFormatSymbols symbols = mFormat.getDecimalFormatSymbols();
    symbols.setGroupingSeparator(' ');
    mFormat.setDecimalFormatSymbols(symbols);

    SimpleCursorAdapter typeAdapter = new SimpleCursorAdapter(getBaseActivity(),
        R.layout.spinner_item_calculation_culture,
        PioneerDatabase.getInstance().getConversionTypesForMeasureConversion(),
        new String[]{"Name", "_id"}, new int[]{android.R.id.text1}, 0);
    mTypeSpinner.setAdapter(typeAdapter);
    mTypeSpinner.setOnItemSelectedListener(this);

    // All three spinners share this listener; onItemSelected tells them apart by view id.
    mFromSpinner.setOnItemSelectedListener(this);
    mToSpinner.setOnItemSelectedListener(this);

    mValueFrom.addTextChangedListener(getValuesTextWatcher(mValueFrom));
    mValueTo.addTextChangedListener(getValuesTextWatcher(mValueTo));

    // Seeds the source field with 1; its result appears once the chain reaches a "to" unit and
    // onMeasureToSelected recalculates.
    mValueFrom.setText("1");
    mValueFrom.setSelection(1);

    return contentView;
  }

  private TextWatcher getValuesTextWatcher(EditText valueEdit) {
    return new ConversionTextWatcher(valueEdit) {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Only the field being edited triggers a recalculation, so results written into the other
        // field do not convert back.
        if (isFocused()) {
          recalculate();
        }
      }
    };
  }

  /**
   * Parses with mFormat, multiplies by ratio and formats the product; unparsable text, including
   * an empty field, clears the destination.
   */
  private void setCalculatedValue(EditText valueSrcEdit, EditText valueDstEdit, double ratio) {
    try {
      Number value = mFormat.parse(valueSrcEdit.getText().toString());
      valueDstEdit.setText(mFormat.format(value.doubleValue() * ratio));
    } catch (NumberFormatException | ParseException e) {
      valueDstEdit.setText("");
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The chain relies on each spinner reporting its new selection after onTypeSelected or
    // onMeasureFromSelected replaces its adapter, carrying the change down to the ratio lookup.
    switch (parent.getId()) {
      case R.id.sp_type_list:
        onTypeSelected();
        break;

      case R.id.sp_from_list:
        onMeasureFromSelected();
        break;

      case R.id.sp_to_list:
        onMeasureToSelected();
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  private void onTypeSelected() {
    int typeId = Utils.getInt((Cursor) mTypeSpinner.getSelectedItem(), "_id");
    SimpleCursorAdapter fromAdapter = new SimpleCursorAdapter(getBaseActivity(),
        R.layout.spinner_item_conversion,
        PioneerDatabase.getInstance().getConvertibleMeasuresByTypeId(typeId),
        new String[]{"Name", "_id"}, new int[]{android.R.id.text1}, 0);
    mFromSpinner.setAdapter(fromAdapter);
  }

  private void onMeasureFromSelected() {
    int typeId = Utils.getInt((Cursor) mTypeSpinner.getSelectedItem(), "_id");
    int fromId = Utils.getInt((Cursor) mFromSpinner.getSelectedItem(), "_id");
    SimpleCursorAdapter toAdapter = new SimpleCursorAdapter(getBaseActivity(),
        R.layout.spinner_item_conversion,
        PioneerDatabase.getInstance().getMeasuresConvertTo(typeId, fromId),
        new String[]{"Name", "_id"}, new int[]{android.R.id.text1}, 0);
    mToSpinner.setAdapter(toAdapter);
  }

  private void onMeasureToSelected() {
    int fromId = Utils.getInt((Cursor) mFromSpinner.getSelectedItem(), "_id");
    int toId = Utils.getInt((Cursor) mToSpinner.getSelectedItem(), "_id");
    mCurrentRatio = PioneerDatabase.getInstance().getMeasuresConvertRatio(fromId, toId);
    recalculate();
  }

  /**
   * Reads the type selected now, so switching to or from temperature changes the method on the
   * next recalculation.
   */
  private void recalculate() {
    int typeId = Utils.getInt((Cursor) mTypeSpinner.getSelectedItem(), "_id");
    if (CONVERSION_TYPE_TEMPERATURE_ID == typeId) {
      recalculateTemperature();
    } else {
      recalculateValues();
    }
  }

  private void recalculateTemperature() {
    if (mValueFrom.isFocused()) {
      // The focused field is the source, the "to" field when the "from" field lacks focus.
      setConvertedTemperature(mValueFrom, mValueTo);
    } else {
      setConvertedTemperature(mValueTo, mValueFrom);
    }
  }

  /**
   * Example with the "from" field focused and a non-Fahrenheit "from" unit: the XOR is true, so
   * 100 becomes 100 * 9 / 5 + 32 = 212. With the Fahrenheit id it is false, so 212 becomes (212 -
   * 32) * 5 / 9 = 100. Editing the "to" field flips the focus term and so the direction.
   */
  private void setConvertedTemperature(EditText srcEdit, EditText dstEdit) {
    try {
      Number value = mFormat.parse(srcEdit.getText().toString());
      int fromId = Utils.getInt((Cursor) mFromSpinner.getSelectedItem(), "_id");
      double srcValue = value.doubleValue();
      double result;
      // Celsius to Fahrenheit when converting away from Celsius, otherwise the reverse
      if (mValueFrom.isFocused() ^ CONVERSION_MEASURE_FAHRENHEIT_ID == fromId) {
        result = srcValue * 9 / 5 + 32;
      } else {
        result = (srcValue - 32) * 5 / 9;
      }
      dstEdit.setText(mFormat.format(result));
    } catch (ParseException e) {
      dstEdit.setText("");
    }
  }

  private void recalculateValues() {
    if (mValueTo.isFocused()) {
      // A zero ratio, as before any "to" unit is chosen, gives 0 instead of an infinite reverse
      // ratio, so parseable input yields 0.
      double ratio = mCurrentRatio != 0 ? 1 / mCurrentRatio : 0;
      setCalculatedValue(mValueTo, mValueFrom, ratio);
    } else {
      setCalculatedValue(mValueFrom, mValueTo, mCurrentRatio);
    }
  }

  @Override
  public String getScreenName() {
    return null;
  }
}
