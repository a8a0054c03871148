/*
 * Builds the merged mapper by registering the library module's own mapper once, in its
 * package-private constructor.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name, as the data binding compiler writes it:
 * the app module's mapper, which lists the mappers of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlenia.lsapp.bitdogbro.DataBinderMapperImpl());
  }
}
