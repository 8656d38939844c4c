/*
 * A thin wrapper over an ArrayList of shippings. getList returns the live inner list, so callers
 * such as the fragment add to it and trim it directly.
 */
package demo.pixlpark.ru.ui.fragments.shippings.companies;

import demo.pixlpark.mylibrary.models.shipping.Shipping;

import java.util.ArrayList;

public class ShippingsList {
    private ArrayList<Shipping>shippingsList=new ArrayList<>();

    public void setShippingsList(ArrayList<Shipping> shippingsList) {
        // Stores the given list itself, not a copy, so a later clear empties the caller's list as
        // well.
        this.shippingsList = shippingsList;
    }

    public int size(){
        return shippingsList.size();
    }

    public Shipping getShipping(int pos){
        return shippingsList.get(pos);
    }

    public void addShipping(Shipping shipping){
        shippingsList.add(shipping);
    }

    public void clear(){
        shippingsList.clear();
    }
    public ArrayList<Shipping> getList(){
        return shippingsList;
    }

    public void remove(int i) {
        shippingsList.remove(i);
    }

    @Override
    public String toString() {
        return "ShippingsList{" +
                "shippingsList=" + shippingsList +
                '}';
    }
}
