package com.sollatix.developingpanda.models.notification;

/**
 * One notification: title, text, and the date and time it was sent.
 */
public class Notificationlist {

    private String ntitle;
    private String ndescription;
    /**
     * Date and time arrive as two separate strings; nothing here parses them or joins them.
     */
    private String ndate;
    private String ntime;

    public String getNtitle() {
        return ntitle;
    }

    public String getNdescription() {
        return ndescription;
    }

    public String getNdate() {
        return ndate;
    }

    public String getNtime() {
        return ntime;
    }

}
