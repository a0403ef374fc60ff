/*
 * Shows a titled dropdown header and, under it, the selected entries as removable item views
 * packed left to right into rows. A header tap asks the listener to choose items. The owner then
 * passes the full list and a checked-state array to setSelectedItems, which rebuilds the rows. A
 * tap on an item's delete control fades the item and reports its original index. Indices and texts
 * are saved with the instance state, and a restore rebuilds the rows once the row area has a
 * measured width.
 */
package kz.com.selvedex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;

public class MultiselectView extends FrameLayout {

    private TextView mTitleTextView;
    private String mTitle;

    /**
     * Taken from the row area at each rebuild; a row wraps when the sum of its item widths would
     * exceed it.
     */
    private int mSelectionWidth;

    private MultiselectionListener mListener;

    /**
     * Holds one horizontal LinearLayout per row, each holding item views.
     */
    private LinearLayout mSelectedGroup;

    public MultiselectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiselectView);
        mTitle = array.getString(0);
        array.recycle();

        // Child views are looked up only in onFinishInflate, so the setters below depend on that
        // having run.
        LayoutInflater.from(context).inflate(R.layout.view_multiselect, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitleTextView = CastUtils.findView(this, R.id.title);
        setTitle(mTitle);

        CastUtils.findView(this, R.id.dropdown_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectionRequested(MultiselectView.this);
                }
            }
        });

        mSelectedGroup = CastUtils.findView(this, R.id.selected_group);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleTextView.setText(mTitle);
    }

    public void setTitle(@StringRes int resId) {
        mTitleTextView.setText(resId);
    }

    public void setMultiselectionListener(MultiselectionListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows items[i] for each i whose checkedState[i] is true, so items needs an entry at every
     * checked index; i becomes the item's tag and is what removal reports.
     */
    public void setSelectedItems(List<String> items, boolean[] checkedState) {
        mSelectedGroup.removeAllViews();

        LinearLayout currentProductsGroup = createLinearLayout();
        mSelectedGroup.addView(currentProductsGroup);

        // Read from the last measure pass; before the group is measured it is 0, and then every
        // item opens a new row.
        mSelectionWidth = mSelectedGroup.getMeasuredWidth();
        int linesWidth = 0;

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(0, 0, 10, 0);

        for (int i = 0; i < checkedState.length; ++i) {
            if (checkedState[i]) {
                View item = createItem(items.get(i), i);

                linesWidth += item.getMeasuredWidth();
                // Example, width 300 and item widths 120, 120, 120: sums 120 and 240 fit, 360 does
                // not, so the third item starts a new row and the sum restarts at 120.
                if (linesWidth > mSelectionWidth) {
                    linesWidth = item.getMeasuredWidth();
                    currentProductsGroup = createLinearLayout();
                    mSelectedGroup.addView(currentProductsGroup);
                }

                currentProductsGroup.addView(item, itemParams);
            }
        }
    }

    private LinearLayout createLinearLayout() {
        LinearLayout newLinearLayout = new LinearLayout(getContext());
        newLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Each row spans the full width with a 10 px gap above it, the first row included.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);

        newLinearLayout.setLayoutParams(params);
        return newLinearLayout;
    }

    public void clearItems() {
        mSelectedGroup.removeAllViews();
    }

    private OnClickListener mDeleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete control's direct parent is taken as the item view, because that view
            // carries the position tag.
            final ViewGroup parent = (ViewGroup) v.getParent();
            // The item only fades to transparent and stays in its row; the listener hears of it
            // once the fade ends.
            parent.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mListener != null) {
                        mListener.onItemRemoved(MultiselectView.this, getPositionFromTag(parent));
                    }
                }
            }).alpha(0);
        }
    };

    private View createItem(String text, int originalPosition) {
        // Inflated against this view to get layout params but not attached; the caller adds it to
        // a row.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.view_multiselect_item, this, false);
        getTextView(item).setText(text);
        item.setTag(R.id.position, originalPosition);
        CastUtils.findView(item, R.id.delete).setOnClickListener(mDeleteClickListener);
        // Measured at once so that its width is known for row packing before any layout pass.
        item.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return item;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // Rows and their items are walked in display order, saving each item's original index and
        // shown text.
        final ArrayList<ChecksHolder> checksHolderArray = new ArrayList<>();

        for (int i = 0; i < mSelectedGroup.getChildCount(); ++i) {

            final ViewGroup linearLayout = (ViewGroup) mSelectedGroup.getChildAt(i);
            for (int j = 0; j < linearLayout.getChildCount(); ++j) {

                final View selectedItem = linearLayout.getChildAt(j);
                final TextView tv = getTextView(selectedItem);
                final ChecksHolder holder = new ChecksHolder(getPositionFromTag(selectedItem), tv.getText().toString());
                checksHolderArray.add(holder);
            }
        }

        final SavedState savedState = new SavedState(superState);
        savedState.mChecksHolders = checksHolderArray;

        return savedState;
    }

    private int getPositionFromTag(View view) {
        // Unboxes the Integer set in createItem, so a view without that tag fails here.
        return (int) view.getTag(R.id.position);
    }

    private TextView getTextView(View view) {
        return CastUtils.findView(view, R.id.text);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState savedState = (SavedState) state;
        final Parcelable superState = savedState.getSuperState();
        super.onRestoreInstanceState(superState);

        // The rows need the group's width, so the rebuild waits until the group has been laid out.
        if (mSelectedGroup.getMeasuredWidth() == 0 && mSelectedGroup.isLayoutRequested()) {
            mSelectedGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before re-entering so that the rebuild runs once; the re-entry also
                    // restores the superclass state a second time.
                    mSelectedGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onRestoreInstanceState(savedState);
                }
            });
            return;
        }

        // From here the rows are rebuilt the same way as in setSelectedItems, from the saved
        // holders instead of a checked array.
        mSelectedGroup.removeAllViews();

        LinearLayout currentProductsGroup = createLinearLayout();
        mSelectedGroup.addView(currentProductsGroup);

        mSelectionWidth = mSelectedGroup.getMeasuredWidth();
        int linesWidth = 0;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 10, 0);

        for (ChecksHolder holder : savedState.mChecksHolders) {
            View newView = createItem(holder.mText, holder.mOriginalPosition);
            linesWidth += newView.getMeasuredWidth();
            if (linesWidth > mSelectionWidth) {
                linesWidth = newView.getMeasuredWidth();
                currentProductsGroup = createLinearLayout();
                mSelectedGroup.addView(currentProductsGroup);
            }
            currentProductsGroup.addView(newView, params);
        }
    }

    /**
     * onSelectionRequested fires on a header tap; onItemRemoved fires after a removed item's fade,
     * with the index the item had in the list given to setSelectedItems.
     */
    public interface MultiselectionListener {
        void onSelectionRequested(MultiselectView view);
        void onItemRemoved(MultiselectView view, int position);
    }

    /**
     * One saved item: its index in the caller's list and the text it showed; Serializable, so the
     * whole list fits in one Parcel entry.
     */
    private static class ChecksHolder implements Serializable {
        int mOriginalPosition;
        String mText;

        public ChecksHolder(int position, String text) {
            this.mOriginalPosition = position;
            this.mText = text;
        }
    }

    private static class SavedState extends BaseSavedState {
        public ArrayList<ChecksHolder> mChecksHolders;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressWarnings("unchecked")
        private SavedState(Parcel in) {
            super(in);
            // Read in the order writeToParcel wrote it: superclass state first, then the list.
            mChecksHolders = (ArrayList<ChecksHolder>) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(mChecksHolders);
        }
        //required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
