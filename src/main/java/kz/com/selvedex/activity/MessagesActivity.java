/*
 * Shows the message list and swaps in a fresh list fragment for every new intent.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.messages.MessageListFragment;

/**
 * Opened from "message" pushes only.
 */
public class MessagesActivity extends BaseActivity {

    @Override
    protected Fragment createFragment() {
        return MessageListFragment.newInstance();
    }

    /**
     * A message push reopens this screen (CLEAR_TOP|SINGLE_TOP): reload the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the push's intent, not the one that first
        // created the activity.
        setIntent(intent);
        // replace drops the old list so only the new fragment stays in R.id.content. commit is
        // asynchronous, so the swap happens after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, createFragment()).commit();
    }
}
