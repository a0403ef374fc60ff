/*
 * Maps layout ids to binding objects for 27 layouts and answers the reverse and name lookups that
 * DataBinderMapper declares. A static SparseIntArray turns each R.layout value into a local number
 * from 1 to 27. getDataBinder switches on that number, checks that the root view's tag is the
 * matching "layout/<name>_0" string, and constructs the paired BindingImpl class. getLayoutId goes
 * the other way, from such a tag string back to the R.layout value, through a HashMap that has to
 * hold the very same strings. convertBrIdToString turns an int id into the name stored for it, and
 * collectDependencies returns two further mappers from other packages.
 */
package kz.com.selvedex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.com.selvedex.databinding.FragmentAgroPareArdentBindingImpl;
import kz.com.selvedex.databinding.FragmentAgroPareWinterBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsCornBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsInoculantsBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsPareArdentBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsPareWinterBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsSorgoBindingImpl;
import kz.com.selvedex.databinding.FragmentCharsSunBindingImpl;
import kz.com.selvedex.databinding.FragmentDemoDetailBindingImpl;
import kz.com.selvedex.databinding.FragmentDialogLoginBindingImpl;
import kz.com.selvedex.databinding.FragmentEssentialsBenefitsBindingImpl;
import kz.com.selvedex.databinding.FragmentEssentialsBindingImpl;
import kz.com.selvedex.databinding.FragmentEssentialsWinterPareBindingImpl;
import kz.com.selvedex.databinding.FragmentExpCornBindingImpl;
import kz.com.selvedex.databinding.FragmentExpSunBindingImpl;
import kz.com.selvedex.databinding.FragmentHiddenTrialsDetailBindingImpl;
import kz.com.selvedex.databinding.FragmentHybridDetailsBindingImpl;
import kz.com.selvedex.databinding.FragmentInstrInoculantsBindingImpl;
import kz.com.selvedex.databinding.FragmentPersonBindingImpl;
import kz.com.selvedex.databinding.FragmentRecomCornBindingImpl;
import kz.com.selvedex.databinding.FragmentRecomSorgoPareBindingImpl;
import kz.com.selvedex.databinding.FragmentRecomSunBindingImpl;
import kz.com.selvedex.databinding.FragmentSowingCornBindingImpl;
import kz.com.selvedex.databinding.FragmentSowingTimeCornBindingImpl;
import kz.com.selvedex.databinding.ViewDemoSbsMarkerViewBindingImpl;
import kz.com.selvedex.databinding.ViewDemoSbsMarkerViewZeroBindingImpl;
import kz.com.selvedex.databinding.ViewTradesMarkerViewBindingImpl;

