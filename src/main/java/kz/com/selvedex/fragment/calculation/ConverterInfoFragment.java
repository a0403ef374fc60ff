/*
 * Static information page for the converter that only inflates fragment_converter_info and
 * supplies the converter title and its own screen name.
 */
package kz.com.selvedex.fragment.calculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public class ConverterInfoFragment extends BaseFragment {

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_converter_info, container, false);
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_activity_converter);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.converter_info_activity);
  }
}
