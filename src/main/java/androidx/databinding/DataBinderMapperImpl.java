package androidx.databinding;

/**
 * Written by hand in place of the merged mapper the data binding compiler generates per app.
 * DataBindingUtil creates it; it hands the app's layouts to demo.pixlpark.ru.DataBinderMapperImpl,
 * which adds the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new demo.pixlpark.ru.DataBinderMapperImpl());
  }
}
