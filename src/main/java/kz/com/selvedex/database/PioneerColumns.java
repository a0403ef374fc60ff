/*
 * Holds the column names, plus a few result names marked ALIAS, under which database rows are read
 * by name, grouped in blocks by the table or query each serves. Only the string value reaches a
 * cursor lookup, so a value must match the column exactly as the query returns it, while the Java
 * name may differ from it. Many constants share one value, such as id, Name and DistrictId, so
 * equal values do not mean the same table. ProductItem reads its names, tagline, link, new flag
 * and culture id through these constants and takes a ripeness column from them per product type.
 */
package kz.com.selvedex.database;

/**
 * Only static final String fields initialised with literals, so they are compile-time constants
 * that Java copies into each class that uses them; after changing a value, recompile every user or
 * the older copies stay in place.
 */
public class PioneerColumns {
    /**
     * Regions groups columns
     */
    public final static String REGIONS_GROUPS_ID = "id";
    public final static String REGIONS_GROUPS_NAME = "Name";
    /**
     * Lowercase ord, while the dealers order column at DEALERS_ORD is Ord; keep each value as it
     * stands.
     */
    public final static String REGIONS_GROUPS_ORDER = "ord";
    /**
     * Dealers columns
     */
    public final static String DEALERS_ID = "id";
    /**
     * The Java name drops the Id suffix that the value DealersTypeId carries.
     */
    public final static String DEALERS_TYPE = "DealersTypeId";
    public final static String DEALERS_NAME = "Name";
    public final static String DEALERS_PHONE = "Phone";
    public final static String DEALERS_EMAIL = "Email";
    public final static String DEALERS_ORD = "Ord";
    public final static String DEALERS_URL = "URL";
    /**
     * District managers columns
     */
    public final static String DISTRICT_MANAGERS_ID = "id";
    /**
     * The same DistrictId value is used by TRIAL_DISTRICT_ID and DEMO_STATISTIC_AREA_ID.
     */
    public final static String DISTRICT_MANAGERS_DISTRICT_ID = "DistrictId";
    public final static String DISTRICT_MANAGERS_NAME = "Name";
    public final static String DISTRICT_MANAGERS_PHONE = "Phone";
    public final static String DISTRICT_MANAGERS_EMAIL = "Email";
    public final static String DISTRICT_MANAGERS_PHOTO = "Photo";
    /**
     * Regions group reference column
     */
    public final static String REGIONS_GROUP_ID = "GroupId";
    /**
     * Regional managers columns
     */
    public final static String REGIONAL_MANAGERS_ID = "id";
    /**
     * Plural RegionsId here, while districts, trials and demo statistics use RegionId; the value
     * is chosen per table, not shared.
     */
    public final static String REGIONAL_MANAGERS_REGIONS_ID = "RegionsId";
    public final static String REGIONAL_MANAGERS_NAME = "Name";
    public final static String REGIONAL_MANAGERS_POSITION = "Position";
    public final static String REGIONAL_MANAGERS_PHONE = "Phone";
    public final static String REGIONAL_MANAGERS_EMAIL = "Email";
    public final static String REGIONAL_MANAGERS_PHOTO = "Photo";
    public final static String REGIONAL_MANAGERS_IS_HEAD = "IsRegionHead";
    /**
     * Regions columns.
     */
    public static final String REGIONS_ID = "id";
    public static final String REGIONS_NAME = "Name";
    /**
     * Districts columns.
     */
    public static final String DISTRICTS_ID = "id";
    public static final String DISTRICTS_NAME = "Name";
    public static final String DISTRICTS_REGION_ID = "RegionId";
    /**
     * Cultures columns.
     */
    public static final String CULTURES_ID = "id";
    public static final String CULTURES_NAME = "Name";
    public static final String CULTURES_IN_SELECTOR = "InSelector";
    /**
     * Hybrids columns.
     */
    public static final String HYBRIDS_ID = "id";
    /**
     * HybridId is a different column from the hybrid key HYBRIDS_ID (id); TRIALS_HYBRID_ID carries
     * the same value.
     */
    public static final String HYBRID_ID = "HybridId";
    /**
     * ProductItem reads this from a hybrid's short info and passes it to Type.valueOf, so only an
     * id of a Type resolves: 1 to 4 for the hybrid types, or 100. For example, 2 gives HybridCorn,
     * while any other number such as 5 throws IllegalArgumentException out of the ProductItem
     * constructor.
     */
    public static final String HYBRIDS_CULTURES_ID = "CulturesId";
    public static final String HYBRIDS_NAME = "Name";
    /**
     * Read as a boolean through Utils.getBool for hybrids only; inoculants never read it.
     */
    public static final String HYBRIDS_NEW = "New";
    public static final String HYBRIDS_PROPERTIES = "Properties";
    public static final String HYBRIDS_IS_OLD = "isOld";
    public static final String HYBRID_GROUP_ID = "HybridsGroupId";
    /**
     * Same value as HYBRID_GROUP_ID, so either constant reads the same column.
     */
    public static final String HYBRIDS_GROUP_ID = "HybridsGroupId";
    public static final String HYBRID_GROUP_LONG_NAME = "LongName";
    /**
     * LINK, NAME, NAME_EN and TAGLINE are read from both the hybrid and the inoculant short-info
     * cursors, so both queries must return columns under these exact names.
     */
    public static final String LINK = "Link";
    public static final String NAME = "Name";
    public static final String NAME_EN = "NameEn";
    public static final String TAGLINE = "Tagline";
    /**
     * Same value as HYBRIDS_PROPERTIES.
     */
    public static final String PROPERTIES = "Properties";
    public static final String RECOMMENDATION = "Recommendation";
    public static final String POTENTIAL = "potential";
    /**
     * Lowercase plantsHight, while PARE_WINTER_PLANTS_HEIGHT uses PlantsHight; the spelling in
     * each value is what a lookup matches.
     */
    public static final String PLANTS_HIGHT = "plantsHight";
    public static final String STEM_STRENGTH = "stemStrength";
    public static final String TOLERANTNOST1 = "tolerantnost1";
    public static final String SOWING_OPTIMAL = "Optimal";
    public static final String SOWING_EARLY = "Early";
    public static final String SOWING_VERY_EARLY = "VeryEarly";
    public static final String SOWING_LATE = "Late";
    public static final String SOWING_VERY_LATE = "VeryLate";
    /**
     * Common columns
     */
    public static final String FEATURES_ID = "FeaturesId";
    public static final String HYBRID_GROUP_NAME_ALIAS = "HybridGroupName";
    public static final String ITEM_NAME_ALIAS = "ItemName";
    /**
     * Sunflower hybrid groups columns
     */
    public final static String SUN_NORM_OF_EXPRESS = "normOfExpress";
    public final static String SUN_RM_DAY = "RMDay";

