/*
 * Empty base type under which the comment and news notification models are stored together in
 * NotificationList.
 */
package demo.pixlpark.mylibrary.models.notifications;

public class AppNotification {
    public AppNotification() {
    }
}
