/*
 * Maps a list element by element through the subclass's single-item transform and returns a new
 * ArrayList in the same order. An empty input gives an empty list.
 */
package kz.com.selvedex.util;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionTransformer<E, F> {

    /*-------------------------- Abstract methods ---------------------*/

    public abstract F transform(E arg);

    /*-------------------------- Public methods -----------------------*/

    public List<F> transform(List<E> collection) {
        List<F> result = new ArrayList<>();

        for (E arg : collection) {
            result.add(transform(arg));
        }

        return result;
    }

}