    /**
     * Sunflower hybrid properties columns
     */
    public final static String SUN_ROSA = "Rosa";
    public final static String SUN_FLOWERS_WHITE_GNIL = "FlowersWhiteGnil";
    public final static String SUN_STEM_WHITE_GNIL = "StemWhiteGnil";
    public final static String SUN_FOMOPSYS = "Fomopsys";
    public final static String SUN_VOVCHOK_CODE = "VovchokCode";

    /**
     * Culture grow stages columns
     */
    public final static String CULTURE_GROW_STAGES_ID = "ID";
    /**
     * This block's key is ID in capitals (the line above) and its other names are camelCase such
     * as cultureID, unlike the id and Name used by most other tables; ID just below is the
     * lowercase id.
     */
    public final static String CULTURE_GROW_STAGES_CULTURE_ID = "cultureID";
    public final static String CULTURE_GROW_STAGES_NAME = "stageName";
    public final static String CULTURE_GROW_STAGES_DESC = "stageDescription";
    public final static String CULTURE_GROW_STAGES_ADVICE = "stageAdvice";
    public final static String CULTURE_GROW_STAGES_PHOTO = "stagePhoto";
    public final static String ID = "id";
    /**
     * Ripeness column attached to Type.HybridSunflower.
     */
    public final static String VEGET_PERIOD = "VegetPeriod";

    /**
     * Techs columns
     */
    public static final String TECH_CULTURES_ID = "CulturesId";
    /**
     * Same value Image as FEATURE_IMAGE.
     */
    public static final String TECH_IMAGE = "Image";
    public static final String COMMENT = "comment";


