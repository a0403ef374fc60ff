/*
 * Shows the technology page for seed checking, made of a layout with an animated drawable loaded
 * through Glide.
 */
package kz.com.selvedex.fragment.izon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public class TechIzonFragment extends BaseFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_izon_tech, container, false);	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView imageView = findView(view, R.id.izon_animated_image);
		// Glide ties the load to this context; the same drawable serves as placeholder, so the
		// image shows even before the load finishes.
		Glide.with(getContext())
				.load(R.drawable.izon_2_animation)
				.placeholder(R.drawable.izon_2_animation)
				.into(imageView);
	}

	@Override
	public String getScreenName() {
		return getString(R.string.izon_tech_activity);
	}
}
