/*
 * Mutable holder for the fragment's full category list. setList keeps the caller's list itself
 * rather than a copy, so changes through either reference are shared.
 */
package demo.pixlpark.ru.ui.fragments.category;

import demo.pixlpark.mylibrary.models.category.Category;

import java.util.ArrayList;

public class CategoryList {

    /**
     * Starts empty, so getList is non-null until setList is given null.
     */
    ArrayList<Category> categoryArrayList=new ArrayList<>();

    public void setList(ArrayList<Category> categoryArrayList) {
        this.categoryArrayList = categoryArrayList;
    }
    public ArrayList<Category> getList() {
        return this.categoryArrayList;
    }
    public void clear(){this.categoryArrayList.clear();}
    public int size(){return this.categoryArrayList.size();}
    public Category get(int i){return this.categoryArrayList.get(i);}

    @Override
    public String toString() {
        return "CategoryList{" +
                "categoryArrayList=" + categoryArrayList +
                '}';
    }
}
