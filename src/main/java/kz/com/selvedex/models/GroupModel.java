/*
 * Holds a group's id, name and list of regions. equals and hashCode compare only the name and the
 * region list, not the id, so two groups that differ only in id are equal and hash alike.
 */
package kz.com.selvedex.models;

import java.util.List;

public class GroupModel {
    private final int id;
    private final String groupName;
    /**
     * Keeps the list reference it was given, and getRegionModels returns that same list.
     */
    private final List<RegionModel> regionModels;

    public GroupModel(int id, String groupName, List<RegionModel> regionModels) {
        this.id = id;
        this.groupName = groupName;
        this.regionModels = regionModels;
    }

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RegionModel> getRegionModels() {
        return regionModels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupModel)) return false;

        GroupModel that = (GroupModel) o;

        // A null name equals only another null name; otherwise String.equals decides.
        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null)
            return false;
        return regionModels != null ? regionModels.equals(that.regionModels) : that.regionModels == null;

    }

    @Override
    public int hashCode() {
        int result = groupName != null ? groupName.hashCode() : 0;
        // Combines the two field hashes with the usual multiplier of 31, using 0 for a null field.
        result = 31 * result + (regionModels != null ? regionModels.hashCode() : 0);
        return result;
    }
}
