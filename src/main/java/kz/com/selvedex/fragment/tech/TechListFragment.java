/*
 * Shows the techs returned by the database, minus two excluded ids, and opens the tech screen when
 * one is picked. The query and cursor conversion run synchronously on the main thread in
 * onViewCreated. The two remove helpers then filter the list in place before the adapter receives
 * it.
 */
package kz.com.selvedex.fragment.tech;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.TechActivity;
import kz.com.selvedex.adapter.tech.TechListAdapter;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.Tech;
import kz.com.selvedex.fragment.BaseFragment;

public class TechListFragment extends BaseFragment {

    private TechListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_techs_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = findView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        PioneerDatabase database = PioneerDatabase.getInstance();
        // Each cursor row becomes one Tech, in the order the query returns them.
        ArrayList<Tech> techs = CursorUtils.toList(database.getTechs(), new CursorUtils.CursorConsumer<Tech>() {
            @Override
            public Tech consumeRow(Cursor cursor) {
                return new Tech(cursor);
            }
        });
        removeHighOil(techs);
        removeSystem2(techs);
        mAdapter = new TechListAdapter(techs, getContext());
        mAdapter.setOnTechSelectedListener(new TechListAdapter.OnTechSelectedListener() {
            @Override
            public void onTechSelected(Tech tech) {
                TechActivity.startActivity(getBaseActivity(), tech);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Scans the whole list and keeps the index of the last match, so at most one entry is removed
     * even if the id appears twice. Because the index is an int, the call resolves to
     * List.remove(int) and removes by position, not by object.
     */
    private void removeHighOil(List<Tech> techs) {
        int removeIndex = -1;
        for (int i = 0; i < techs.size(); i++) {
            if (techs.get(i).getId() == PioneerDatabase.TECH_HIGHTCLEIN) {
                removeIndex = i;
            }
        }
        if (removeIndex != -1) {
            techs.remove(removeIndex);
        }
    }

    private void removeSystem2(List<Tech> techs) {
        int i = 0;
        int removeIndex = -1;

        // The index is counted by hand because this is a for-each loop. Removal waits until the
        // loop ends, since changing the list during iteration would throw
        // ConcurrentModificationException.
        for (Tech tech : techs) {
            if (tech.getId() == PioneerDatabase.TECH_SYSTEM_2) {
                removeIndex = i;
            }
            i++;
        }
        if (removeIndex != -1) {
            techs.remove(removeIndex);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.techs_title);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tech_list_activity);
    }
}
