/*
 * Compares two hybrid harvests by adjusting each weight for moisture above a per-crop base
 * humidity: 14 for corn, 7 for sunflower and 0 for any other culture id. Every public First/Second
 * getter hands hybrid1 or hybrid2 to the same private helper, so both sides go through one
 * formula. Each helper derives dif = humidity minus base, never below 0. It then combines a shrink
 * term weight*dif/(100-base) with a drying term dif*weight*dryingCost. getMaxRevenue and
 * getMaxWeight return the larger side, while the reported culture id comes from hybrid1 alone.
 */
package kz.com.selvedex.util.calculate;

import java.io.Serializable;

import kz.com.selvedex.database.PioneerDatabase;

public class CalculationData implements Serializable {

    public final static float CORN_KOEF = 14.0f;
    public final static float SUNFLOWER_KOEF = 7.0f;

    private HybridCalculationInfo hybrid1;
    private HybridCalculationInfo hybrid2;

    private float sellCost;
    private float dryingCost;

    public CalculationData(HybridCalculationInfo hybrid1, HybridCalculationInfo hybrid2, float sellCost, float dryingCost) {
        this.hybrid1 = hybrid1;
        this.hybrid2 = hybrid2;

        this.sellCost = sellCost;
        this.dryingCost = dryingCost;
    }

    public float getYieldBasedFirst() {
        return getYieldBased(hybrid1);
    }

    public float getYieldBasedSecond() {
        return getYieldBased(hybrid2);
    }

    /**
     * Net weight after moisture: weight minus the shrink (as in getCostsHumidity) minus the drying
     * cost in weight units (as in getDryingCost). Example for corn with weight 100, humidity 20,
     * dryingCost 10 and sellCost 100: dif 6, shrink 100*6/86 ≈ 6.98, drying 6*100*10/100 = 60,
     * result ≈ 33.02. This is float division, so a sellCost of 0 gives Infinity or NaN rather than
     * an exception.
     */
    private float getYieldBased(HybridCalculationInfo hybrid) {
        float coefficient;

        if (hybrid.cultureId == PioneerDatabase.CULTURE_SUNFLOWER) {
            coefficient = SUNFLOWER_KOEF;
        } else if (hybrid.cultureId == PioneerDatabase.CULTURE_CORN) {
            coefficient = CORN_KOEF;
        } else {
            coefficient = 0f;
        }

        float dif = hybrid.humidity - coefficient;

        if (dif < 0) dif = 0;

        return hybrid.weight - ((hybrid.weight * (dif * 100f / (100f - coefficient))) / 100f) - (dif * hybrid.weight * dryingCost / sellCost);
    }

    public float getDryingCostFirst() {
        return getDryingCost(hybrid1);
    }

    public float getDryingCostSecond() {
        return getDryingCost(hybrid2);
    }

    private float getDryingCost(HybridCalculationInfo hybrid) {
        float coefficient;

        if (hybrid.cultureId == PioneerDatabase.CULTURE_SUNFLOWER) {
            coefficient = SUNFLOWER_KOEF;
        } else if (hybrid.cultureId == PioneerDatabase.CULTURE_CORN) {
            coefficient = CORN_KOEF;
        } else {
            coefficient = 0f;
        }

        // At or below the base humidity no drying is charged, so corn at humidity 12 returns 0.
        if (hybrid.humidity <= coefficient) return 0f;

        return (hybrid.humidity - coefficient) * hybrid.weight * dryingCost / sellCost;
    }

    public float getCostsHumidityFirst() {
        return getCostsHumidity(hybrid1);
    }

    public float getCostsHumiditySecond() {
        return getCostsHumidity(hybrid2);
    }

    private float getCostsHumidity(HybridCalculationInfo hybrid) {
        float coefficient;

        if (hybrid.cultureId == PioneerDatabase.CULTURE_SUNFLOWER) {
            coefficient = SUNFLOWER_KOEF;
        } else if (hybrid.cultureId == PioneerDatabase.CULTURE_CORN) {
            coefficient = CORN_KOEF;
        } else {
            coefficient = 0f;
        }

        if (hybrid.humidity <= coefficient) return 0f;

        // The shrink is the excess moisture over the dry-matter share 100-base; corn weighing 100
        // at humidity 20 loses 6/86 of it, about 6.98.
        return hybrid.weight * ((hybrid.humidity - coefficient) * 100f / (100f - coefficient)) / 100f;
    }

    public float getRevenueFirst() {
        return getRevenue(hybrid1);
    }

    public float getRevenueSecond() {
        return getRevenue(hybrid2);
    }

    private float getRevenue(HybridCalculationInfo hybrid) {
        float coefficient;

        if (hybrid.cultureId == PioneerDatabase.CULTURE_SUNFLOWER) {
            coefficient = SUNFLOWER_KOEF;
        } else if (hybrid.cultureId == PioneerDatabase.CULTURE_CORN) {
            coefficient = CORN_KOEF;
        } else {
            coefficient = 0f;
        }

        float dif = hybrid.humidity - coefficient;

        if (dif < 0) {
            dif = 0;
        }

        // Equals getYieldBased times sellCost: the shrunk weight is priced at sellCost and the
        // drying charge is subtracted in money. The corn example gives (100-6.98)*100-6000 ≈ 3302.
        return (hybrid.weight - (hybrid.weight * (dif * 100f / (100f - coefficient))) / 100f) * sellCost - (dif * hybrid.weight * dryingCost);
    }

    public float getMaxRevenue() {
        return Math.max(getRevenueFirst(), getRevenueSecond());
    }

    public float getMaxWeight() {
        return Math.max(hybrid1.weight, hybrid2.weight);
    }

    public String getNameFirst() {
        return hybrid1.name;
    }

    public String getNameSecond() {
        return hybrid2.name;
    }

    public int getCultureId() {
        return hybrid1.cultureId;
    }

    public int getHybridIdFirst() {
        return hybrid1.hybridId;
    }

    public int getHybridIdSecond() {
        return hybrid2.hybridId;
    }

    public static class HybridCalculationInfo implements Serializable {

        public String name;
        public float weight;
        public float humidity;
        public int cultureId;
        public int hybridId;

        public HybridCalculationInfo(String name, float weight, float humidity, int cultureId, int hybridId) {
            this.name = name;
            this.weight = weight;
            this.humidity = humidity;
            this.cultureId = cultureId;
            this.hybridId = hybridId;
        }

        /**
         * Stores -1 as the hybrid id when none is supplied.
         */
        public HybridCalculationInfo(String name, float weight, float humidity, int cultureId) {
            this.name = name;
            this.weight = weight;
            this.humidity = humidity;
            this.cultureId = cultureId;
            this.hybridId = -1;
        }
    }
}
