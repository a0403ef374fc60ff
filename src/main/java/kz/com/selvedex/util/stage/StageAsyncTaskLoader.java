/*
 * Loads the growth stages of one culture on a background thread and merges rows that share a stage
 * name. loadInBackground queries PioneerDatabase for the culture id given at construction and
 * turns each cursor row into a StageGrow. It then groups the rows so each name appears once, with
 * later rows added to the first, and keeps the last result in mList.
 */
package kz.com.selvedex.util.stage;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.util.Utils;

public class StageAsyncTaskLoader extends AsyncTaskLoader<List<StageGrow>> {

    private List<StageGrow> mList;
    private Context mContext;
    private int mCultureId;

    public StageAsyncTaskLoader(Context context, int cultureId) {
        super(context);
        mContext = context;
        mCultureId = cultureId;
        mList = new ArrayList<>();
    }

    @Override
    public List<StageGrow> loadInBackground() {
        mList = getStageGrowData(mCultureId);
        return mList;
    }

    @NonNull
    public ArrayList<StageGrow> getStageGrowData(int cultureId) {
        ArrayList<StageGrow> list = new ArrayList<>();

        Cursor cursor = PioneerDatabase.getInstance().getrCultureGrowStage(cultureId);

        // The cursor is closed in finally, so an exception from fromCursor still releases it; an
        // empty result leaves moveToFirst false and yields an empty list.
        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(new StageGrow().fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            Utils.closeCursor(cursor);
        }

        return groupStageBySameStageName(list);
    }

    /**
     * Rows with an empty or null name are dropped, and first-seen order is kept: names "Leaf", "
     * leaf " and "Flower" give two entries, the first holding the second through addStage.
     */
    private ArrayList<StageGrow> groupStageBySameStageName(List<StageGrow> stageGrowList) {
        ArrayList<StageGrow> groupedStageGrowList = new ArrayList<>();
        for (StageGrow stageGrow : stageGrowList) {
            if (TextUtils.isEmpty(stageGrow.getStageName())) {
                continue;
            }

            StageGrow grow = getGrowStageThatContains(groupedStageGrowList, stageGrow.getStageName());
            if (grow == null) {
                groupedStageGrowList.add(stageGrow);
            } else {
                grow.addStage(stageGrow);
            }
        }

        return groupedStageGrowList;
    }

    private StageGrow getGrowStageThatContains(List<StageGrow> growList, String stageName) {
        if (stageName == null) return null;
        for (StageGrow stageGrow : growList) {
            if (stageGrow.getStageName() != null && stageGrow.getStageName().toLowerCase().trim().equals(stageName.toLowerCase().trim())) {
                return stageGrow;
            }
        }
        return null;
    }

    @Override
    public void deliverResult(List<StageGrow> data) {
        super.deliverResult(data);
    }
}
