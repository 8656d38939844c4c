/*
 * Callback letting the owner of QuantityView replace each proposed quantity.
 */
package app.lib.numberview;

public interface MyListener {
  public int getValue(int value);
}
