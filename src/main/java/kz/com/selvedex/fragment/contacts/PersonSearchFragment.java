/*
 * Search screen with two linked autocomplete fields, one for manager names and one for regions,
 * where each field's text narrows the suggestions of the other. onViewCreated binds the views,
 * loads the first suggestion lists and attaches the listeners. The two adapter fields are shared
 * with the text watchers, so they must exist before any text changes. Submitting, by button or by
 * the keyboard's Search action, opens PersonListActivity with PersonListFragment.SEARCH_ID and the
 * raw text of both fields.
 */
package kz.com.selvedex.fragment.contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.PersonListActivity;
import kz.com.selvedex.adapter.contacts.AutoCompleteAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.view.TypefacedButton;

public class PersonSearchFragment extends BaseFragment {

    public static PersonSearchFragment newInstance() {
        return new PersonSearchFragment();
    }

    /**
     * Each icon works as a search button while its field is blank and as a clear button otherwise;
     * afterTextChanged switches its image and click listener.
     */
    private ImageView nameIcon;
    private ImageView regionsIcon;

    private AutoCompleteTextView nameText;
    private AutoCompleteTextView regionsText;

    private TypefacedButton      submitButton;

    /**
     * Kept as fields so the watcher on the opposite field can replace their contents in place
     * instead of building new adapters.
     */
    private AutoCompleteAdapter  regionsAdapter;
    private AutoCompleteAdapter  namesAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_home :
                MainActivity.startClearActivity(getActivity().getApplication());
                return true;
            default :
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameText = CastUtils.findView(view, R.id.name_text);
        nameIcon = CastUtils.findView(view, R.id.icon_name);
        regionsText = CastUtils.findView(view, R.id.region_text);
        regionsIcon = CastUtils.findView(view, R.id.icon_region);
        submitButton = CastUtils.findView(view, R.id.submit_search);

        // Next on the keyboard moves focus to the region field; returning false still lets the
        // default IME handling run.
        nameText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT)
                    regionsText.requestFocus();
                return false;
            }
        });

        // Search on the keyboard runs the same listener as tapping the submit button; callOnClick
        // only works because that listener is set further down in this method.
        regionsText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                    submitButton.callOnClick();
                return false;
            }
        });

        // The first suggestion lists are loaded with an empty argument, before either text watcher
        // is attached.
        ArrayList<String> regionsNames = PioneerDatabase.getInstance().getRegionsNames("");
        ArrayList<String> managerNames = PioneerDatabase.getInstance().getManagerNames("");

        regionsAdapter = new AutoCompleteAdapter(getContext(), regionsNames);
        namesAdapter = new AutoCompleteAdapter(getContext(), managerNames);

        regionsText.setAdapter(regionsAdapter);
        nameText.setAdapter(namesAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither text is trimmed here, so surrounding spaces reach the list screen, even
                // though the watchers below trim when testing for blank input.
                String regionValue = regionsText.getText().toString();
                String nameValue = nameText.getText().toString();
                PersonListActivity.startActivity(
                        getBaseActivity(), PersonListFragment.SEARCH_ID,
                        nameValue, regionValue
                );
            }
        });

        // Typing a manager name refilters the region suggestions. Each watcher only touches the
        // other field's adapter, never its text, so the two watchers cannot trigger each other.
        nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable managerName) {
                // The test trims, so a field holding only spaces counts as blank: the icon reverts
                // to search and the regions are reloaded with an empty argument.
                if(managerName == null || managerName.toString().trim().isEmpty()) {
                    nameIcon.setImageResource(R.drawable.ic_search_green);
                    // A new click listener replaces the previous one on every edit, so the icon
                    // always acts on the current state.
                    nameIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nameText.requestFocus();
                            // Focus is requested first so the soft keyboard opened with
                            // SHOW_IMPLICIT attaches to this field.
                            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(nameText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                    ArrayList<String> regionsNames = PioneerDatabase.getInstance().getRegionsNames("");
                    // The adapter list is cleared and refilled, then notifyDataSetChanged makes
                    // the dropdown show the new entries.
                    regionsAdapter.clear();
                    regionsAdapter.addAll(regionsNames);
                    regionsAdapter.notifyDataSetChanged();
                } else {
                    nameIcon.setImageResource(R.drawable.ic_close);
                    nameIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the text fires this watcher again, which takes the blank
                            // branch, restores the search icon and reloads the regions.
                            nameText.setText("");
                        }
                    });
                    // The untrimmed text is the filter, so "ab " with a trailing space is passed
                    // as "ab ", not "ab".
                    ArrayList<String> regionsNames = PioneerDatabase.getInstance().getRegionsNames(managerName.toString());
                    regionsAdapter.clear();
                    regionsAdapter.addAll(regionsNames);
                    regionsAdapter.notifyDataSetChanged();
                }
            }
        });

        // Mirror of the name watcher: region text refilters the manager name suggestions, and the
        // region icon switches between search and clear.
        regionsText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable region) {
                if(region == null || region.toString().trim().isEmpty()) {
                    regionsIcon.setImageResource(R.drawable.ic_search_green);
                    regionsIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            regionsText.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(regionsText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                    ArrayList<String> managerNames = PioneerDatabase.getInstance().getManagerNames("");
                    namesAdapter.clear();
                    namesAdapter.addAll(managerNames);
                    namesAdapter.notifyDataSetChanged();
                } else {
                    regionsIcon.setImageResource(R.drawable.ic_close);
                    regionsIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            regionsText.setText("");
                        }
                    });
                    // The region text as typed, untrimmed, filters the manager names.
                    ArrayList<String> managerNames = PioneerDatabase.getInstance().getManagerNames(region.toString());
                    namesAdapter.clear();
                    namesAdapter.addAll(managerNames);
                    namesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // The title and the screen name read the same string resource.
        return getString(R.string.title_activity_person_search);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_activity_person_search);
    }
}
