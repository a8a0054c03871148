package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: the app module's mapper, which in turn
 * lists the mappers of the library modules (as the data binding compiler generates it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlenia.lsapp.bitdogbro.DataBinderMapperImpl());
  }
}
