package kz.com.selvedex.activity;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.messages.MessageListFragment;

/**
 * Opened from "message" pushes only.
 */
public class MessagesActivity extends BaseActivity {

    @Override
    protected Fragment createFragment() {
        return MessageListFragment.newInstance();
    }
}
