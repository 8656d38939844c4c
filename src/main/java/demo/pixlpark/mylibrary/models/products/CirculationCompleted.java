package demo.pixlpark.mylibrary.models.products;

/**
 * Single-method callback that hands a Circulation to whoever implements it.
 */
public interface CirculationCompleted {
    void completed(Circulation circulation);
}
