/*
 * Plain holder pairing two source labels with one target label and a ratio for each.
 */
package kz.com.selvedex.util.calculate;

public class AgroConversionData {

    public String mFromFirst;
    public String mFromSecond;
    public String mToThird;
    public double mFirstToThirdRatio;
    public double mSecondToThirdRatio;
}
