/*
 * Shared base for the app's fragments. Arguments travel as one Serializable BaseFragmentArguments,
 * stored under EXTRA_FRAGMENT_ARGUMENTS by newFragment and read back by getArgs. isEmbedded and
 * hasNewStack prefer those typed flags and fall back to raw bundle booleans. Fragments with a
 * non-null getTitle get the activity toolbar once the activity exists, and embedded ones can swap
 * to their own toolbar. Every creation also resends a push token not yet marked as sent, and
 * onDestroy disposes that subscription.
 */
package kz.com.selvedex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.SharedPrefUtils;
import kz.com.selvedex.util.Utils;

import okhttp3.ResponseBody;

public abstract class BaseFragment extends Fragment {

    public static final String EXTRA_EMBEDDED = "embedded";
    public static final String EXTRA_FRAGMENT_ARGUMENTS = "arguments";

    /**
     * Holds the push-token subscription so that onDestroy can dispose it before its callbacks
     * reach a destroyed fragment.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();



    /**
     * The cast is unchecked, so a wrong activity type fails with ClassCastException where the
     * caller assigns the result; the result is null when the fragment is detached.
     */
    public <T extends BaseActivity> T getBaseActivity() {
        return (T) getActivity();
    }

    public <T extends BaseFragment> T getParentBaseFragment() {
        return (T) getParentFragment();
    }

    public abstract String getScreenName();

    public void checkExtras(String... ids) {
        Utils.checkExtras(getArguments(), ids);
    }

    /**
     * Null by default; overriding it with a non-null title is what makes onActivityCreated attach
     * the toolbar.
     */
    public String getTitle() {
        return null;
    }

    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return null;
    }

    public boolean hasTitle() {
        return getTitle() != null;
    }

    /**
     * Returns null when the fragment has no bundle or the bundle lacks the arguments entry; the
     * cast is unchecked.
     */
    public <T extends BaseFragmentArguments> T getArgs() {
        if (getArguments() == null) {
            return null;
        }
        return (T) getArguments().getSerializable(EXTRA_FRAGMENT_ARGUMENTS);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasTitle()) {
            getBaseActivity().attachToolbar(getTitle(), !hasNewStack());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPrefUtils sharedPrefUtils = new SharedPrefUtils(getContext());
        // Runs on every fragment creation while the flag is false, so an unsent token is resent
        // until one request succeeds.
        if (!sharedPrefUtils.pushTokenIsSent()) {
            mCompositeDisposable.add(NetModule.provideApi(getContext())
                    .sendPushToken("ANDROID", sharedPrefUtils.getPushToken())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody body) throws Exception {
                            Log.d("PUSH/SEND", "TOKEN " + sharedPrefUtils.getPushToken() + " IS SEND");
                            sharedPrefUtils.setPushTokenIsSent(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("PUSH/SEND", "TOKEN " + sharedPrefUtils.getPushToken() + " IS NOT SEND");
                            sharedPrefUtils.setPushTokenIsSent(false);
                        }
                    }));
        }
    }

    /**
     * When getArgsClass is non-null, the bundle must hold a non-null instance of it. A wrong type
     * throws IllegalArgumentException naming both classes, while a missing bundle or entry falls
     * through to the NullPointerException.
     */
    private void checkCreator() {
        if (getArgsClass() != null) {
            if (getArguments() != null) {
                Serializable serializable = getArguments().getSerializable(
                        EXTRA_FRAGMENT_ARGUMENTS);
                if (serializable != null) {
                    if (!getArgsClass().isInstance(serializable)) {
                        throw new IllegalArgumentException(getClass().getName() + ": " +
                                                           "wrong arguments" + " type. Needed: " +
                                                           getArgsClass().getName() + ", " +
                                                           "found: " +
                                                           serializable.getClass().getName());
                    } else {
                        return;
                    }
                }
            }
            throw new NullPointerException();
        }
    }

    public boolean isEmbedded() {
        // Typed arguments win; the "embedded" bundle boolean is used only when none are stored,
        // and a missing bundle means false.
        if (getArgs() != null) {
            return getArgs().isEmbedded();
        }
        else {
            return getArguments() != null && getArguments().getBoolean(EXTRA_EMBEDDED);
        }
    }

    public boolean hasNewStack() {
        if (getArgs() != null) {
            return getArgs().isHasNewStack();
        }
        else {
            // Same fallback as isEmbedded, under the "new_stack" key.
            return getArguments() != null && getArguments().getBoolean("new_stack");
        }
    }

    public <T extends Serializable> T getSerializableArgument(String arg) {
        return CastUtils.getSerializable(getArguments(), arg);
    }

    public <T extends View> T findView(@IdRes int id) {
        return CastUtils.findView(getView(), id);
    }

    @SuppressWarnings("unused")
    public <T extends View> T findView(Class<T> clazz, @IdRes int id) {
        return CastUtils.findView(getView(), id);
    }

    public <T extends View> T findView(View parent, @IdRes int id) {
        return CastUtils.findView(parent, id);
    }

    public <T extends Fragment> T findFragment(int id) {
        return CastUtils.findFragment(getFragmentManager(), id);
    }

    public <T extends Fragment> T findFragment(String tag) {
        return CastUtils.findFragment(getFragmentManager(), tag);
    }

    /**
     * Swaps the action bar between the activity's toolbar and this fragment's own, both found by
     * R.id.toolbar, so both layouts must contain that id.
     */
    private void switchToolbar(boolean toOwnToolbar) {
        if (!isEmbedded()) {
            return;
        }
        Toolbar mainToolbar = getBaseActivity().findView(R.id.toolbar);
        Toolbar ownToolbar = findView(R.id.toolbar);

        // Hides the activity toolbar while the fragment's own one is active and shows it again
        // when switching back.
        mainToolbar.setVisibility(Utils.toVisibility(!toOwnToolbar));
        getBaseActivity().setSupportActionBar(toOwnToolbar ? ownToolbar : mainToolbar);
        if (toOwnToolbar) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void switchToolbarIfNeeded(boolean toOwnToolbar) {
        if (!isEmbedded()) {
            return;
        }
        switchToolbar(toOwnToolbar);
    }

    public static <T extends BaseFragment> T newFragment(Context context, Class<T> fragmentClass,
            BaseFragmentArguments args) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_FRAGMENT_ARGUMENTS, args);
        // Fragment.instantiate creates the class reflectively, so it needs a public no-argument
        // constructor.
        return (T) BaseFragment.instantiate(context, fragmentClass.getName(), b);
    }

    @SuppressWarnings("WeakerAccess")
    public BaseFragment getLoaderFragment() {
        // Goes up one level only: it returns the direct parent, cast unchecked to BaseFragment, or
        // this fragment when there is no parent.
        return getParentFragment() != null ? getParentBaseFragment() : this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }


    /**
     * Base for typed fragment arguments. Both flags default to false, and subclasses must stay
     * Serializable because the object is stored in a Bundle.
     */
    public static abstract class BaseFragmentArguments implements Serializable {
        private boolean mEmbedded;
        private boolean mHasNewStack;

        public void setEmbedded(boolean embedded) {
            mEmbedded = embedded;
        }

        public boolean isEmbedded() {
            return mEmbedded;
        }

        public void setHasNewStack(boolean hasNewStack) {
            mHasNewStack = hasNewStack;
        }

        public boolean isHasNewStack() {
            return mHasNewStack;
        }
    }
}
