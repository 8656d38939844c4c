/*
 * Callback interface with one method that takes a product list and two boolean flags.
 */
package demo.pixlpark.ru.mvp.model.product;

import demo.pixlpark.mylibrary.models.products.Product;

import java.util.ArrayList;

public interface FilterProcessing {
    void onCompleted(ArrayList<Product> filtersProducts, boolean isClean, boolean isItems);
}
