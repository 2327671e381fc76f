package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build: DataBindingUtil finds every binding
 * through this mapper, which holds the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallalio.myfuelprice.DataBinderMapperImpl());
  }
}