    //Corn
    public final static String CORN_DUSTY_BUNT = "dustyBunt";
    public final static String CORN_EARLIE_BASAL_FIT = "earlieBasalFit";
    public final static String CORN_HEIGHT = "height";
    public final static String CORN_HELMINTHOSPORIUM = "helminthosporium";
    public final static String CORN_LATE_BASAL_FIT = "lateBasalFit";
    public final static String CORN_MOUNTING_HEIGHT = "mountingHeight";
    public final static String CORN_WATER = "Water";

    public final static String RESULT2016 = "result2016";
    public final static String RESULT2017 = "result2017";
    public final static String NOTE = "note";

    public final static String CORN_SOWING_TIME_ID = "SowingTimeId";
    /**
     * Same values as LATE_HARVEST and MINIMAL_PROCESSING further down, so either pair reads the
     * same columns.
     */
    public final static String CORN_LATE_HARVEST = "LateHarvest";
    public final static String CORN_MINIMAL_PROCESSING = "MinimalProcessing";

    public static final String GRAIN_TYPE_ID = "GrainTypeId";


    public final static String CORN_USE_LISOSTEP = "UseLisostep";
    public final static String CORN_USE_STEP = "UseStep";
    public final static String CORN_USE_POLISSYA = "UsePolissya";
    public final static String CORN_USE_TARGET_NAME_ALIAS = "UseTargetName";

    /**
     * Ten region column names, each value spelled as stored, e.g. CenterLisostep for
     * REGION_CENTRAL_LISOSTEP.
     */
    public final static String REGION_CENTRAL_LISOSTEP = "CenterLisostep";
    public final static String REGION_EAST_LISOSTEP = "EastLisostep";
    public final static String REGION_WEST_LISOSTEP = "WestLisostep";
    public final static String REGION_NORTH_STEP = "NorthStep";
    public final static String REGION_SOUTH_STEP = "SouthStep";
    public final static String REGION_WEST_POLISSYA = "WestPolissya";
    public final static String REGION_CENTRAL_POLISSYA = "CenterPolissya";
    public final static String REGION_EAST_POLISSYA = "EastPolissya";
    public final static String REGION_MOISTENED_STEP = "MoistenedStep";
    public final static String REGION_MOUNTAINS = "Mountains";

    public final static String CORN_MONOCULTURES_VALUE_ALIAS = "MonoculturesValue";
    public final static String MONOCULTURES_CORN_ID = "MonoculturesCornId";

    /**
     * Trial location columns; TRIAL_NAME reuses Name, and the region and district id values match
     * those used by districts and demo statistics.
     */
    public final static String TRIAL_NAME = "Name";
    public final static String TRIAL_LATITUDE = "Latitude";
    public final static String TRIAL_LONGITUDE = "Longitude";
    public final static String TRIAL_REGION_ID = "RegionId";
    public final static String TRIAL_DISTRICT_ID = "DistrictId";

    public final static String TRIALS_BASIC_TILLAGE = "BasicTillage";
    public final static String TRIALS_COMPANY = "Company";
    public final static String TRIALS_CULTURE_ID = "CultureId";
    public final static String TRIALS_DENSITY_HARVESTING = "DensityHarvesting";
    public final static String TRIALS_FARM_NAME = "FarmName";
    public final static String TRIALS_HARVEST_DATE = "HarvestDate";
    public final static String TRIALS_DAMPING_OFF = "DampingOff";
    /**
     * The Java name says HUMIDITY_HARVESTING but the column read is Humidity.
     */
    public final static String TRIALS_HUMIDITY_HARVESTING = "Humidity";
    public final static String TRIALS_HYBRID_ID = "HybridId";
    public final static String TRIALS_HYBRID_NAME = "HybridName";
    /**
     * Only the value Irrigation is used in lookups; the constant name is spelled differently from
     * it.
     */
    public final static String TRIALS_IRRIGARION = "Irrigation";
    public final static String TRIALS_LOCALITY = "Locality";
    public final static String TRIALS_PREDECESSOR = "Predecessor";
    /**
     * The Java name describes yield at standard humidity, but the column read is Yield.
     */
    public final static String TRIALS_PRODUCTIVITY_STANDARD_HUMIDITY = "Yield";
    public final static String TRIALS_SOWING_DATE = "SowingDate";
    public final static String TRIALS_SOWING_NORM = "SowingNorm";
    public final static String TRIALS_TEST_TYPE_ID = "TypeExperience";
    /**
     * Lowercase year, unlike the capitalised names around it.
     */
    public final static String TRIALS_YEAR = "year";

