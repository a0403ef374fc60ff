/*
 * Shows a fixed revenue information screen inflated from its layout, and takes its title and
 * screen name from string resources.
 */
package kz.com.selvedex.fragment.calculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public class RevenueInfoFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_revenue_info, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_revenue);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.revenue_info_activity);
    }
}
