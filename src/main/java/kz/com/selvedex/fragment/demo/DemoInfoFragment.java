/*
 * Shows a fixed demo info layout with its own title, and reports the demo activity's title as its
 * screen name.
 */
package kz.com.selvedex.fragment.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public class DemoInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_info, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_demo_info);
    }

    /**
     * The screen name uses the demo activity title, not this fragment's title.
     */
    @Override
    public String getScreenName() {
        return getString(R.string.title_activity_demo);
    }
}
