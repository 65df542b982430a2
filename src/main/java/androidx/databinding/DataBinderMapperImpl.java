package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as an app build generates it: it merges the app module's
 * mapper, which brings in its dependencies (the wasabi module and the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.orange.es.orangetv.DataBinderMapperImpl());
    }
}
