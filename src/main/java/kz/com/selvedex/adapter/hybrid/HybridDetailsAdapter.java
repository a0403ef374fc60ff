/*
 * Builds an expandable list of detail sections for one product record. The constructor loads a
 * single database row for the given product kind and id and decides which sections have data. It
 * records each section as a layout id paired with a child type in two parallel lists. Every
 * section becomes a group with exactly one child, optionally preceded by a header group that shows
 * a caller-supplied view and never expands. Group titles and child layouts are both looked up from
 * the child type. Each child holder fills its generated binding class from the same shared cursor,
 * choosing the fill routine by product kind and binding class.
 */
package kz.com.selvedex.adapter.hybrid;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.databinding.FragmentAgroPareArdentBinding;
import kz.com.selvedex.databinding.FragmentAgroPareWinterBinding;
import kz.com.selvedex.databinding.FragmentCharsCornBinding;
import kz.com.selvedex.databinding.FragmentCharsInoculantsBinding;
import kz.com.selvedex.databinding.FragmentCharsPareArdentBinding;
import kz.com.selvedex.databinding.FragmentCharsPareWinterBinding;
import kz.com.selvedex.databinding.FragmentCharsSunBinding;
import kz.com.selvedex.databinding.FragmentEssentialsBenefitsBinding;
import kz.com.selvedex.databinding.FragmentEssentialsBinding;
import kz.com.selvedex.databinding.FragmentEssentialsWinterPareBinding;
import kz.com.selvedex.databinding.FragmentExpCornBinding;
import kz.com.selvedex.databinding.FragmentExpSunBinding;
import kz.com.selvedex.databinding.FragmentInstrInoculantsBinding;
import kz.com.selvedex.databinding.FragmentRecomCornBinding;
import kz.com.selvedex.databinding.FragmentRecomSorgoPareBinding;
import kz.com.selvedex.databinding.FragmentRecomSunBinding;
import kz.com.selvedex.databinding.FragmentSowingTimeCornBinding;
import kz.com.selvedex.fragment.hybrid.InoculantsCharsFragment;
import kz.com.selvedex.fragment.hybrid.SorgoPareRecommendationsFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class HybridDetailsAdapter extends AbstractExpandableItemAdapter<HybridDetailsAdapter.GroupViewHolder, HybridDetailsAdapter.ChildViewHolder> {
    /**
     * Section kinds, numbered 0 to 6 in order. Each value is both the child view type reported to
     * the list and the key into mTitlesMap, so a kind should appear at most once in mTypes for one
     * product.
     */
    public static final int CHILD_TYPE_ESSENTIALS = 0;
    public static final int CHILD_TYPE_CHARS = CHILD_TYPE_ESSENTIALS + 1;
    public static final int CHILD_TYPE_EXP = CHILD_TYPE_CHARS + 1;
    public static final int CHILD_TYPE_SOWING = CHILD_TYPE_EXP + 1;
    public static final int CHILD_TYPE_RECOMM = CHILD_TYPE_SOWING + 1;
    public static final int CHILD_TYPE_AGRO = CHILD_TYPE_RECOMM + 1;
    public static final int CHILD_TYPE_INSTRUCTION = CHILD_TYPE_AGRO + 1;

    /**
     * Group view types. The header value 0 also matches the list position the header occupies;
     * getGroupItemViewType compares the position against it.
     */
    public static final int GROUP_TYPE_HEADER = 0;
    public static final int GROUP_TYPE_SIMPLE = GROUP_TYPE_HEADER + 1;

    /**
     * Maps each section kind to the string resource used as its group title. The constructor fills
     * all seven kinds, so getTitle's unboxing finds an entry for any kind placed in mTypes.
     */
    private Map<Integer, Integer> mTitlesMap = new HashMap<>();

    /**
     * Optional view shown as group 0. Null means there is no header group; when it is set, every
     * section sits one position later.
     */
    private View mHeaderView;
    /**
     * Result row shared by every child holder. The constructor moves it to its first row before
     * any bind method reads its columns.
     */
    private Cursor mCursor;
    private Context mContext;
    private ProductItem.Type mType;
    /**
     * Parallel lists: mLayouts.get(i) is the layout inflated for the section whose kind is
     * mTypes.get(i). The index i is also the section's group position once the header slot is
     * subtracted.
     */
    private List<Integer> mLayouts;
    private List<Integer> mTypes;

    /**
     * Loads the record for the given kind and id and builds the section lists. A section is added
     * only when its columns hold something, and the order in which each case appends entries is
     * the order the groups appear. An unknown kind or an empty cursor throws
     * IllegalArgumentException. The empty check runs after the switch, so the corn, ardent and
     * sunflower branches read columns first.
     */
    public HybridDetailsAdapter(View headerView, ProductItem.Type type, int id, Context context) {
        mTitlesMap.put(CHILD_TYPE_ESSENTIALS, R.string.details_title_essential);
        mTitlesMap.put(CHILD_TYPE_CHARS, R.string.details_title_chars);
        mTitlesMap.put(CHILD_TYPE_EXP, R.string.details_title_expiration);
        mTitlesMap.put(CHILD_TYPE_SOWING, R.string.details_title_sowing_time);
        mTitlesMap.put(CHILD_TYPE_RECOMM, R.string.details_title_recommendations);
        mTitlesMap.put(CHILD_TYPE_AGRO, R.string.details_title_agro_essentials);
        mTitlesMap.put(CHILD_TYPE_INSTRUCTION, R.string.details_title_instruction);

        mHeaderView = headerView;
        mContext = context;
        mType = type;

        List<Integer> layouts = new ArrayList<>();
        List<Integer> types = new ArrayList<>();

        switch (type) {
            case HybridCorn:
                mCursor = PioneerDatabase.getInstance().getCornInfo(id);

                boolean cornSowingEntered;

                // Corn always gets these two sections. Layouts and kinds are appended in step, so
                // the same index pairs a layout with the kind written next to it.
                layouts.add(R.layout.fragment_essentials);
                types.add(CHILD_TYPE_CHARS);
                layouts.add(R.layout.fragment_chars_corn);
                types.add(CHILD_TYPE_ESSENTIALS);

                // A fresh cursor sits before its first row, so it must be moved before the column
                // reads below.
                mCursor.moveToFirst();
                String recommendation = Utils.getString(mCursor, "Recommendation");
                String comment = Utils.getString(mCursor, "comment");
                String result2016 = Utils.getString(mCursor, "result2016");
                String result2017 = Utils.getString(mCursor, "result2017");
                String note = Utils.getString(mCursor, "note");
                String waterValueMin = Utils.getString(mCursor, "EnoughWaterValueMin");
                String waterValueMax = Utils.getString(mCursor, "EnoughWaterValueMax");
                boolean early = Utils.getBool(mCursor, "Early");
                boolean optimal = Utils.getBool(mCursor, "Optimal");
                boolean late = Utils.getBool(mCursor, "Late");
                boolean veryLate = Utils.getBool(mCursor, "VeryLate");

                // The sowing section appears when at least one of these four flags is set. For
                // example, Early false and Optimal true adds it.
                cornSowingEntered = early || optimal || late || veryLate;
                if (cornSowingEntered) {
                    layouts.add(R.layout.fragment_sowing_time_corn);
                    types.add(CHILD_TYPE_SOWING);
                }

                // Any non-empty text among these seven columns adds the recommendation section.
                // TextUtils.isEmpty treats null and "" alike.
                boolean cornRecommEntered =
                            !TextUtils.isEmpty(recommendation)
                            || !TextUtils.isEmpty(comment)
                            || !TextUtils.isEmpty(result2016)
                            || !TextUtils.isEmpty(result2017)
                            || !TextUtils.isEmpty(note)
                            || !TextUtils.isEmpty(waterValueMin)
                            || !TextUtils.isEmpty(waterValueMax);
                if (cornRecommEntered) {
                    layouts.add(R.layout.fragment_recom_corn);
                    types.add(CHILD_TYPE_RECOMM);
                }
                // A value of -1 in a disease column counts as absent here. Any one of the four
                // differing from -1 adds the EXP section.
                if (Utils.getInt(mCursor, "earlieBasalFit") != -1 ||
                        Utils.getInt(mCursor, "lateBasalFit") != -1 ||
                        Utils.getInt(mCursor, "helminthosporium") != -1 ||
                        Utils.getInt(mCursor, "dustyBunt") != -1) {
                    layouts.add(R.layout.fragment_exp_corn);
                    types.add(CHILD_TYPE_EXP);
                }
                break;
            case HybridPareWinter:
                // Winter pare always gets three sections. The recommendation section is added only
                // when SorgoPareRecommendationsFragment.checkData returns false for this cursor.
                mCursor = PioneerDatabase.getInstance().getPareWinterInfo(id);

                layouts.add(R.layout.fragment_essentials);
                layouts.add(R.layout.fragment_chars_pare_winter);
                layouts.add(R.layout.fragment_agro_pare_winter);

                types.add(CHILD_TYPE_CHARS);
                types.add(CHILD_TYPE_ESSENTIALS);
                types.add(CHILD_TYPE_AGRO);

                if (!SorgoPareRecommendationsFragment.checkData(mCursor)) {
                    layouts.add(R.layout.fragment_recom_sorgo_pare);
                    types.add(CHILD_TYPE_RECOMM);
                }
                break;
            case HybridPareArdent:
                // Every ardent section is optional: each is added when Utils.isValid accepts at
                // least one of its columns, and the order of these checks fixes the group order.
                // If no check passes, the adapter holds no sections, only the header if one was
                // given.
                mCursor = PioneerDatabase.getInstance().getPareArdentInfo(id);
                mCursor.moveToFirst();
                String sowRecomm = Utils.getString(mCursor, "SowingRecommendation");
                String sowingPeriod = Utils.getString(mCursor, "SowingPeriod");
                String growRegulator = Utils.getString(mCursor, "AddingGrowthRegulator");
                String ripeness = Utils.getString(mCursor, "Ripeness");
                String floweringTime = Utils.getString(mCursor, "FloweringTime");
                String growingSeason = Utils.getString(mCursor, "GrowingSeason");
                String resistantToLodging = Utils.getString(mCursor, "ResistanceToLodging");
                String resistantToShedding = Utils.getString(mCursor, "ResistanceToShedding");
                String pareAgroProperties = Utils.getString(mCursor, "Properties");
                String pareRecomm = Utils.getString(mCursor, "Recommendation");
                String plantsHight = Utils.getString(mCursor, "PlantsHight");
                String oiliness = Utils.getString(mCursor, "Oiliness");

                if (Utils.isValid(pareAgroProperties)) {
                    layouts.add(R.layout.fragment_chars_pare_ardent);
                    types.add(CHILD_TYPE_CHARS);
                }
                if (Utils.isValid(plantsHight) || Utils.isValid(oiliness)) {
                    layouts.add(R.layout.fragment_essentials_winter_pare);
                    types.add(CHILD_TYPE_ESSENTIALS);
                }
                if (Utils.isValid(sowRecomm) || Utils.isValid(sowingPeriod) ||
                        Utils.isValid(growRegulator) || Utils.isValid(ripeness) ||
                        Utils.isValid(floweringTime) || Utils.isValid(growingSeason) ||
                        Utils.isValid(resistantToLodging) || Utils.isValid(resistantToShedding)) {
                    layouts.add(R.layout.fragment_agro_pare_ardent);
                    types.add(CHILD_TYPE_AGRO);
                }
                // Ardent reuses the sorgo recommendation layout, which bindFragmentRecomSorgoPare
                // fills from the Recommendation column.
                if (Utils.isValid(pareRecomm)) {
                    layouts.add(R.layout.fragment_recom_sorgo_pare);
                    types.add(CHILD_TYPE_RECOMM);
                }
                break;
            case HybridSunflower:
                mCursor = PioneerDatabase.getInstance().getSunInfo(id);

                // Sunflower always gets these two sections, appended in the same paired way as for
                // corn.
                layouts.add(R.layout.fragment_essentials);
                types.add(CHILD_TYPE_CHARS);
                layouts.add(R.layout.fragment_chars_sun);
                types.add(CHILD_TYPE_ESSENTIALS);

                mCursor.moveToFirst();

                // As with corn, -1 marks an absent disease column. Any one of the four differing
                // from -1 adds the EXP section.
                if (Utils.getInt(mCursor, "Fomopsys") != -1 ||
                        Utils.getInt(mCursor, "FlowersWhiteGnil") != -1 ||
                        Utils.getInt(mCursor, "StemWhiteGnil") != -1 ||
                        Utils.getInt(mCursor, "tolerantnost1")  != -1) {
                    layouts.add(R.layout.fragment_exp_sun);
                    types.add(CHILD_TYPE_EXP);
                }

                String enoughWaterValueMax = Utils.getString(mCursor, "EnoughWaterValueMax");
                String enoughWaterValueMin = Utils.getString(mCursor, "EnoughWaterValueMin");
                String notEnoughWaterValueMax = Utils.getString(mCursor, "NotEnoughWaterValueMax");
                String notEnoughWaterValueMin = Utils.getString(mCursor, "NotEnoughWaterValueMin");

                // When all four water strings are empty, the break leaves out the recommendation
                // section; otherwise it is appended. For example, only NotEnoughWaterValueMin
                // holding "40" is enough to add it.
                if (TextUtils.isEmpty(enoughWaterValueMax)
                        && TextUtils.isEmpty(enoughWaterValueMin)
                        && TextUtils.isEmpty(notEnoughWaterValueMax)
                        && TextUtils.isEmpty(notEnoughWaterValueMin)) {
                    break;
                } else {
                    layouts.add(R.layout.fragment_recom_sun);
                    types.add(CHILD_TYPE_RECOMM);
                }
                break;
            case Inoculant:
                // The benefits section is always present. The chars and instruction sections are
                // added together or not at all, depending on InoculantsCharsFragment.checkData.
                mCursor = PioneerDatabase.getInstance().getInoculantsInfo(id);
                layouts.add(R.layout.fragment_essentials_benefits);
                types.add(CHILD_TYPE_CHARS);

                if (!InoculantsCharsFragment.checkData(mCursor)) {
                    layouts.add(R.layout.fragment_chars_inoculants);
                    layouts.add(R.layout.fragment_instr_inoculants);

                    types.add(CHILD_TYPE_ESSENTIALS);
                    types.add(CHILD_TYPE_INSTRUCTION);
                }
                break;
            default:
                throw new IllegalArgumentException("No such type: " + type);
        }

        mLayouts = layouts;
        mTypes = types;

        // Rewinds to the first row for the binders. A count of 0 means the id matched nothing, and
        // construction fails with the kind and id in the message.
        mCursor.moveToFirst();
        if (mCursor.getCount() == 0) {
            throw new IllegalArgumentException(String.format("No record: culture: %s, hybrid: %d", type, id));
        }

        // Ids are derived from positions (see getGroupId and getChildId). They stay fixed because
        // the section lists are never changed after construction.
        setHasStableIds(true);
    }

    /**
     * Returns the group position of the chars section for callers to expand, or -1 when there is
     * none. Example: with a header and mTypes starting [CHARS, ESSENTIALS], indexOf gives 0 and
     * the result is 1.
     */
    public int getCharsGroupPosition() {
        int index = mTypes.indexOf(CHILD_TYPE_CHARS);

        // Shifting by header count to get expanded item correctly
        if (index >= 0) {
            index += headerCount();
        }
        return index;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has a single child, so the group position alone serves as its id.
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Adds GROUP_TYPE_SIMPLE * 10, which is 10, to the position: group 0 gets id 10 and group
        // 3 gets id 13. The header group is given an id the same way.
        return groupPosition + GROUP_TYPE_SIMPLE * 10;
    }

    @Override
    public int getGroupCount() {
        // One group per section plus one for the header when it is present. Example: corn with
        // four sections and a header gives 5.
        return mLayouts.size() + headerCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The header group has no child, and onCheckCanExpandOrCollapseGroup also refuses to
        // toggle it. Every section group has exactly one child.
        if (getGroupItemViewType(groupPosition) == GROUP_TYPE_HEADER) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // first item for header
        if (groupPosition == GROUP_TYPE_HEADER && isHeaderEnabled() ) {
            return GROUP_TYPE_HEADER;
        }
        return GROUP_TYPE_SIMPLE;
    }

    private boolean isHeaderEnabled() {
        return mHeaderView != null;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The child view type is the section kind at the header-adjusted position, so
        // onCreateChildViewHolder can recover the layout from the type alone. Example: with a
        // header, group 2 reads mTypes.get(1).
        return mTypes.get(getTranslatedGroupPosition(groupPosition));
    }

    /**
     * Removes the header slot so group positions index mLayouts and mTypes directly. Without a
     * header the position is returned unchanged.
     */
    private int getTranslatedGroupPosition(int groupPosition) {
        if (isHeaderEnabled()) {
            groupPosition -= headerCount();
        }
        return groupPosition;
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case GROUP_TYPE_HEADER:
                // Every header request wraps the same supplied view instance. Its title and
                // indicator fields are never read, because onBindGroupViewHolder returns early for
                // the header.
                return new GroupViewHolder(mHeaderView);
            default:
                // Section groups share one inflated layout, in which GroupViewHolder looks up
                // R.id.title and R.id.expanded_state_indicator.
                View group_view = Utils.inflate(parent, R.layout.item_hybrid_group);
                return new GroupViewHolder(group_view);
        }
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Maps the view type back to its layout through the parallel lists. indexOf takes the
        // first match; a kind missing from mTypes gives -1, and mLayouts.get then throws.
        int layoutPosition = mTypes.indexOf(viewType);
        int layoutId = mLayouts.get(layoutPosition);
        // Inflates with the adapter's context and without attaching to parent, because the
        // RecyclerView attaches item views itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new ChildViewHolder(viewDataBinding);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        // The header view is shown as supplied; nothing in it is bound here.
        if (viewType == GROUP_TYPE_HEADER) {
            return;
        }
        // The title comes from the section kind of this group's single child. Example: a group
        // whose kind is CHILD_TYPE_RECOMM shows details_title_recommendations.
        int charType = getChildItemViewType(groupPosition, 0);
        holder.mTitle.setText(getTitle(charType));

        // ViewUtils.getGroupStateIndicator chooses between the two icons given this holder.
        // Because this runs on every bind, the icon is refreshed each time.
        holder.mExpandableStateIndicator.setImageResource(
                ViewUtils.getGroupStateIndicator(holder, R.drawable.ic_expand_more, R.drawable.ic_expand_less));
    }

    /**
     * mTitlesMap.get returns an Integer that is unboxed here, so a kind without an entry would
     * throw NullPointerException. The constructor's seven puts cover every kind the lists can
     * hold.
     */
    private String getTitle(int group_id) {
        int id = mTitlesMap.get(group_id);
        return mContext.getString(id);
    }

    /**
     * Exposes the shared cursor itself, so moving it changes the row that later child binds read.
     */
    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Every child reads the same cursor; what is shown depends only on the holder's binding
        // class and the product kind.
        holder.bind(mCursor);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Only section groups toggle; the tap coordinates and direction are not consulted.
        int itemViewType = getGroupItemViewType(groupPosition);
        return !(itemViewType == GROUP_TYPE_HEADER);
    }

    /**
     * Holds the title text and expand indicator of a section group. The header view also passes
     * through this constructor, but its lookups are never used.
     */
    public static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        public TextView mTitle;
        public ImageView mExpandableStateIndicator;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTitle = CastUtils.findView(itemView, R.id.title);
            mExpandableStateIndicator = CastUtils.findView(itemView, R.id.expanded_state_indicator);
        }
    }

    /**
     * 1 when a header view was supplied, otherwise 0.
     */
    private int headerCount() {
        return isHeaderEnabled() ? 1 : 0;
    }

    /**
     * Non-static so it can read the adapter's mType and mContext. It wraps one generated binding,
     * whose class decides which fill method runs.
     */
    public class ChildViewHolder extends AbstractExpandableItemViewHolder {
        private ViewDataBinding mBinding;

        public ChildViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            mBinding = viewDataBinding;
        }

        public void bind(Cursor cursor) {
            // Dispatches first on product kind, then on the binding class via instanceof. A holder
            // owns one binding, so only the method matching that class does any work.
            // FragmentEssentialsBinding and FragmentRecomSorgoPareBinding appear under several
            // kinds and share one fill method each.
            switch (mType) {
                case HybridCorn:
                    if (mBinding instanceof FragmentEssentialsBinding) {
                        bindFragmentEssentials(cursor, (FragmentEssentialsBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentCharsCornBinding) {
                        bindFragmentCharsCorn(cursor, (FragmentCharsCornBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentExpCornBinding) {
                        bindFragmentExpCorn(cursor, (FragmentExpCornBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentRecomCornBinding) {
                        bindFragmentRecomCorn(cursor, (FragmentRecomCornBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentSowingTimeCornBinding) {
                        bindFragmentSowingTimeCorn(cursor, (FragmentSowingTimeCornBinding) mBinding);
                    }
                    break;

                case HybridPareWinter:
                    if (mBinding instanceof FragmentEssentialsBinding) {
                        bindFragmentEssentials(cursor, (FragmentEssentialsBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentCharsPareWinterBinding) {
                        bindFragmentCharsPareWinter(cursor, (FragmentCharsPareWinterBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentAgroPareWinterBinding) {
                        bindFragmentAgroPareWinter(cursor, (FragmentAgroPareWinterBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentRecomSorgoPareBinding) {
                        bindFragmentRecomSorgoPare(cursor, (FragmentRecomSorgoPareBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentEssentialsWinterPareBinding) {
                        bindFragmentWinterPareEssentials(cursor, (FragmentEssentialsWinterPareBinding) mBinding);
                    }
                    break;

                case HybridPareArdent:
                    if (mBinding instanceof FragmentCharsPareArdentBinding) {
                        bindFragmentCharsPareArdent(cursor, (FragmentCharsPareArdentBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentAgroPareArdentBinding) {
                        bindFragmentAgroPareArdent(cursor, (FragmentAgroPareArdentBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentRecomSorgoPareBinding) {
                        bindFragmentRecomSorgoPare(cursor, (FragmentRecomSorgoPareBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentEssentialsWinterPareBinding) {
                        bindFragmentWinterPareEssentials(cursor, (FragmentEssentialsWinterPareBinding) mBinding);
                    }
                    break;

                case HybridSunflower:
                    if (mBinding instanceof FragmentCharsSunBinding) {
                        bindFragmentCharsSun(cursor, (FragmentCharsSunBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentExpSunBinding) {
                        bindFragmentExpSun(cursor, (FragmentExpSunBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentRecomSunBinding) {
                        bindFragmentRecomSun(cursor, (FragmentRecomSunBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentEssentialsBinding) {
                        bindFragmentEssentials(cursor, (FragmentEssentialsBinding) mBinding);
                    }
                case Inoculant:
                    if (mBinding instanceof FragmentEssentialsBenefitsBinding) {
                        bindFragmentEssentialsBenefits(cursor, (FragmentEssentialsBenefitsBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentCharsInoculantsBinding) {
                        bindFragmentCharsInoculants(cursor, (FragmentCharsInoculantsBinding) mBinding);
                    }
                    if (mBinding instanceof FragmentInstrInoculantsBinding) {
                        bindFragmentInstrInoculants(cursor, (FragmentInstrInoculantsBinding) mBinding);
                    }
                    break;
            }
        }

        /**
         * Shows the Properties column as the section text.
         */
        private void bindFragmentEssentials(Cursor cursor, FragmentEssentialsBinding binding) {
            String text_essentials = Utils.getString(cursor, "Properties");
            binding.setText(text_essentials);
        }

        /**
         * Sets both values, then hides each row whose value Utils.isValid rejects, so an empty
         * oiliness hides only its own row.
         */
        private void bindFragmentWinterPareEssentials(Cursor cursor, FragmentEssentialsWinterPareBinding binding) {
            String oiliness = Utils.getString(cursor, "Oiliness");
            String plantHeight = Utils.getString(cursor, "PlantsHight");

            binding.setPlantHeight(plantHeight);
            binding.setOilness(oiliness);
            binding.itemOilness.setVisibility(Utils.isValid(oiliness) ? View.VISIBLE : View.GONE);
            binding.itemPlantHeight.setVisibility(Utils.isValid(plantHeight) ? View.VISIBLE : View.GONE);
        }

        /**
         * Fills the corn characteristics. A value of -1 from Utils.getInt hides the monoculture,
         * late-harvest and minimal-processing rows, while the other values are bound as they are.
         */
        private void bindFragmentCharsCorn(Cursor cursor, FragmentCharsCornBinding binding) {
            binding.setFaoUnits(Utils.getString(cursor, "FAOUnits"));
            ((FragmentCharsCornBinding)mBinding).setGrainType(Utils.getString(cursor, "GrainTypeName"));
            int monoculture = Utils.getInt(cursor, "MonoculturesCornId");
            int humidity = Utils.getInt(cursor, "Water");
            int dryResistance = Utils.getInt(cursor, "DryResistant");
            int lateHervest = Utils.getInt(cursor, "LateHarvest");
            int minimalProcessing = Utils.getInt(cursor, "MinimalProcessing");

            binding.setHumidity(humidity);
            binding.setDryResistance(dryResistance);
            binding.setLateHarvest(lateHervest);
            binding.setMinimalProcessing(minimalProcessing);
            binding.setMonoculture(monoculture);

            int lateHarvest = Utils.getInt(cursor, "LateHarvest");
            int mimimalProcessing = Utils.getInt(cursor, "MinimalProcessing");

            if (monoculture == -1) {
                binding.itemCornMonoculturesCorn.setVisibility(View.GONE);
            }
            if (lateHarvest == -1) {
                binding.itemCornLateHarvest.setVisibility(View.GONE);
            }
            if (mimimalProcessing == -1) {
                binding.itemCornMimHarvest.setVisibility(View.GONE);
            }

            // Zero shows the no icon and any other value shows the yes icon. Example: LateHarvest
            // 1 gives icon_yes; -1 also sets icon_yes, but that row was already hidden above.
            if (lateHarvest == 0) {
                binding.imgLateClean.setImageResource(R.drawable.icon_no);
            } else {
                binding.imgLateClean.setImageResource(R.drawable.icon_yes);
            }
            if (mimimalProcessing == 0) {
                binding.imgMinHarvesting.setImageResource(R.drawable.icon_no);
            } else {
                binding.imgMinHarvesting.setImageResource(R.drawable.icon_yes);
            }

            // Joins the UseTargetName values returned by Utils.getColumnValues with a comma and a
            // space. Two values "Grain" and "Silage" give "Grain, Silage".
            binding.setUseTarget(Utils.concatenate(Utils.getColumnValues(cursor, "UseTargetName"), ", "));
        }

        /**
         * Passes the four disease scores to the layout unchanged, without hiding any row here.
         */
        private void bindFragmentExpCorn(Cursor cursor, FragmentExpCornBinding binding) {
            int early = Utils.getInt(cursor, "earlieBasalFit");
            int late = Utils.getInt(cursor, "lateBasalFit");
            int helminthosporium = Utils.getInt(cursor, "helminthosporium");
            int dusty = Utils.getInt(cursor, "dustyBunt");

            binding.setEarlieBasalFit(early);
            binding.setLateBasalFit(late);
            binding.setHelminthosporium(helminthosporium);
            binding.setDustyBunt(dusty);
        }

        /**
         * Binds five sowing flags. VeryEarly is bound here, while the constructor's section test
         * looks only at the other four.
         */
        private void bindFragmentSowingTimeCorn(Cursor cursor, FragmentSowingTimeCornBinding binding) {
            boolean veryEarly = Utils.getBool(cursor, "VeryEarly");
            boolean early = Utils.getBool(cursor, "Early");
            boolean optimal = Utils.getBool(cursor, "Optimal");
            boolean late = Utils.getBool(cursor, "Late");
            boolean veryLate = Utils.getBool(cursor, "VeryLate");

            binding.setSowingTimeVeryEarly(veryEarly);
            binding.setSowingTimeEarly(early);
            binding.setSowingTimeOptimal(optimal);
            binding.setSowingTimeLate(late);
            binding.setSowingTimeVeryLate(veryLate);
        }

        /**
         * Sets each text together with a flag telling whether Utils.isValid rejected it, then sets
         * the four water values as ints. The two ViewUtils calls afterwards fill further water
         * views from the cursor and the binding.
         */
        private void bindFragmentRecomCorn(Cursor cursor, FragmentRecomCornBinding binding) {
            String recommendation = Utils.getString(cursor, "Recommendation");
            String comment = Utils.getString(cursor, "comment");
            int waterValueMax = Utils.getInt(cursor, "EnoughWaterValueMax");
            int waterValueMin = Utils.getInt(cursor, "EnoughWaterValueMin");
            int notEnoughWaterValueMax = Utils.getInt(cursor, "NotEnoughWaterValueMax");
            int notEnoughWaterValueMin = Utils.getInt(cursor, "NotEnoughWaterValueMin");

            binding.setRecommendation(recommendation);
            binding.setRecommendationIsEmpty(!Utils.isValid(recommendation));

            binding.setComment(comment);
            binding.setCommentIsEmpty(!Utils.isValid(comment));

            binding.setEnoughWaterValueMax(waterValueMax);
            binding.setEnoughWaterValueMin(waterValueMin);
            binding.setNotEnoughWaterValueMax(notEnoughWaterValueMax);
            binding.setNotEnoughWaterValueMin(notEnoughWaterValueMin);

            ViewUtils.setWaterValues(cursor, mBinding);
            ViewUtils.setWaterRangeValues(2, binding);

        }

        /**
         * Builds one string from details_chars_pare_winter with crop capacity, oil content, plant
         * height and the glucosinolate range joined by ViewUtils.concateFields. The parameter
         * shadows the adapter's mCursor, so the passed cursor is the one read.
         */
        private void bindFragmentCharsPareWinter(Cursor mCursor, FragmentCharsPareWinterBinding binding) {
            int cropCapacity = Utils.getInt(mCursor, "CropCapacity");

            int oilContent = Utils.getInt(mCursor, "OilContent");

            String plantsHeight = Utils.getString(mCursor, "PlantsHeight");

            String glucosinolates = ViewUtils.concateFields(
                                                    mCursor,
                                                    "GlucosinolatesMin",
                                                    "GlucosinolatesMax");

            binding.setText(mContext.getString(R.string.details_chars_pare_winter,
                    cropCapacity, oilContent, plantsHeight, glucosinolates));
        }

        /**
         * Binds seven text values, hides each row that Utils.isValid rejects, and then colours the
         * spring regrowth toggles.
         */
        private void bindFragmentAgroPareWinter(Cursor mCursor, FragmentAgroPareWinterBinding binding) {
            String addingGrowthRegulator = Utils.getString(mCursor, "AddingGrowthRegulator");
            String autumnGrowth = Utils.getString(mCursor, "AutumnGrowth");
            String floweringTime = Utils.getString(mCursor, "FloweringTime");
            String harvestingPeriod = Utils.getString(mCursor, "HarvestingPeriod");
            String sowingPeriod = Utils.getString(mCursor, "SowingPeriod");
            String sowingRecommendation = Utils.getString(mCursor, "SowingRecommendation");
            String springStandDensity = Utils.getString(mCursor, "SpringStandDensity");
            String springRegrowth = Utils.getString(mCursor, "SpringRegrowth");

            binding.setAddingGrowthRegulator(addingGrowthRegulator);
            binding.setAutumnGrowth(autumnGrowth);
            binding.setFloweringTime(floweringTime);
            binding.setHarvestingPeriod(harvestingPeriod);
            binding.setSowingPeriod(sowingPeriod);
            binding.setSowingRecommendation(sowingRecommendation);
            binding.setSpringStandDensity(springStandDensity);

            binding.itemAddingGrowthRegulator.setVisibility(
                    Utils.isValid(addingGrowthRegulator) ? View.VISIBLE : View.GONE);
            binding.itemAutumnGrowth.setVisibility(
                    Utils.isValid(autumnGrowth) ? View.VISIBLE : View.GONE);
            binding.itemFloweringTime.setVisibility(
                    Utils.isValid(floweringTime) ? View.VISIBLE : View.GONE);
            binding.itemHarvestingPeriod.setVisibility(
                    Utils.isValid(harvestingPeriod) ? View.VISIBLE : View.GONE);
            binding.itemSowingPeriod.setVisibility(
                    Utils.isValid(sowingPeriod) ? View.VISIBLE : View.GONE);
            binding.itemSpringStandDensity.setVisibility(
                    Utils.isValid(springStandDensity) ? View.VISIBLE : View.GONE);

            // SpringRegrowth holds one character per toggle button, and the counts must match or
            // binding throws RuntimeException. Any character other than '0' counts as selected.
            // Example: "0110" with four buttons leaves the first and last unchecked and the middle
            // two checked.
            ViewGroup springRegrowthToggles = binding.springRegrowth;
            if (springRegrowthToggles.getChildCount() != springRegrowth.length()) {
                throw new RuntimeException("Not enough buttons for value in BD. Seems like error in DB or UI.");
            }
            for (int i = 0; i < springRegrowthToggles.getChildCount(); i++) {
                Button button = (Button) springRegrowthToggles.getChildAt(i);
                char value = springRegrowth.charAt(i);
                boolean selected = value != '0';

                // Each button background is cast to a LayerDrawable whose layer 0 is a
                // GradientDrawable, and the casts throw for any other shape. mutate gives that
                // drawable its own state, so changing its colour does not recolour other buttons
                // built from the same resource.
                LayerDrawable layerDrawable = (LayerDrawable) button.getBackground();
                GradientDrawable background = (GradientDrawable) layerDrawable.getDrawable(0);
                background.mutate();

                int color = selected ? R.color.toggle_checked : R.color.toggle_unchecked;
                background.setColor(ContextCompat.getColor(mContext, color));
            }
        }

        private void bindFragmentRecomSorgoPare(Cursor mCursor, FragmentRecomSorgoPareBinding binding) {
            String recommendation = Utils.getString(mCursor, "Recommendation");
            binding.setProperties(recommendation);
        }

        private void bindFragmentCharsPareArdent(Cursor cursor, FragmentCharsPareArdentBinding binding) {
            binding.setText(Utils.getString(cursor, "Properties"));
        }

        /**
         * Follows the same pattern as the winter agro binder: each value is bound, and its
         * container is hidden when Utils.isValid rejects it.
         */
        private void bindFragmentAgroPareArdent(Cursor mCursor, FragmentAgroPareArdentBinding binding) {
            String omega9 = Utils.getString(mCursor, "Omega9");
            String omega3 = Utils.getString(mCursor, "Omega3");

            String sowRecomm = Utils.getString(mCursor, "SowingRecommendation");
            String sowingPeriod = Utils.getString(mCursor, "SowingPeriod");
            String growRegulator = Utils.getString(mCursor, "AddingGrowthRegulator");
            String ripeness = Utils.getString(mCursor, "Ripeness");
            String floweringTime = Utils.getString(mCursor, "FloweringTime");
            String growingSeason = Utils.getString(mCursor, "GrowingSeason");

            binding.setAddingGrowthRegulator(growRegulator);
            binding.setRipeness(ripeness);
            binding.setSowingPeriod(sowingPeriod);
            binding.setFloweringTime(floweringTime);
            binding.setGrowingSeason(growingSeason);
            binding.setOmega3(omega3);
            binding.setOmega9(omega9);
            binding.setSowingRecommendation(sowRecomm);

            binding.costilLayout.setVisibility(Utils.isValid(growRegulator)? View.VISIBLE : View.GONE);
            binding.harvestingContainer.setVisibility(Utils.isValid(ripeness)? View.VISIBLE : View.GONE);
            binding.showSowingContainer.setVisibility(Utils.isValid(sowingPeriod)? View.VISIBLE : View.GONE);
            binding.sowingRecomendationContainer.setVisibility(Utils.isValid(sowRecomm)? View.VISIBLE : View.GONE);
            binding.floweringContainer.setVisibility(Utils.isValid(floweringTime)? View.VISIBLE : View.GONE);
            binding.growingContainer.setVisibility(Utils.isValid(growingSeason)? View.VISIBLE : View.GONE);
            binding.itemOmega3.setVisibility(Utils.isValid(omega3)? View.VISIBLE : View.GONE);
            binding.itemOmega9.setVisibility(Utils.isValid(omega9)? View.VISIBLE : View.GONE);

            String springRegrowth = Utils.getString(mCursor, "SpringRegrowth");
            // Unlike the winter binder, a length mismatch here skips the colouring without
            // throwing, and the toggles keep their layout colours.
            if (binding.springRegrowth.getChildCount() != springRegrowth.length()) {
                return;
            }
            for (int i = 0; i < binding.springRegrowth.getChildCount(); i++) {
                Button button = (Button) binding.springRegrowth.getChildAt(i);
                char value = springRegrowth.charAt(i);
                boolean selected = value != '0';

                LayerDrawable layerDrawable = (LayerDrawable) button.getBackground();
                GradientDrawable background = (GradientDrawable) layerDrawable.getDrawable(0);
                background.mutate();

                int color = selected ? R.color.toggle_checked : R.color.toggle_unchecked;
                background.setColor(ContextCompat.getColor(mContext, color));
            }
        }

        /**
         * Ints and strings both go through Utils.isValid to decide visibility. The section title
         * row stays visible when either oil or drought resistance is valid.
         */
        private void bindFragmentCharsSun(Cursor mCursor, FragmentCharsSunBinding binding) {
            int vegetPeriod = Utils.getInt(mCursor, "VegetPeriod");
            int rosa = Utils.getInt(mCursor, "Rosa");
            int oilness = Utils.getInt(mCursor, "Oil");
            int dryResistance = Utils.getInt(mCursor, "DryResistant");
            String type = Utils.getString(mCursor, "GrainTypeName");
            String vovchokCode = Utils.getString(mCursor, "VovchokCode");
            String normExpress = Utils.getString(mCursor, "normOfExpress");

            binding.setVegetationPeriod(vegetPeriod);
            binding.setRosa(rosa);
            binding.setType(type);
            binding.setVovchok(vovchokCode);
            binding.setNormOfExpress(normExpress);
            binding.setDryResistance(dryResistance);
            binding.setOilness(oilness);

            binding.itemSunVegetationPeriod.setVisibility(Utils.isValid(vegetPeriod) ? View.VISIBLE : View.GONE);
            binding.itemSunRosa.setVisibility(Utils.isValid(rosa) ? View.VISIBLE : View.GONE);
            binding.itemSunType.setVisibility(Utils.isValid(type) ? View.VISIBLE : View.GONE);
            binding.itemSunVovchokResistance.setVisibility(Utils.isValid(vovchokCode) ? View.VISIBLE : View.GONE);
            binding.itemSunDryResistance.setVisibility(Utils.isValid(dryResistance) ? View.VISIBLE : View.GONE);
            binding.itemSunOilConsistency.setVisibility(Utils.isValid(oilness) ? View.VISIBLE : View.GONE);
            binding.itemSunCharsTitle.setVisibility((Utils.isValid(oilness) || Utils.isValid(dryResistance)) ? View.VISIBLE : View.GONE);
            binding.itemSunNormOfExpress.setVisibility(Utils.isValid(normExpress) ? View.VISIBLE : View.GONE);
        }

        /**
         * Binds three disease columns, hiding each row whose value Utils.isValid rejects.
         */
        private void bindFragmentExpSun(Cursor mCursor, FragmentExpSunBinding binding) {
            int phomopsis = Utils.getInt(mCursor, "Fomopsys");
            int whiteGnil = Utils.getInt(mCursor, "FlowersWhiteGnil");
            int stemGnil = Utils.getInt(mCursor, "StemWhiteGnil");

            binding.setFomopsys(phomopsis);
            binding.setWhiteGnil(whiteGnil);
            binding.setStemGnil(stemGnil);

            binding.itemSunPhomopsis.setVisibility(Utils.isValid(phomopsis) ? View.VISIBLE : View.GONE);
            binding.itemSunWhiteRotFlower.setVisibility(Utils.isValid(whiteGnil) ? View.VISIBLE : View.GONE);
            binding.itemSunWhiteRotStem.setVisibility(Utils.isValid(stemGnil) ? View.VISIBLE : View.GONE);
        }

        /**
         * Binds the four water values as ints, with no visibility handling here.
         */
        private void bindFragmentRecomSun(Cursor mCursor, FragmentRecomSunBinding binding) {
            int waterValueMax = Utils.getInt(mCursor, "EnoughWaterValueMax");
            int waterValueMin = Utils.getInt(mCursor, "EnoughWaterValueMin");
            int notEnoughWaterValueMax = Utils.getInt(mCursor, "NotEnoughWaterValueMax");
            int notEnoughWaterValueMin = Utils.getInt(mCursor, "NotEnoughWaterValueMin");

            binding.setEnoughWaterValueMax(waterValueMax);
            binding.setEnoughWaterValueMin(waterValueMin);
            binding.setNotEnoughWaterValueMax(notEnoughWaterValueMax);
            binding.setNotEnoughWaterValueMin(notEnoughWaterValueMin);
        }
        /**
         * Fills the two texts of the benefits section from the Properties and Benefits columns.
         */
        private void bindFragmentEssentialsBenefits(Cursor cursor, FragmentEssentialsBenefitsBinding binding) {
            String text_essentials = Utils.getString(cursor, "Properties");
            binding.setText(text_essentials);

            String benefits = Utils.getString(cursor, "Benefits");
            binding.setBenefitsText(benefits);
        }

        /**
         * Binds the Composition, Pack and Storage texts without any visibility checks.
         */
        private void bindFragmentCharsInoculants(Cursor cursor, FragmentCharsInoculantsBinding binding) {
            binding.setComposition(Utils.getString(cursor, "Composition"));
            binding.setPack(Utils.getString(cursor, "Pack"));
            binding.setStorage(Utils.getString(cursor, "Storage"));

        }

        /**
         * Fills the inoculant instruction section from the Instruction column.
         */
        private void bindFragmentInstrInoculants(Cursor cursor, FragmentInstrInoculantsBinding binding) {
            binding.setInstruction(Utils.getString(cursor, "Instruction"));
        }
    }
}
