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
        AgroConversionData productivity = PioneerDatabase.getInstance().getAgroConversionData(1, 5);
        assertEquals("c/ha", productivity.mFromFirst);
        assertEquals("bu/acre", productivity.mFromSecond);
        assertEquals("t/ha", productivity.mToThird);
        assertEquals(0.1, productivity.mFirstToThirdRatio, 1e-9);
        assertEquals(0.0628, productivity.mSecondToThirdRatio, 1e-9);

        AgroConversionData weight = PioneerDatabase.getInstance().getAgroConversionData(1, 2);
        assertEquals("kg", weight.mFromFirst);
        assertEquals("t", weight.mToThird);
        // A type without the two culture rows leaves the units unset.
        assertNull(PioneerDatabase.getInstance().getAgroConversionData(1, 6).mFromFirst);
    }
}
