package demo.pixlpark.ru.ui.fragments.orders;

import demo.pixlpark.mylibrary.models.orders.Order;

import java.util.ArrayList;

/**
 * Класс для хранения списка заказов.
 */
public class OrdersList {

    /** Список заказов */
    private ArrayList<Order> ordersList = new ArrayList<>();

    /**
     * Конструктор по умолчанию.
     */
    public OrdersList(){

    }

    /**
     * Сеттер для списка заказов.
     * @param ordersList - список заказов.
     */
    public void setOrdersList(ArrayList<Order> ordersList){
        // Stores the given list itself, not a copy, so later changes made by the caller show up
        // here and the reverse.
        this.ordersList = ordersList;
    }

    /**
     * Возвращает размер списка.
     * @return - размер списка.
     */
    public int size(){
        return this.ordersList.size();
    }

    /**
     * Возвращает заказ по индексу.
     * @param i - индекс Order.
     * @return - заказ.
     */
    public Order getOrder(int i){
        // An index outside 0..size()-1 throws IndexOutOfBoundsException.
        return this.ordersList.get(i);
    }

    /**
     * Добавляет заказ в список.
     * @param order - заказ, который нужно добавить.
     */
    public void addOrder(Order order){
        this.ordersList.add(order);
    }

    /**
     * Возвращает список заказов.
     * @return - список заказов.
     */
    public ArrayList<Order> getList() {
        // Returns the live internal list, so changes to it change this object.
        return this.ordersList;
    }

    /**
     * Очищает список.
     */
    public void clear(){
        this.ordersList.clear();
    }

    /**
     * Удаляет заказ по его индексу.
     * @param i - индекс Order.
     */
    public void remove(int i){
        // An index at or past the end is ignored silently. A negative index still throws.
        if(this.ordersList.size() > i) this.ordersList.remove(i);
    }

    @Override
    public String toString() {
        return "OrdersList{" +
                "ordersList=" + ordersList +
                '}';
    }
}
