/*
 * Checks under Robolectric that PioneerDatabase.getAgroConversionData(culture, type) returns, for
 * culture 1, two source units, one target unit and their ratios: plain weight units for type 2,
 * the same units per area for type 5, and a null first unit for type 6.
 */
package kz.com.selvedex.util.calculate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kz.com.selvedex.database.PioneerDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AgroConversionDataTest {

    @Test
    public void cultureAndTypePickTwoSourceUnitsOfOneTarget() {
        AgroConversionData weight = PioneerDatabase.getInstance().getAgroConversionData(1, 2);
        assertEquals("бушель", weight.mFromFirst);
        assertEquals("ц", weight.mFromSecond);
        assertEquals("т", weight.mToThird);
        assertEquals(0.1, weight.mSecondToThirdRatio, 1e-9);

        AgroConversionData productivity = PioneerDatabase.getInstance().getAgroConversionData(1, 5);
        assertEquals("бушель/акр", productivity.mFromFirst);
        assertEquals("ц/га", productivity.mFromSecond);
        assertEquals("т/га", productivity.mToThird);
        // A bushel per acre (0.4047 ha) in t/ha; a centner is 0.1 t.
        assertEquals(weight.mFirstToThirdRatio / 0.4047, productivity.mFirstToThirdRatio, 1e-4);
        // Going from centners per hectare to tonnes per hectare keeps the plain 0.1, because both
        // sides use the same area.
        assertEquals(weight.mSecondToThirdRatio, productivity.mSecondToThirdRatio, 1e-9);
        // A type without the two culture rows leaves the units unset.
        assertNull(PioneerDatabase.getInstance().getAgroConversionData(1, 6).mFromFirst);
    }
}
