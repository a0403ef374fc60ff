/*
 * startActivity returns whether Embedder embedded CalculationTypeFragment or started this
 * activity. Standalone, this activity hosts CalculationTypeFragment.getInstance.
 */
package kz.com.selvedex.activity.calculation;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.calculation.CalculationTypeFragment;

public class CalculationTypeActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, CalculationTypeActivity.class, CalculationTypeFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return CalculationTypeFragment.getInstance();
    }
}
