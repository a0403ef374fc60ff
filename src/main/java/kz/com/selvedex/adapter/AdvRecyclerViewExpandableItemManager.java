/*
 * Subclasses the expandable item manager so its expand/collapse state can be written to a Bundle
 * under one fixed key by saveState and restored by passing that Bundle back to the constructor.
 */
package kz.com.selvedex.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class AdvRecyclerViewExpandableItemManager extends RecyclerViewExpandableItemManager {
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "expandable_item_manager_state";

    public AdvRecyclerViewExpandableItemManager(@Nullable Bundle savedState) {
        // A null Bundle, as on first creation, gives the parent a null state, so it starts with
        // defaults.
        super((savedState != null) ? savedState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null);
    }

    public void saveState(@NonNull Bundle outState) {
        outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, getSavedState());
    }
}
