/*
 * Merges the app's data binding lookups under one mapper by registering the main module's mapper
 * once, at construction.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It starts from the main module's mapper,
 * whose dependencies bring in the common, me, videoplayer, retrofit and base adapters mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sollano.main.DataBinderMapperImpl());
  }
}
