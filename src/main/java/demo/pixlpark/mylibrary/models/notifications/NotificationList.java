/*
 * Keeps an in-memory collection of AppNotification objects and lets callers fetch or drop them by
 * subtype. add rebuilds the list through a HashSet after each insert, so list order is whatever
 * the set yields. The getters walk that order and return the first match or null.
 * removeNewsNotiications and remove shrink the list in place and trim its capacity.
 */
package demo.pixlpark.mylibrary.models.notifications;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class NotificationList {
    private ArrayList<AppNotification> appNotificationArrayList;

    public NotificationList() {
        appNotificationArrayList = new ArrayList<>();
    }

    /**
     * Appends and then deduplicates, so the new element may land anywhere in the list rather than
     * at the end.
     */
    public void add(AppNotification appNotification) {
        appNotificationArrayList.add(appNotification);

        // drop duplicates
        Set<AppNotification> list2 = new HashSet<>();
        // HashSet relies on equals and hashCode; the shown subclasses keep identity semantics, so
        // only the very same object added twice collapses.
        list2.addAll(appNotificationArrayList);

        appNotificationArrayList.clear();
        appNotificationArrayList.addAll(list2);
    }

    /**
     * Skips entries of other types and comment notifications for other orders. Returns null if
     * nothing matches or the list is empty.
     */
    public CommentAppNotification getCommentNotiication(int orderId) {
        for (AppNotification notification : appNotificationArrayList) {
            if (notification instanceof CommentAppNotification) {
                CommentAppNotification c = (CommentAppNotification) notification;
                if (c.getOrderId() == orderId) {
                    return c;
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    /**
     * Returns whichever comment notification comes first in the set-derived order, so with several
     * present the choice is not tied to insertion order.
     */
    public CommentAppNotification getCommentNotiication() {
        for (AppNotification notification : appNotificationArrayList) {
            if (notification instanceof CommentAppNotification) {
                return (CommentAppNotification) notification;
            }
        }
        return null;
    }

    /**
     * Same search as the comment lookup, but over order-status notifications.
     */
    public OrderStatusAppNotification getOrderStatusNotiicationByOrderId(int orderId) {
        for (AppNotification notification : appNotificationArrayList) {
            if (notification instanceof OrderStatusAppNotification) {
                OrderStatusAppNotification c = (OrderStatusAppNotification) notification;
                if (c.getOrderId() == orderId) {
                    return c;
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    public OrderStatusAppNotification getOrderStatusNotification() {
        for (AppNotification notification : appNotificationArrayList) {
            if (notification instanceof OrderStatusAppNotification) {
                return (OrderStatusAppNotification) notification;
            }
        }
        return null;
    }

    public NewsAppNotification getNewsNotiication() {
        for (AppNotification notification : appNotificationArrayList) {
            if (notification instanceof NewsAppNotification) {
                return (NewsAppNotification) notification;
            }
        }
        return null;
    }

    /**
     * After a removal the following elements shift left by one, so i is stepped back to recheck
     * the same index. Without that, two adjacent news items would leave the second in place.
     */
    public void removeNewsNotiications() {
        for (int i = 0; i < this.appNotificationArrayList.size(); i++) {
            if (this.appNotificationArrayList.get(i) instanceof NewsAppNotification) {
                this.appNotificationArrayList.remove(this.appNotificationArrayList.get(i));
                i--;
            }
        }

        this.appNotificationArrayList.trimToSize();
    }

    /**
     * Returns the live backing list, so additions made through it skip the dedup that add
     * performs.
     */
    public ArrayList<AppNotification> getList() {
        return appNotificationArrayList;
    }

    /**
     * Removes the first element equal to the argument, which here means the same object. Does
     * nothing if it is absent.
     */
    public void remove(AppNotification appNotification) {
        this.appNotificationArrayList.remove(appNotification);
        this.appNotificationArrayList.trimToSize();
    }
}
