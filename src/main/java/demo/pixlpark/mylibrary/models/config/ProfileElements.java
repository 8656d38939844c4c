/*
 * Holds five profile flags as primitive booleans, so each defaults to false and can never be null,
 * unlike the nullable Boolean flags of MenuElements. A flag absent from parsed JSON therefore
 * reads as false. Each getter returns its field, each setter overwrites it, and toString lists all
 * five in declaration order.
 */
package demo.pixlpark.mylibrary.models.config;

public class ProfileElements {
    private boolean orders;
    private boolean shippings;
    private boolean news;
    private boolean feedback;
    private boolean about;

    public boolean isOrders() {
        return orders;
    }

    public void setOrders(boolean orders) {
        this.orders = orders;
    }

    public boolean isShippings() {
        return shippings;
    }

    public void setShippings(boolean shippings) {
        this.shippings = shippings;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    public boolean isAbout() {
        return about;
    }

    public void setAbout(boolean about) {
        this.about = about;
    }

    @Override
    public String toString() {
        return "ProfileElements{" +
                "orders=" + orders +
                ", shippings=" + shippings +
                ", news=" + news +
                ", feedback=" + feedback +
                ", about=" + about +
                '}';
    }
}