/**
 * All lookup tables live in static fields filled by static initializers, so instances hold no
 * state of their own and any number of them answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get yields 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts"; a new layout needs the next free
   * number, a put in the static block below, a switch case, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTAGROPAREARDENT = 1;

  private static final int LAYOUT_FRAGMENTAGROPAREWINTER = 2;

  private static final int LAYOUT_FRAGMENTCHARSCORN = 3;

  private static final int LAYOUT_FRAGMENTCHARSINOCULANTS = 4;

  private static final int LAYOUT_FRAGMENTCHARSPAREARDENT = 5;

  private static final int LAYOUT_FRAGMENTCHARSPAREWINTER = 6;

  private static final int LAYOUT_FRAGMENTCHARSSORGO = 7;

  private static final int LAYOUT_FRAGMENTCHARSSUN = 8;

  private static final int LAYOUT_FRAGMENTDEMODETAIL = 9;

  private static final int LAYOUT_FRAGMENTDIALOGLOGIN = 10;

  private static final int LAYOUT_FRAGMENTESSENTIALS = 11;

  private static final int LAYOUT_FRAGMENTESSENTIALSBENEFITS = 12;

  private static final int LAYOUT_FRAGMENTESSENTIALSWINTERPARE = 13;

  private static final int LAYOUT_FRAGMENTEXPCORN = 14;

  private static final int LAYOUT_FRAGMENTEXPSUN = 15;

  private static final int LAYOUT_FRAGMENTHIDDENTRIALSDETAIL = 16;

  private static final int LAYOUT_FRAGMENTHYBRIDDETAILS = 17;

  private static final int LAYOUT_FRAGMENTINSTRINOCULANTS = 18;

  private static final int LAYOUT_FRAGMENTPERSON = 19;

  private static final int LAYOUT_FRAGMENTRECOMCORN = 20;

  private static final int LAYOUT_FRAGMENTRECOMSORGOPARE = 21;

  private static final int LAYOUT_FRAGMENTRECOMSUN = 22;

  private static final int LAYOUT_FRAGMENTSOWINGCORN = 23;

  private static final int LAYOUT_FRAGMENTSOWINGTIMECORN = 24;

  private static final int LAYOUT_VIEWDEMOSBSMARKERVIEW = 25;

  private static final int LAYOUT_VIEWDEMOSBSMARKERVIEWZERO = 26;

  /**
   * Highest local number; it matches the 27 capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWTRADESMARKERVIEW = 27;

  /**
   * Keys are the R.layout values passed in as layoutId, and values are the local constants above,
   * so the switch in getDataBinder can use small fixed case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs one R.layout value with exactly one local constant; two layouts given the
    // same constant would both reach the first matching case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_agro_pare_ardent, LAYOUT_FRAGMENTAGROPAREARDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_agro_pare_winter, LAYOUT_FRAGMENTAGROPAREWINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_corn, LAYOUT_FRAGMENTCHARSCORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_inoculants, LAYOUT_FRAGMENTCHARSINOCULANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_pare_ardent, LAYOUT_FRAGMENTCHARSPAREARDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_pare_winter, LAYOUT_FRAGMENTCHARSPAREWINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_sorgo, LAYOUT_FRAGMENTCHARSSORGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_chars_sun, LAYOUT_FRAGMENTCHARSSUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_demo_detail, LAYOUT_FRAGMENTDEMODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_dialog_login, LAYOUT_FRAGMENTDIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_essentials, LAYOUT_FRAGMENTESSENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_essentials_benefits, LAYOUT_FRAGMENTESSENTIALSBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_essentials_winter_pare, LAYOUT_FRAGMENTESSENTIALSWINTERPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_exp_corn, LAYOUT_FRAGMENTEXPCORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_exp_sun, LAYOUT_FRAGMENTEXPSUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_hidden_trials_detail, LAYOUT_FRAGMENTHIDDENTRIALSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_hybrid_details, LAYOUT_FRAGMENTHYBRIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_instr_inoculants, LAYOUT_FRAGMENTINSTRINOCULANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_recom_corn, LAYOUT_FRAGMENTRECOMCORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_recom_sorgo_pare, LAYOUT_FRAGMENTRECOMSORGOPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_recom_sun, LAYOUT_FRAGMENTRECOMSUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_sowing_corn, LAYOUT_FRAGMENTSOWINGCORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.fragment_sowing_time_corn, LAYOUT_FRAGMENTSOWINGTIMECORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.view_demo_sbs_marker_view, LAYOUT_VIEWDEMOSBSMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.view_demo_sbs_marker_view_zero, LAYOUT_VIEWDEMOSBSMARKERVIEWZERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.com.selvedex.R.layout.view_trades_marker_view, LAYOUT_VIEWTRADESMARKERVIEW);
  }

  /**
   * Builds the binding for a single root view: an unknown layoutId returns null without touching
   * the view, and a known one returns a new BindingImpl or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId never put in the lookup, SparseIntArray.get returns its default 0, which the
    // next test rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 27 registered layouts pass; everything else skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag read here is the only thing compared against the expected string, so the view
      // handed in has to be the root that carries that tag.
      final Object tag = view.getTag();
      // A null tag is reported before the switch, as a RuntimeException, so an untagged view never
      // reaches the per-layout IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on the string literal, so a tag that is not a
      // String, or differs in any character, counts as a mismatch.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAGROPAREARDENT: {
          // Example: layoutId equal to R.layout.fragment_agro_pare_ardent gives local 1; a tag of
          // "layout/fragment_agro_pare_ardent_0" yields a new FragmentAgroPareArdentBindingImpl
          // built from component and view.
          if ("layout/fragment_agro_pare_ardent_0".equals(tag)) {
            return new FragmentAgroPareArdentBindingImpl(component, view);
          }
          // A tag belonging to a different layout, such as "layout/fragment_agro_pare_winter_0"
          // here, lands in this throw, and the message carries the tag that was received.
          throw new IllegalArgumentException("The tag for fragment_agro_pare_ardent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGROPAREWINTER: {
          if ("layout/fragment_agro_pare_winter_0".equals(tag)) {
            return new FragmentAgroPareWinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agro_pare_winter is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_chars_corn maps to local 3, so only the tag
        // "layout/fragment_chars_corn_0" builds FragmentCharsCornBindingImpl.
        case  LAYOUT_FRAGMENTCHARSCORN: {
          if ("layout/fragment_chars_corn_0".equals(tag)) {
            return new FragmentCharsCornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_corn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARSINOCULANTS: {
          if ("layout/fragment_chars_inoculants_0".equals(tag)) {
            return new FragmentCharsInoculantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_inoculants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARSPAREARDENT: {
          if ("layout/fragment_chars_pare_ardent_0".equals(tag)) {
            return new FragmentCharsPareArdentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_pare_ardent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARSPAREWINTER: {
          if ("layout/fragment_chars_pare_winter_0".equals(tag)) {
            return new FragmentCharsPareWinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_pare_winter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARSSORGO: {
          if ("layout/fragment_chars_sorgo_0".equals(tag)) {
            return new FragmentCharsSorgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_sorgo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARSSUN: {
          if ("layout/fragment_chars_sun_0".equals(tag)) {
            return new FragmentCharsSunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chars_sun is invalid. Received: " + tag);
        }
        // Cases follow the same pattern as above; the order of cases does not matter for behavior,
        // since each label is a distinct constant.
        case  LAYOUT_FRAGMENTDEMODETAIL: {
          if ("layout/fragment_demo_detail_0".equals(tag)) {
            return new FragmentDemoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_detail is invalid. Received: " + tag);
        }
        // The login dialog layout goes through the same tag check as the fragment layouts; nothing
        // here treats dialog views differently.
        case  LAYOUT_FRAGMENTDIALOGLOGIN: {
          if ("layout/fragment_dialog_login_0".equals(tag)) {
            return new FragmentDialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSENTIALS: {
          if ("layout/fragment_essentials_0".equals(tag)) {
            return new FragmentEssentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essentials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSENTIALSBENEFITS: {
          if ("layout/fragment_essentials_benefits_0".equals(tag)) {
            return new FragmentEssentialsBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essentials_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSENTIALSWINTERPARE: {
          if ("layout/fragment_essentials_winter_pare_0".equals(tag)) {
            return new FragmentEssentialsWinterPareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essentials_winter_pare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPCORN: {
          if ("layout/fragment_exp_corn_0".equals(tag)) {
            return new FragmentExpCornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exp_corn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPSUN: {
          if ("layout/fragment_exp_sun_0".equals(tag)) {
            return new FragmentExpSunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exp_sun is invalid. Received: " + tag);
        }
        // Matching is exact and case-sensitive, so "layout/fragment_hidden_trials_detail_0" must
        // appear in the layout tag character for character.
        case  LAYOUT_FRAGMENTHIDDENTRIALSDETAIL: {
          if ("layout/fragment_hidden_trials_detail_0".equals(tag)) {
            return new FragmentHiddenTrialsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_trials_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHYBRIDDETAILS: {
          if ("layout/fragment_hybrid_details_0".equals(tag)) {
            return new FragmentHybridDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hybrid_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRINOCULANTS: {
          if ("layout/fragment_instr_inoculants_0".equals(tag)) {
            return new FragmentInstrInoculantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instr_inoculants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSON: {
          if ("layout/fragment_person_0".equals(tag)) {
            return new FragmentPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMCORN: {
          if ("layout/fragment_recom_corn_0".equals(tag)) {
            return new FragmentRecomCornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recom_corn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMSORGOPARE: {
          if ("layout/fragment_recom_sorgo_pare_0".equals(tag)) {
            return new FragmentRecomSorgoPareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recom_sorgo_pare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMSUN: {
          if ("layout/fragment_recom_sun_0".equals(tag)) {
            return new FragmentRecomSunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recom_sun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOWINGCORN: {
          if ("layout/fragment_sowing_corn_0".equals(tag)) {
            return new FragmentSowingCornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sowing_corn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOWINGTIMECORN: {
          if ("layout/fragment_sowing_time_corn_0".equals(tag)) {
            return new FragmentSowingTimeCornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sowing_time_corn is invalid. Received: " + tag);
        }
        // The three view_ layouts are checked the same way as the fragment_ ones; the map keys and
        // tag strings differ only in their names.
        case  LAYOUT_VIEWDEMOSBSMARKERVIEW: {
          if ("layout/view_demo_sbs_marker_view_0".equals(tag)) {
            return new ViewDemoSbsMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_demo_sbs_marker_view is invalid. Received: " + tag);
        }
        // view_demo_sbs_marker_view_zero has its own local number 26 and its own tag, and is
        // separate from view_demo_sbs_marker_view at 25 despite the shared prefix.
        case  LAYOUT_VIEWDEMOSBSMARKERVIEWZERO: {
          if ("layout/view_demo_sbs_marker_view_zero_0".equals(tag)) {
            return new ViewDemoSbsMarkerViewZeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_demo_sbs_marker_view_zero is invalid. Received: " + tag);
        }
        // Last case; every one of the 27 local numbers has a case, so a known layout either
        // returns a binding or throws and never falls out of the switch.
        case  LAYOUT_VIEWTRADESMARKERVIEW: {
          if ("layout/view_trades_marker_view_0".equals(tag)) {
            return new ViewTradesMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trades_marker_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which leaves the caller free
    // to try another mapper.
    return null;
  }

  /**
   * Overload for several root views: it checks the first view's tag for a known layout, but in
   * every case that does not throw it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the lookup, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      // An untagged first view of a registered layout throws here; a tagged one falls through to
      // the null below because no case follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a "layout/<name>_0" string back into the
   * matching R.layout value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front, so the HashMap is never asked for a null key.
    if (tag == null) {
      return 0;
    }
    // The key has to match exactly; for example "layout/fragment_person_0" gives
    // R.layout.fragment_person, while "layout/fragment_person" without the suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry returns 0 instead of null, so callers get the same "unknown" result as for a
    // null tag and no unboxing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; for example 0 gives "_all" and 72 gives "clickListener".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, such as a negative value or anything above
    // 93, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so callers may change the result without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from androidx.databinding.library.baseAdapters; the order of the two adds is
    // the order they appear in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the io.techery.properratingbar package, after the baseAdapters one.
    result.add(new io.techery.properratingbar.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the id-to-name table; it holds no instances, only a static map read by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds the 94 keys 0 through 93, each mapped to one name string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Id 0 maps to "_all", while the other ids carry the specific names listed below.
      sKeys.put(0, "_all");
      sKeys.put(1, "commentIsEmpty");
      // Names are case-sensitive and kept as given, so "AutumnGrowth" here and "autumnGrowth" at
      // 38 are two separate entries with two separate ids.
      sKeys.put(2, "AutumnGrowth");
      sKeys.put(3, "BenefitsText");
      sKeys.put(4, "faoUnits");
      sKeys.put(5, "optimal");
      sKeys.put(6, "mail");
      sKeys.put(7, "earlieBasalFit");
      sKeys.put(8, "enoughWaterValueMax");
      sKeys.put(9, "veryLate");
      sKeys.put(10, "recommendation");
      sKeys.put(11, "SowingPeriod");
      sKeys.put(12, "oilness");
      sKeys.put(13, "type");
      sKeys.put(14, "Instruction");
      sKeys.put(15, "trial");
      sKeys.put(16, "lateHarvest");
      sKeys.put(17, "dryResistance");
      sKeys.put(18, "veryEarly");
      sKeys.put(19, "sowingTimeEarly");
      sKeys.put(20, "late");
      sKeys.put(21, "vegetationTime");
      sKeys.put(22, "trialItem");
      sKeys.put(23, "stub");
      sKeys.put(24, "humidity");
      sKeys.put(25, "model");
      sKeys.put(26, "enoughWaterValueMin");
      sKeys.put(27, "text");
      // "Pack" at 28 and "pack" at 35 are likewise distinct keys; a lookup by name would have to
      // respect the capital letter.
      sKeys.put(28, "Pack");
      sKeys.put(29, "demoItem");
      sKeys.put(30, "harvestingPeriod");
      sKeys.put(31, "image");
      sKeys.put(32, "sowingTimeOptimal");
      sKeys.put(33, "notEnoughWaterValueMax");
      sKeys.put(34, "stemHeight");
      sKeys.put(35, "pack");
      sKeys.put(36, "tannin");
      sKeys.put(37, "EnoughWaterValueMin");
      sKeys.put(38, "autumnGrowth");
      sKeys.put(39, "recommendationIsEmpty");
      sKeys.put(40, "HarvestingPeriod");
      sKeys.put(41, "Storage");
      sKeys.put(42, "phone");
      // Ids are dense with no gaps, so every integer from 0 to 93 returns a non-null name.
      sKeys.put(43, "subtitle");
      sKeys.put(44, "name");
      sKeys.put(45, "AddingGrowthRegulator");
      sKeys.put(46, "SpringStandDensity");
      sKeys.put(47, "FloweringTime");
      sKeys.put(48, "grainType");
      sKeys.put(49, "floweringTime");
      sKeys.put(50, "position");
      sKeys.put(51, "region");
      sKeys.put(52, "EnoughWaterValueMax");
      sKeys.put(53, "normOfExpress");
      sKeys.put(54, "sowingTimeVeryEarly");
      sKeys.put(55, "stemGnil");
      sKeys.put(56, "growingSeason");
      sKeys.put(57, "optimalDensity");
      sKeys.put(58, "whiteGnil");
      sKeys.put(59, "storage");
      sKeys.put(60, "NotEnoughWaterValueMax");
      sKeys.put(61, "dustyBunt");
      sKeys.put(62, "title");
      sKeys.put(63, "notEnoughWaterValueMin");
      sKeys.put(64, "fomopsys");
      sKeys.put(65, "composition");
      sKeys.put(66, "ripeness");
      sKeys.put(67, "benefitsText");
      sKeys.put(68, "plantHeight");
      sKeys.put(69, "sowingTimeVeryLate");
      // "useTarget" at 70 and "clickListener" at 72 are ordinary entries; the table keeps no
      // grouping or order that matters beyond the id itself.
      sKeys.put(70, "useTarget");
      sKeys.put(71, "early");
      sKeys.put(72, "clickListener");
      sKeys.put(73, "springStandDensity");
      sKeys.put(74, "sowingPeriod");
      sKeys.put(75, "SowingRecommendation");
      sKeys.put(76, "omega9");
      sKeys.put(77, "Composition");
      sKeys.put(78, "minimalProcessing");
      sKeys.put(79, "lateBasalFit");
      sKeys.put(80, "vovchok");
      sKeys.put(81, "helminthosporium");
      sKeys.put(82, "Text");
      sKeys.put(83, "omega3");
      sKeys.put(84, "monoculture");
      sKeys.put(85, "sowingTimeLate");
      sKeys.put(86, "instruction");
      sKeys.put(87, "NotEnoughWaterValueMin");
      sKeys.put(88, "comment");
      sKeys.put(89, "sowingRecommendation");
      sKeys.put(90, "addingGrowthRegulator");
      sKeys.put(91, "vegetationPeriod");
      sKeys.put(92, "properties");
      // Last entry, id 93; the next name added would take id 94.
      sKeys.put(93, "rosa");
    }
  }

  /**
   * Nested holder for the tag-to-layout table used by getLayoutId; it holds no instances, only a
   * static HashMap.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same 27 tag strings that getDataBinder compares against, and values are the
     * R.layout values; the two must stay in step, or a tag could resolve to a layout whose case
     * rejects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", which is the exact
      // tag form each switch case in getDataBinder requires.
      sKeys.put("layout/fragment_agro_pare_ardent_0", kz.com.selvedex.R.layout.fragment_agro_pare_ardent);
      sKeys.put("layout/fragment_agro_pare_winter_0", kz.com.selvedex.R.layout.fragment_agro_pare_winter);
      sKeys.put("layout/fragment_chars_corn_0", kz.com.selvedex.R.layout.fragment_chars_corn);
      sKeys.put("layout/fragment_chars_inoculants_0", kz.com.selvedex.R.layout.fragment_chars_inoculants);
      sKeys.put("layout/fragment_chars_pare_ardent_0", kz.com.selvedex.R.layout.fragment_chars_pare_ardent);
      sKeys.put("layout/fragment_chars_pare_winter_0", kz.com.selvedex.R.layout.fragment_chars_pare_winter);
      sKeys.put("layout/fragment_chars_sorgo_0", kz.com.selvedex.R.layout.fragment_chars_sorgo);
      sKeys.put("layout/fragment_chars_sun_0", kz.com.selvedex.R.layout.fragment_chars_sun);
      sKeys.put("layout/fragment_demo_detail_0", kz.com.selvedex.R.layout.fragment_demo_detail);
      sKeys.put("layout/fragment_dialog_login_0", kz.com.selvedex.R.layout.fragment_dialog_login);
      sKeys.put("layout/fragment_essentials_0", kz.com.selvedex.R.layout.fragment_essentials);
      sKeys.put("layout/fragment_essentials_benefits_0", kz.com.selvedex.R.layout.fragment_essentials_benefits);
      sKeys.put("layout/fragment_essentials_winter_pare_0", kz.com.selvedex.R.layout.fragment_essentials_winter_pare);
      sKeys.put("layout/fragment_exp_corn_0", kz.com.selvedex.R.layout.fragment_exp_corn);
      sKeys.put("layout/fragment_exp_sun_0", kz.com.selvedex.R.layout.fragment_exp_sun);
      sKeys.put("layout/fragment_hidden_trials_detail_0", kz.com.selvedex.R.layout.fragment_hidden_trials_detail);
      sKeys.put("layout/fragment_hybrid_details_0", kz.com.selvedex.R.layout.fragment_hybrid_details);
      sKeys.put("layout/fragment_instr_inoculants_0", kz.com.selvedex.R.layout.fragment_instr_inoculants);
      sKeys.put("layout/fragment_person_0", kz.com.selvedex.R.layout.fragment_person);
      sKeys.put("layout/fragment_recom_corn_0", kz.com.selvedex.R.layout.fragment_recom_corn);
      sKeys.put("layout/fragment_recom_sorgo_pare_0", kz.com.selvedex.R.layout.fragment_recom_sorgo_pare);
      sKeys.put("layout/fragment_recom_sun_0", kz.com.selvedex.R.layout.fragment_recom_sun);
      sKeys.put("layout/fragment_sowing_corn_0", kz.com.selvedex.R.layout.fragment_sowing_corn);
      sKeys.put("layout/fragment_sowing_time_corn_0", kz.com.selvedex.R.layout.fragment_sowing_time_corn);
      sKeys.put("layout/view_demo_sbs_marker_view_0", kz.com.selvedex.R.layout.view_demo_sbs_marker_view);
      sKeys.put("layout/view_demo_sbs_marker_view_zero_0", kz.com.selvedex.R.layout.view_demo_sbs_marker_view_zero);
      // Last of the 27 entries; a layout added to INTERNAL_LAYOUT_ID_LOOKUP needs its tag added
      // here too, or getLayoutId returns 0 for it.
      sKeys.put("layout/view_trades_marker_view_0", kz.com.selvedex.R.layout.view_trades_marker_view);
    }
  }
}
