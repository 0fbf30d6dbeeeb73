package androidx.databinding;

/**
 * The mapper the data-binding compiler generates for the app module; DataBindingUtil loads it by
 * this name. It merges the app's own mapper, which brings in the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calsafen.jiyyo.DataBinderMapperImpl());
    }
}
