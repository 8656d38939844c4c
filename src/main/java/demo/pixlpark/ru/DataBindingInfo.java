package demo.pixlpark.ru;

/**
 * Empty marker class used by data binding.
 */
@SuppressWarnings("unused")
public class DataBindingInfo {
}
