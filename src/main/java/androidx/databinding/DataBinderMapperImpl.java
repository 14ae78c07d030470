package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data binding compiler writes it: it hands each
 * layout to the app's own mapper and to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvera.paintingandcalligraphy.DataBinderMapperImpl());
    }
}
