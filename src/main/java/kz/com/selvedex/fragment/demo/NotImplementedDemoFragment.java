/*
 * Shows a fixed demo map image inside a zoomable PhotoView, with a constant title and analytics
 * screen name; it takes no arguments and loads no data.
 */
package kz.com.selvedex.fragment.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

import uk.co.senab.photoview.PhotoView;

public class NotImplementedDemoFragment extends BaseFragment{

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change.
     */
    public NotImplementedDemoFragment() {

    }

    /**
     * The bundle is empty, so the fragment still has arguments set but reads nothing from them.
     */
    public static NotImplementedDemoFragment newInstance() {
        Bundle args = new Bundle();
        NotImplementedDemoFragment fragment = new NotImplementedDemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_not_implemented_demo,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image is set after the layout is inflated, because the PhotoView exists only once
        // onCreateView has returned.
        PhotoView photoView = findView(R.id.photo_view);
        photoView.setImageResource(R.drawable.demo_map);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_demo_cultures);
    }

    @Override
    public String getScreenName() {
        return "Experiments demo cultures list";
    }
}
