/*
 * Thin wrapper around an ArrayList of products. setProductList stores the caller's list itself, so
 * clear() afterwards also empties that caller's list. getList returns the same live list.
 */
package demo.pixlpark.mylibrary.models.products;

import demo.pixlpark.mylibrary.LogMy;

import java.util.ArrayList;

public class ProductList {
    final static private String LOG_TAG = "СписокПродуктовLT";

    ArrayList<Product> productArrayList = new ArrayList<>();

    public int size(){ return productArrayList.size(); }
    public void setProductList(ArrayList<Product> productArrayList){
        this.productArrayList = productArrayList;
    }
    public Product getProduct(int index){
        return productArrayList.get(index);
    }
    public void clear(){
        productArrayList.clear();
    }

    public ArrayList<Product> getList(){
        return productArrayList;
    }

    /**
     * Writes LOG_TAG both as the tag and as a prefix of the message; it is package-private and
     * static.
     */
    static void Log_d(String tag, String txt){
        LogMy.d(LOG_TAG, LOG_TAG+" "+txt);
    }

}
