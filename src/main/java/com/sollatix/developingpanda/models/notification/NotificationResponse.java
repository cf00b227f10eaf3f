/*
 * Carries one response's notification list, which stays null unless deserialization fills it.
 */
package com.sollatix.developingpanda.models.notification;

import java.util.List;

/**
 * Wraps the list of notifications.
 */
public class NotificationResponse {

    private List<Notificationlist> notificationlist = null;

    public List<Notificationlist> getNotificationlist() {
        return notificationlist;
    }

}
