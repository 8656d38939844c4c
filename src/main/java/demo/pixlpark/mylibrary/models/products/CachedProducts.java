/*
 * Pairs an id with two product lists, a full one and a filtered one. Each setter stores the list
 * reference it is given, and each getter returns that same object. Changes made through either
 * side therefore reach the held list.
 */
package demo.pixlpark.mylibrary.models.products;

import java.util.ArrayList;

public class CachedProducts {

    private int id;
    private ArrayList<Product> cachedProductsList;
    private ArrayList<Product> cachedFilteredProductsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Product> getCachedProductsList() {
        return cachedProductsList;
    }

    public void setCachedProductsList(ArrayList<Product> cachedProductsList) {
        this.cachedProductsList = cachedProductsList;
    }

    public ArrayList<Product> getCachedFilteredProductsList() {
        return cachedFilteredProductsList;
    }

    public void setCachedFilteredProductsList(ArrayList<Product> cachedFilteredProductsList) {
        this.cachedFilteredProductsList = cachedFilteredProductsList;
    }
}
