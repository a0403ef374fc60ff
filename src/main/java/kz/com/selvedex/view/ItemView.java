/*
 * Builds a row from its own inflated layout, a title and a divider, plus exactly one child
 * declared in XML. That child is pinned to the right above the divider, and the title is laid out
 * to its left. The constructor reads attributes, inflates the row and counts the children that
 * inflation added. onFinishInflate then uses that count to check for the single extra child and
 * place it.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;

public class ItemView extends RelativeLayout {

    /**
     * Positions in R.styleable.ItemView; they must match that array's attribute order, or the
     * wrong values are read.
     */
    private static final int DIVIDER_INDEX = 0;
    private static final int TITLE_INDEX = 2;
    private static final int MAX_LINES_INDEX = 1;

    private final TextView mTitleView;
    private final int mDividerPadding;
    private final int mOwnChildCount;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        mDividerPadding = attrsArray.getDimensionPixelSize(DIVIDER_INDEX, 0);
        String title = attrsArray.getString(TITLE_INDEX);
        // Stays null when the attribute is absent, so the layout's own maxLines is kept.
        Integer maxLines = null;
        if (attrsArray.hasValue(MAX_LINES_INDEX)) {
            maxLines = attrsArray.getInteger(MAX_LINES_INDEX, 1);
        }
        attrsArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_item, this, true);

        mTitleView = CastUtils.findView(this, R.id.key);
        mTitleView.setText(title);

        if (maxLines != null) {
            mTitleView.setMaxLines(maxLines);
        }

        setDividerTopMargin(mDividerPadding);

        // Counted right after view_item is inflated, so children added later from XML can be told
        // apart from the row's own.
        mOwnChildCount = getChildCount();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getCustomView() {
        return (T) getChildAt(getChildCount() - 1);
    }

    private void setDividerTopMargin(int margin) {
        View dividerView = CastUtils.findView(this, R.id.divider);
        LayoutParams layoutParams = CastUtils.getLayoutParams(dividerView);
        layoutParams.topMargin = margin;
        dividerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Example: with N own children, one XML child gives N + 1 and passes; none or two throws,
        // reporting 0 or 2.
        if (getChildCount() != (mOwnChildCount + 1)) {
            throw new IllegalStateException("Only one child required. Having: " + (getChildCount() - mOwnChildCount));
        }

        prepareCustomChild(getChildAt(getChildCount() - 1));
    }

    private void prepareCustomChild(View customChild) {
        // The title's LEFT_OF rule needs an id to point at, so a child without one gets
        // R.id.value.
        if (customChild.getId() == View.NO_ID) {
            customChild.setId(R.id.value);
        }

        LayoutParams params = CastUtils.getLayoutParams(customChild);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ABOVE, R.id.divider);

        LayoutParams titleParams = CastUtils.getLayoutParams(CastUtils.findView(this, R.id.key));
        titleParams.addRule(RelativeLayout.LEFT_OF, customChild.getId());

        customChild.setLayoutParams(params);
    }
}
