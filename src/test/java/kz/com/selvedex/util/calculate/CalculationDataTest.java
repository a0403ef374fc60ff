/*
 * Checks CalculationData's moisture correction for two hybrids, with the base humidity taken from
 * the culture id. Humidity over the base takes away weight and adds a drying cost, and both lower
 * yield and revenue. Humidity under the base changes neither.
 */
package kz.com.selvedex.util.calculate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CalculationDataTest {

    /**
     * Hybrid A has 100 units and B has 50, both of one culture, at price 10 and drying rate 1.
     */
    private static CalculationData data(int cultureId, float humidity1, float humidity2) {
        return new CalculationData(
                new CalculationData.HybridCalculationInfo("A", 100f, humidity1, cultureId, 1),
                new CalculationData.HybridCalculationInfo("B", 50f, humidity2, cultureId, 2),
                10f, 1f);
    }

    @Test
    public void moistureAboveTheCultureBaseCostsWeightAndDrying() {
        // Corn base 14 %: 6 % excess on 100 units, price 10, drying 1 per unit and per %.
        CalculationData corn = data(2, 20f, 12f);
        assertEquals(100f * 6f / 86f, corn.getCostsHumidityFirst(), 0.001f);
        assertEquals(60f, corn.getDryingCostFirst(), 0.001f);
        // Yield takes off the weight loss (about 6.98) and the drying figure (60), which leaves
        // about 33. Revenue prices the lighter weight at 930.2 and subtracts 600, giving 330.2.
        assertEquals(100f - 100f * 6f / 86f - 60f, corn.getYieldBasedFirst(), 0.001f);
        assertEquals((100f - 100f * 6f / 86f) * 10f - 600f, corn.getRevenueFirst(), 0.01f);
        // Below the base nothing is lost.
        assertEquals(0f, corn.getCostsHumiditySecond(), 0f);
        assertEquals(0f, corn.getDryingCostSecond(), 0f);
        assertEquals(50f, corn.getYieldBasedSecond(), 0f);
        assertEquals(500f, corn.getRevenueSecond(), 0f);
        // A earns 330.2 against B's 500, so the maximum is B's.
        assertEquals(500f, corn.getMaxRevenue(), 0f);

        // Sunflower base 7 %: the same 10 % humidity costs 3 %.
        CalculationData sunflower = data(1, 10f, 10f);
        assertEquals(100f * 3f / 93f, sunflower.getCostsHumidityFirst(), 0.001f);
        assertEquals(30f, sunflower.getDryingCostFirst(), 0.001f);
        assertEquals((100f - 100f * 3f / 93f) * 10f - 300f, sunflower.getRevenueFirst(), 0.01f);
    }
}
