/*
 * Static info screen: it only inflates fragment_info, and its non-null title makes BaseFragment
 * attach the activity toolbar once the activity is created.
 */
package kz.com.selvedex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.com.selvedex.R;

public class InfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_info);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.info_activity);
    }

}
