/*
 * Applies data and styling to Android views: custom typefaces from XML attributes, asset feature
 * images loaded with Glide into a reused row of ImageViews, state-list backgrounds, data-binding
 * variables and range views filled from the database, and custom tab views. It also saves a pager
 * fragment's view as an image. ScreenSaver writes the file asynchronously, and the callback
 * reaches the Context through a WeakReference, then scans the file into the media store and shows
 * a toast. All methods are static and keep no state of their own.
 */
package kz.com.selvedex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.database.DensityRange;
import kz.com.selvedex.database.Feature;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.databinding.FragmentRecomCornBinding;
import kz.com.selvedex.misc.ScreenSaver;
import kz.com.selvedex.view.RangeView;

/**
 * Contains various view utils, which are used at the client code.
 */
public class ViewUtils {

    /**
     * Associates a typeface with a given view via appropriate attribute.
     *
     * @param textView view to associate typeface with
     * @param context  context
     * @param attrs    attributes
     */
    public static void setViewTypeface(TextView textView, Context context,
                                       AttributeSet attrs) {
        // Skips attribute reading in the layout editor preview, where custom fonts are not loaded.
        if (textView.isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TypefacedView);
        String typefaceName = a.getString(R.styleable.TypefacedView_typeface);
        // The TypedArray must be recycled after reading; both values are copied out first.
        a.recycle();

        if (typefaceName != null) {
            Typeface tf = FontCache.get(
                    typefaceName, context.getApplicationContext());
            textView.setTypeface(tf);
        }
    }

    /**
     * Associates a styled typeface with a given view via appropriate
     * attribute.
     *
     * @param textView view to associate typeface with
     * @param context  context
     * @param attrs    attributes
     */
    public static void setStyledViewTypeface(TextView textView, Context context,
                                             AttributeSet attrs) {
        if (textView.isInEditMode()) {
            return;
        }

        // Read all view attributes.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TypefacedView);
        String typefaceName = a.getString(R.styleable.TypefacedView_typeface);
        // -1 means no style attribute; other values index TypefaceStyle, so 0 is BOLD, 1 ITALIC, 2
        // BOLD_ITALIC, and anything larger throws.
        int styleAttr = a.getInt(R.styleable.TypefacedView_textStyle, -1);
        a.recycle();

        if (typefaceName == null) {
            return;
        }

        // Try to construct styled font file name.
        String styledFontName = typefaceName + (styleAttr < 0 ? "" : "_" +
                TypefaceStyle.values()[styleAttr].toString().toLowerCase()) +
                ".ttf";

        String defaultFontName = typefaceName + ".ttf";

        // For typeface "myfont" with style 0 the styled name is "myfont_bold.ttf". If FontCache
        // returns null for it, "myfont.ttf" is tried; with no style both names are the same.
        Typeface tf = FontCache.get(styledFontName,
                context.getApplicationContext());
        if (tf == null) {
            tf = FontCache.get(defaultFontName,
                    context.getApplicationContext());
        }

        textView.setTypeface(tf);
    }

