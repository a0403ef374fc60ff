/*
 * Shows the Izon section through Embedder and returns which way it went; standalone, this activity
 * hosts a new IzonFragment.
 */
package kz.com.selvedex.activity;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.fragment.izon.IzonFragment;

public class IzonActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, IzonActivity.class, IzonFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new IzonFragment();
    }
}