    public final static String STATISTICS_CULTURE_ID = "CultureId";

    public static final String CONVERTIBLE_MEASURES_ID = "id";
    public static final String CONVERTIBLE_MEASURES_NAME = "Name";

    /**
     * This minimum sits apart from its pair; ENOUGH_WATER_VALUE_MAX and the NotEnoughWater range
     * are in the block headed Pare Ardent.
     */
    public static final String ENOUGH_WATER_VALUE_MIN = "EnoughWaterValueMin";

    public static final String CONVERTIBLE_CULTURES_ID = "id";
    public static final String CONVERTIBLE_CULTURES_NAME = "Name";

    public static final String CONVERSION_TYPES_ID = "id";
    public static final String CONVERSION_TYPES_NAME = "Name";

    public static final String CONVERSION_MEASURES_CULTURE_ID = "ConvertibleCultureId";
    public static final String CONVERSION_MEASURES_ID_FROM = "MeasureIdFrom";
    public static final String CONVERSION_MEASURES_ID_TO = "MeasureIdTo";
    public static final String CONVERSION_MEASURES_RATIO = "Ratio";
    public static final String CONVERSION_MEASURES_TYPE_ID = "ConversionTypeId";

    /**
     * _id with a leading underscore, distinct from the id key columns; only a query that returns a
     * column or alias with exactly this name can be read through it.
     */
    public static final String _ID = "_id";

    public static final String LATE_HARVEST = "LateHarvest";

    public static final String MINIMAL_PROCESSING = "MinimalProcessing";

    /**
     * Common Columns
     */
    public static final String GRAIN_TYPE_NAME_ALIAS = "GrainTypeName";

    /**
     * Demo statistics.
     */

    public static final String DEMO_STATISTIC_ID = "id";
    /**
     * AREA_ID in the Java name, but the value is DistrictId.
     */
    public static final String DEMO_STATISTIC_AREA_ID = "DistrictId";
    public static final String DEMO_STATISTIC_CULTURE_ID = "CulturesId";
    public static final String DEMO_STATISTIC_PRIMING_FIELD_DAY = "FieldDay";
    public static final String DEMO_STATISTIC_PRIMING_CULTIVATION = "PrimingCultivation";
    public static final String DEMO_STATISTIC_PRIMING_TYPE = "PrimingType";
    public static final String DEMO_STATISTIC_PROGENITOR = "Progenitor";
    public static final String DEMO_STATISTIC_REGION_ID = "RegionId";
    public static final String DEMO_STATISTIC_LATITUDE = "Latitude";
    public static final String DEMO_STATISTIC_LONGITUDE = "Longitude";
    public static final String DEMO_STATISTIC_LOCALITY = "Locality";
    /**
     * Value spelled SovingData, which is what the lookup must match.
     */
    public static final String DEMO_STATISTIC_SOVING_DATA = "SovingData";


    /**
     * Pare winter
     */

