/*
 * Inflates the layout, makes R.id.toolbar the action bar when present, and on first creation only
 * adds the fragment from createFragment into R.id.content. Subclasses mostly pass that fragment's
 * arguments as the intent extra that getFragmentArgs reads. A fragment lifecycle listener reports
 * each resumed BaseFragment's screen name to analytics, and Up pops the fragment back stack before
 * it finishes the activity.
 */
package kz.com.selvedex.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Analytics;
import kz.com.selvedex.util.CastUtils;

/**
 * Base of the app's activities: a toolbar as action bar, Up navigation, and the hosted fragment,
 * created from the intent extras (its arguments) into R.id.content.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Registered non-recursively, so only fragments held directly by this activity's manager
     * report. A null screen name skips the report.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mScreenViewReporter =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (f instanceof BaseFragment) {
                        String screenName = ((BaseFragment) f).getScreenName();
                        if (screenName != null) {
                            Analytics.sendScreenViewed(screenName);
                        }
                    }
                }
            };

    /**
     * Subclasses override this for another layout. When createFragment returns a fragment, the
     * layout must contain R.id.content.
     */
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    /**
     * The fragment hosted in R.id.content; null when the layout declares its content itself.
     */
    @Nullable
    protected Fragment createFragment() {
        return null;
    }

    /**
     * Casts the intent's serializable extra. It is null when the intent carries none, and throws
     * ClassCastException when the extra is some other Serializable.
     */
    protected BaseFragment.BaseFragmentArguments getFragmentArgs() {
        return (BaseFragment.BaseFragmentArguments) getIntent().getSerializableExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = findView(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Up shows only when another activity of the task lies below this one.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
        }
        // Registered before the first fragment is added, so that fragment's first resume is
        // reported too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(mScreenViewReporter, false);
        // On recreation the fragment manager restores the earlier fragment, and adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
            }
        }
    }

    public <T extends View> T findView(@IdRes int id) {
        return CastUtils.findView(this, id);
    }

    /**
     * Binds R.id.toolbar as the action bar if none is set yet (a layout without one uses the
     * fragment's own toolbar).
     */
    public void attachToolbar(String title, boolean showUpArrow) {
        // When onCreate found no toolbar, this looks again. A fragment's view holding R.id.toolbar
        // is in the hierarchy by now and is found.
        if (getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) findView(R.id.toolbar));
        }
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showUpArrow);
    }

    public void setToolbarMargins(int left, int top, int right, int bottom) {
        View toolbar = findView(R.id.toolbar);
        // The cast assumes the toolbar's parent gives it margin-capable layout params; otherwise
        // it throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        toolbar.setLayoutParams(params);
    }

    public void resetToolbarMargins() {
        setToolbarMargins(0, 0, 0, 0);
    }

    /**
     * Handled here, before the fragments (GraphContainerFragment swallows home).
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up first pops one fragment entry, such as an embedded section, and closes the activity
        // only when the stack is empty.
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests made through the activity (e.g. PermissionUtil.with(activity)) are handed on to the
     * fragments; a fragment's own requests carry higher request-code bits and reach it anyway.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes whose upper 16 bits are clear are forwarded. For example, 0x0001 goes to
        // every fragment, while 0x10001 does not.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
