/*
 * Holds a region's id and name. Two regions are equal when both id and name match, with two null
 * names counting as equal. hashCode mixes the same two fields, so equal regions also hash alike in
 * sets and maps.
 */
package kz.com.selvedex.models;

public class RegionModel {
    private final int id;
    private final String name;

    public RegionModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegionModel)) return false;

        RegionModel that = (RegionModel) o;

        if (id != that.id) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