    /**
     * Hides the container for an empty list. Otherwise existing children are reused so the child
     * count matches the list: with 2 children and 5 features, 3 are inflated; with 7 children and
     * 5 features, the last 2 are removed. Every child is cast to ImageView, so layoutRes must
     * inflate exactly one ImageView.
     */
    public static void setFeatureImages(List<Feature> featureList, ViewGroup viewGroup, int layoutRes, Context context) {
        if (featureList.size() == 0) {
            viewGroup.setVisibility(View.GONE);
            return;
        } else {
            viewGroup.setVisibility(View.VISIBLE);
        }
        for (int i = viewGroup.getChildCount(); i < featureList.size(); i++) {
            LayoutInflater.from(context).inflate(layoutRes, viewGroup, true);
        }
        if (viewGroup.getChildCount() > featureList.size())
            viewGroup.removeViews(featureList.size(), viewGroup.getChildCount() - featureList.size());


        int i = 0;
        for (Feature feature : featureList) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(i);
            String url = Utils.makeFeaturesImageName(feature.mImage);
            Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .into(imageView);

            i++;
        }
    }

    /**
     * Tests the expanded bit in the holder's flags and returns the matching resource id.
     */
    public static int getGroupStateIndicator(ExpandableItemViewHolder holder, int collapsedResId, int expandedResId) {
        final boolean isExpanded = (holder.getExpandStateFlags() & RecyclerViewExpandableItemManager.STATE_FLAG_IS_EXPANDED) != 0;

        return !isExpanded ? collapsedResId : expandedResId;
    }

    /**
     * Pressed, focused and selected states use map_button_pressed tinted with the color resource;
     * every other state uses map_button with the raw normalColor int. mutate() gives each drawable
     * its own state, so tinting does not change the same drawables used elsewhere. The empty state
     * set matches everything, so it has to be added last, or it would win over the specific
     * states.
     */
    public static void setStateList(Context context, View imageView, int normalColor, int color) {
        final GradientDrawable normalDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.map_button_pressed);
        normalDrawable.mutate();
        normalDrawable.setColor(ContextCompat.getColor(context, color));

        final GradientDrawable pressedDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.map_button);
        pressedDrawable.mutate();
        pressedDrawable.setColor(normalColor);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, normalDrawable);
        stateListDrawable.addState(new int[]{}, pressedDrawable);
        imageView.setBackgroundDrawable(stateListDrawable);
    }

    /**
     * Same state mapping as setStateList, but both drawables get a white fill and a 3px stroke:
     * the color resource when active, normalColor otherwise.
     */
    public static void setStateListBorder(Context context, View imageView, int normalColor, int color) {
        final GradientDrawable normalDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.map_button_pressed);
        normalDrawable.mutate();
        normalDrawable.setColor(Color.WHITE);
        normalDrawable.setStroke(3, ContextCompat.getColor(context, color));
        final GradientDrawable pressedDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.map_button);
        pressedDrawable.mutate();
        pressedDrawable.setColor(Color.WHITE);
        pressedDrawable.setStroke(3, normalColor);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, normalDrawable);
        stateListDrawable.addState(new int[]{}, pressedDrawable);
        imageView.setBackgroundDrawable(stateListDrawable);
    }

    /**
     * 37 and 52 are the binding variable ids that receive the min and max values; the binding must
     * declare them, or ensureBinding throws.
     */
    public static void setWaterValues(Cursor cursor, ViewDataBinding plantBinding) {
        setWaterValue(cursor, "EnoughWaterValueMin", plantBinding, 37);
        setWaterValue(cursor, "EnoughWaterValueMax", plantBinding, 52);
    }

    public static void setWaterRangeValues(int densityRangeId, FragmentRecomCornBinding plantBinding) {
        DensityRange densityRange = PioneerDatabase.getInstance().getDensityRange(densityRangeId);
        // The binding has no density variables, so the range goes straight to its views.
        for (RangeView view : new RangeView[]{plantBinding.cornRecomEnoughHumidity, plantBinding.cornRecomNotEnoughHumidity}) {
            view.setMinValue(densityRange.getMinDensity());
            view.setMaxValue(densityRange.getMaxDensity());
        }
    }

    /**
     * A null column leaves the variable unset; a non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    private static void setWaterValue(Cursor cursor, String key, ViewDataBinding binding, int bindingKey) {
        final String value = Utils.getString(cursor, key);
        if (value == null) return;
        ensureBinding(binding.setVariable(bindingKey, Integer.valueOf(value)));
    }

    /**
     * setVariable returns false when the binding has no variable with that id; this turns that
     * into an exception.
     */
    private static void ensureBinding(boolean binded) {
        if (!binded) {
            throw new IllegalArgumentException("Binding failed");
        }
    }

    /**
     * Null columns appear as the text "null" in the result, because string concatenation is used.
     */
    public static String concateFields(Cursor cursor, String field1, String field2) {
        final String string1 = Utils.getString(cursor, field1);
        final String string2 = Utils.getString(cursor, field2);
        return string1 + " - " + string2;
    }

    /**
     * Corn items get the title format that also takes ripeness; all other cultures use the
     * name-only format.
     */
    public static String getItemTitleWithFaoForCorn(int productItemId, Context context, ProductItem item) {
        String title;
        if (productItemId == PioneerDatabase.CULTURE_CORN) {
            title = context.getString(R.string.culture_child_title_corn, item.getName(),
                    item.getRipeness());

        } else {
            title = context.getString(R.string.culture_child_title, item.getName());
        }
        return title;
    }

    public static void setTabsLayout(int layoutRes, TabLayout tabs, Context context) {
        setTabsLayout(layoutRes, tabs, LayoutInflater.from(context));
    }

    /**
     * Walks tabs from last to first, giving each a custom view with its title and selecting it, so
     * the first tab ends up selected. The divider is hidden only when there is exactly one tab,
     * and only if the layout contains one.
     */
    public static void setTabsLayout(int layoutRes, TabLayout tabs, LayoutInflater inflater) {
        int tabCount = tabs.getTabCount();
        for (int i = tabCount - 1; i >= 0; i--) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            View tabView = inflater.inflate(layoutRes, tabs, false);

            TextView tabTitle = CastUtils.findView(tabView, R.id.tab_title);
            tabTitle.setText(tabAt.getText());

            if (tabCount == 1) {
                View tabDivider = CastUtils.findView(tabView, R.id.tab_divider);
                if (tabDivider != null) {
                    tabDivider.setVisibility(View.GONE);
                }
            }

            tabAt.setCustomView(tabView);
            tabAt.select();
        }
    }

    /**
     * Scans the view's current drawable state for the given state attribute.
     */
    public static boolean hasState(View view, int state) {
        int[] arr = view.getDrawableState();
        boolean found = false;
        for (int i : arr) {
            if (i == state) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Does nothing if the page's fragment is not registered. The callback runs after the
     * asynchronous save, so it reads the Context through the WeakReference and silently skips the
     * toast if it has been collected. On success the file is scanned so it shows up in media apps.
     */
    public static void saveFragmentView(final ExtendedPagerAdapter adapter, int resultPage, final WeakReference<Context> contextRef) {
        final Fragment registeredFragment = adapter.getRegisteredFragment(resultPage);
        if (registeredFragment == null)
            return;
        View view = registeredFragment.getView();
        ScreenSaver screenSaver = new ScreenSaver();
        screenSaver.saveViewAsImage(view, new ScreenSaver.OnBitmapSavedListener() {
            @Override
            public void onBitmapSaved(final File imageFile) {
                final Context context = contextRef.get();
                if (context == null) {
                    return;
                }

                if (imageFile != null) {
                    Utils.scanMediaFiles(context, imageFile.getAbsolutePath());
                    Toast.makeText(context, context.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_save_file), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Represents styled typeface.
     */
    private enum TypefaceStyle {
        /**
         * Order matters: the textStyle attribute value is used as an index into values().
         */
        BOLD, ITALIC, BOLD_ITALIC
    }
}
