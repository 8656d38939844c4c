/*
 * Wraps an initially empty ArrayList of City and forwards size, get and clear to it. setList keeps
 * the caller's list by reference, so clear empties that list too.
 */
package demo.pixlpark.mylibrary.models.cities;

import java.util.ArrayList;

public class CitiesList {
    ArrayList<City> cityArrayList = new ArrayList<>();

    public ArrayList<City> getList() {
        return cityArrayList;
    }

    public void setList(ArrayList<City> cityArrayList) {
        this.cityArrayList = cityArrayList;
    }

    public int size() {
        return cityArrayList.size();
    }

    public City get(int i) {
        return cityArrayList.get(i);
    }

    public void clear() {
        cityArrayList.clear();
    }
}
