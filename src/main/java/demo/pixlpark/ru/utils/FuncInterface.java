/*
 * A callback with no arguments and no result, run through perform.
 */
package demo.pixlpark.ru.utils;

public interface FuncInterface {
    void perform();
}
