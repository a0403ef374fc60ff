/*
 * Menu screen with two calculation choices. Each button gets a masked main_btn_selected highlight
 * and this fragment as its click listener. A click maps the button id to TYPE_REVENUE or
 * TYPE_CONVERTER, and onCalculationTypeSelect turns that into starting the revenue-options or
 * converter activity.
 */
package kz.com.selvedex.fragment.calculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.calculation.ConverterActivity;
import kz.com.selvedex.activity.calculation.RevenueOptionsActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.DrawableUtils;

public class CalculationTypeFragment extends BaseFragment implements View.OnClickListener {

  public static final int TYPE_REVENUE = 1;
  public static final int TYPE_CONVERTER = 2;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calculation_type, container, false);
    setupTypeButton(R.id.btn_revenue, view);
    setupTypeButton(R.id.btn_converter, view);
    return view;
  }

  /**
   * Returns a fragment with no arguments; nothing here reads any.
   */
  public static CalculationTypeFragment getInstance() {
    return new CalculationTypeFragment();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_revenue:
        onCalculationTypeSelect(TYPE_REVENUE);
        break;
      case R.id.btn_converter:
        onCalculationTypeSelect(TYPE_CONVERTER);
        break;
    }
  }

  /**
   * The id must belong to a FrameLayout inside the inflated view.
   */
  private void setupTypeButton(int id, View rootView) {
    final FrameLayout button = findView(rootView, id);
    DrawableUtils.setMaskedForegroundRes(button, button, R.color.main_btn_selected);
    button.setOnClickListener(this);
  }

  /**
   * Any value other than the two TYPE_ constants does nothing; activities are started from the
   * host returned by getBaseActivity.
   */
  public void onCalculationTypeSelect(int type) {
    switch (type) {
      case TYPE_REVENUE:
        RevenueOptionsActivity.startActivity(getBaseActivity());
        break;
      case TYPE_CONVERTER:
        ConverterActivity.startActivity(getBaseActivity());
        break;
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_activity_calculation_type);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.calculation_type_activity);
  }
}
