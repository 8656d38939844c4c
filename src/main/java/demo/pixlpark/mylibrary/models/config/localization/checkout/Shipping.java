/*
 * Holds the labels for the pickup-point list, with Russian defaults set by field initializers, so
 * a Shipping starts filled whether Checkout creates it or Gson does. JSON keys are matched to
 * field names and replace those defaults one at a time. Any key the JSON leaves out keeps its
 * initializer value.
 */
package demo.pixlpark.mylibrary.models.config.localization.checkout;

import com.google.gson.annotations.Expose;

public class Shipping {
    @Expose
    private String title = "Пункты выдачи";
    @Expose
    private String titleOne = "Пункт выдачи";
    @Expose
    private String select = "Выбрать";
    @Expose
    private String selected = "Выбран";
    @Expose
    private String emptyMessage = "Продолжение невозможно";
    @Expose
    private String emptyBag = "Вернуться в корзину";
    @Expose
    private String emptyTitle = "Отсутствуют доставки";
    @Expose
    private String expand = "Развернуть все";
    @Expose
    private String hide = "Свернуть все";

    /**
     * These two fields have no defaults and stay null unless the JSON provides "notHaveCoords_"
     * and "showOnMap", so code that reads them must handle null. notHaveCoords_ keeps its trailing
     * underscore in the key, the field and both accessors.
     */
    @Expose
    private String notHaveCoords_;
    @Expose
    private String showOnMap;

    public String getNotHaveCoords_() {
        return notHaveCoords_;
    }

    public void setNotHaveCoords_(String notHaveCoords_) {
        this.notHaveCoords_ = notHaveCoords_;
    }

    public String getShowOnMap() {
        return showOnMap;
    }

    public void setShowOnMap(String showOnMap) {
        this.showOnMap = showOnMap;
    }


    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getTitleOne() {
        return titleOne;
    }

    public void setTitleOne(String titleOne) {
        this.titleOne = titleOne;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public String getEmptyBag() {
        return emptyBag;
    }

    public void setEmptyBag(String emptyBag) {
        this.emptyBag = emptyBag;
    }

    public String getEmptyTitle() {
        return emptyTitle;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    /**
     * Prints the nine labels that have defaults plus showOnMap, each in single quotes. Before
     * loading, that gives title='Пункты выдачи' and showOnMap='null'.
     */
    @Override
    public String toString() {
        return "Shipping{" +
                "title='" + title + '\'' +
                ", titleOne='" + titleOne + '\'' +
                ", select='" + select + '\'' +
                ", selected='" + selected + '\'' +
                ", emptyMessage='" + emptyMessage + '\'' +
                ", emptyBag='" + emptyBag + '\'' +
                ", emptyTitle='" + emptyTitle + '\'' +
                ", expand='" + expand + '\'' +
                ", hide='" + hide + '\'' +
                ", showOnMap='" + showOnMap + '\'' +
                '}';
    }
}
