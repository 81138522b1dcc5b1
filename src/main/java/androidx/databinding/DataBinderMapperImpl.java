package androidx.databinding;

/** DataBindingUtil loads this class by name; a normal build generates it: the app's mappers, merged. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlevex.android.DataBinderMapperImpl());
    addMapper(new com.ixlevex.android.dynamicthermometer.DataBinderMapperImpl());
  }
}