    public static final String PARE_WINTER_CROP_CAPACITY = "CropCapacity";
    public static final String PARE_WINTER_OIL_CONTENT = "OilContent";
    public static final String PARE_WINTER_PLANTS_PROTEINS_IN_SEEDS = "ProteinInSeeds";
    /**
     * Glucosinolates are stored as a min and max pair; SowingRecommendationMin and Max below
     * follow the same pattern.
     */
    public static final String PARE_WINTER_GLUCOSINOLATES_MIN = "GlucosinolatesMin";
    public static final String PARE_WINTER_GLUCOSINOLATES_MAX = "GlucosinolatesMax";
    public static final String PARE_WINTER_PLANTS_OILINESS = "Oiliness";
    /**
     * The value begins with a digit, so any SQL text naming this column directly has to quote it.
     */
    public static final String PARE_WINTER_PLANTS_SEED_WEIGHT = "1000SeedWeight";
    public static final String PARE_WINTER_PLANTS_HEIGHT = "PlantsHight";
    public static final String PARE_WINTER_PLANTS_HEIGHT_LOWER_BRANCH = "HeightLowerBranch";
    public static final String PARE_WINTER_GROWING_SEASON = "GrowingSeason";
    public static final String PARE_WINTER_HARVESTING_PERIOD = "HarvestingPeriod";
    /**
     * Ripeness column attached to Type.HybridPareWinter.
     */
    public static final String PARE_WINTER_RIPENESS = "Ripeness";
    public static final String PARE_WINTER_FLOWERING_TIME = "FloweringTime";
    public static final String PARE_WINTER_AUTUMN_GROWTH = "AutumnGrowth";
    public static final String PARE_WINTER_SPRING_REGROWTH = "SpringRegrowth";
    public static final String PARE_WINTER_WINTER_HARDINESS = "WinterHardiness";
    public static final String PARE_WINTER_RESISTANCE_TO_SHEDDING = "ResistanceToShedding";
    public static final String PARE_WINTER_RESISTANCE_TO_LODGING = "ResistanceToLodging";
    public static final String PARE_WINTER_GROUP_TYPE_NAME_ALIAS = "GroupTypeName";
    public static final String PARE_WINTER_PLANTS_OMEGA_9 = "Omega9";
    public static final String PARE_WINTER_PLANTS_OMEGA_3 = "Omega3";
    public static final String PARE_WINTER_PLANTS_PLANT_TYPE = "PlantType";
    public static final String PARE_WINTER_BENEFITS = "Benefits";

    public static final String PARE_WINTER_SOWING_PERIOD = "SowingPeriod";
    public static final String PARE_WINTER_SOWING_RECOMMENDATION = "SowingRecommendation";

    public static final String PARE_WINTER_ADDING_GROWTH_REGULATOR = "AddingGrowthRegulator";
    /**
     * ResistanceLodging is a different column from ResistanceToLodging above.
     */
    public static final String PARE_WINTER_RESISTANCE_LODGING = "ResistanceLodging";

    public static final String PARE_SOWING_RECOMMENDATION_MIN = "SowingRecommendationMin";
    public static final String PARE_SOWING_RECOMMENDATION_MAX = "SowingRecommendationMax";
    public static final String PARE_WINTER_SPRING_STAND_DENSITY = "SpringStandDensity";

    /**
     * Pare Ardent
     */
    public final static String DRY_RESISTANT = "DryResistant";
    public final static String OILNESS = "Oil";
    /**
     * Density comes as DensityMin and DensityMax plus a single Density column.
     */
    public final static String DENSITY_MAX = "DensityMax";
    public final static String DENSITY_MIN = "DensityMin";
    public final static String DENSITY = "Density";
    public final static String SORGO_TYPE = "Types";
    public final static String SORGO_TANNIN = "Tanin";
    /**
     * Water values come in two ranges, not enough and enough, each with a min and max; the enough
     * minimum is declared with the other common columns higher up.
     */
    public final static String NOT_ENOUGH_WATER_VALUE_MIN = "NotEnoughWaterValueMin";
    public final static String NOT_ENOUGH_WATER_VALUE_MAX = "NotEnoughWaterValueMax";
    public final static String ENOUGH_WATER_VALUE_MAX = "EnoughWaterValueMax";
    /**
     * Ripeness column attached to Type.HybridCorn; Type.HybridPareArdent and Type.Inoculant carry
     * no ripeness column.
     */
    public final static String FAO_UNITS = "FAOUnits";
    /**
     * Stem height is stored as a min and max plus a single StemHeight.
     */
    public final static String SORGO_STEM_HEIGHT_MAX = "StemHeightMax";
    public final static String SORGO_STEM_HEIGHT_MIN = "StemHeightMin";
    public static final String SORGO_STEM_HEIGHT = "StemHeight";

    public final static String RIPENESS_UNITS_ALIAS = "Units";

    /**
     * Inoculants columns
     */
    public final static String INOCULANTS_PACK = "Pack";
    public static final String INOCULANTS_INSTRUCTION = "Instruction";
    public final static String INOCULANTS_STORAGE = "Storage";
    public final static String INOCULANTS_COMPOSITION = "Composition";

    /**
     * Feature images column
     */
    public static final String FEATURE_IMAGE = "Image";
}
