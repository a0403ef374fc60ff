/*
 * Moves a selector, made of a marker image and a title, under whichever feature view the user
 * taps, and shows it on the first feature once setup has run. setupFeaturesSelector must be called
 * first: it looks up the views, builds a Positioner rooted at the features frame, and gives child
 * i of the features group a click listener that shows features.get(i). Positions are measured
 * inside runnables posted to the handler, so the widths are read on a later pass of the message
 * loop. The image is centred under the tapped view, while the title is centred but kept inside its
 * wrapper with a padding.
 */
package kz.com.selvedex.animation;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.Feature;
import kz.com.selvedex.util.CastUtils;

public class FeaturesAnimator {

    private ViewGroup mSelectorGroup;
    private ImageView mSelectorImage;
    private TextView mSelectorTextView;
    private Positioner mPositioner;
    private View mFeaturesFrame;

    private final Handler mHandler = new Handler();

    public void setupFeaturesSelector(View details, final List<Feature> features) {

        // With an empty list, no views are looked up, no listeners are set and the selector stays
        // hidden.
        if (features.size() == 0) {
            return;
        }

        mSelectorGroup = CastUtils.findView(details, R.id.feature_selector);
        mSelectorTextView = CastUtils.findView(details, R.id.selector_title);
        mSelectorImage = CastUtils.findView(details, R.id.selector_image);
        mFeaturesFrame = CastUtils.findView(details, R.id.features_frame);
        mPositioner = new Positioner(mFeaturesFrame);

        final ViewGroup featuresGroup = CastUtils.findView(details, R.id.features_group);
        // The group's child count drives the loop, not the list size, so a tap on child i needs a
        // features entry at index i.
        for (int i = 0; i < featuresGroup.getChildCount(); i++) {
            final int childNum = i;
            featuresGroup.getChildAt(childNum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelector(v, features.get(childNum).mName);
                }
            });
        }
        // Deferred so the fade-in and the first placement happen after the current message, when
        // the group's children have been measured.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                mSelectorGroup.setAlpha(0.0f);
                mSelectorGroup.setVisibility(View.VISIBLE);
                mSelectorGroup.animate().alpha(1.0f);

                View child = featuresGroup.getChildAt(0);

                setSelector(child, features.get(0).mName);
            }
        });
    }

    private void setSelector(final View selectedView, String title) {
        mSelectorTextView.setText(title);

        mHandler.post(new Runnable() {
            // The padding is read when setSelector is called, not when the runnable runs.
            final int PADDING = selectedView.getResources().getDimensionPixelSize(R.dimen.features_title_padding);
            @Override
            public void run() {
                // left is the x of the selected view's centre in frame coordinates; for example, a
                // translation x of 120 and a width of 80 give 160, and a 20 px image then gets
                // translationX 150.
                int left = (int) (mPositioner.getTranslation(mFeaturesFrame, selectedView).x + selectedView.getWidth() / 2);
                int imagePosition = left - mSelectorImage.getWidth() / 2;

                int textPosition = left - mSelectorTextView.getWidth() / 2;

                // keep the title inside the wrapper bounds
                ViewGroup wrapper = (ViewGroup) mSelectorGroup.getParent();
                // Example with a wrapper 400 wide and a title 100 wide: at left 380 the right edge
                // would be 430, so the title is placed at 300 minus PADDING; at left 30 the start
                // would be -20, so it is placed at PADDING.
                if (left + mSelectorTextView.getWidth() / 2 > wrapper.getWidth()) {
                    textPosition = wrapper.getWidth() - mSelectorTextView.getWidth() - PADDING;
                } else if (textPosition < 0) {
                    textPosition = PADDING;
                }

                mSelectorTextView.animate().translationX(textPosition);
                mSelectorImage.animate().translationX(imagePosition);
            }
        });
    }
}
