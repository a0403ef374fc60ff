/*
 * Registers the app package's own mapper as the single child of the merged mapper, once, in the
 * constructor.
 */
package androidx.databinding;

/** What the data binding compiler would generate: the mapper DataBindingUtil loads, handing on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kz.com.selvedex.DataBinderMapperImpl());
    }
}
