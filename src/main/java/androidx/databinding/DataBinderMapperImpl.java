package androidx.databinding;

/**
 * The app's data binding mapper, the one DataBindingUtil asks: the app module's mapper, which brings
 * in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fm.qingting.islands.DataBinderMapperImpl());
    }
}
