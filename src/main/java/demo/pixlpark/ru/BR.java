/*
 * Integer ids for bindable properties, named back to strings by the data-binding mapper.
 */
package demo.pixlpark.ru;

public class BR {
  public static final int _all = 0;

  public static final int comment = 1;

  public static final int mainViewModel = 2;

  public static final int viewModel = 3;
}
