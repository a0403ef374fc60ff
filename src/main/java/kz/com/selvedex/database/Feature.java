/*
 * Serializable pair of a feature name and an image name, held in an item's feature list.
 */
package kz.com.selvedex.database;

import java.io.Serializable;

public class Feature implements Serializable {
    public String mName;
    public String mImage;

    public Feature(String name, String image) {
        mName = name;
        mImage = image;
    }
}
