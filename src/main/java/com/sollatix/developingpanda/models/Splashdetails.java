package com.sollatix.developingpanda.models;

import com.google.a.a.a_2;
import com.google.a.a.c;

/**
 * Holds the splash screen text, image, button link and visibility values.
 */
public class Splashdetails {


    @a_2
    @c(a = "heading")
    private String heading;
    @a_2
    @c(a = "message")
    private String message;
    /**
     * Integer rather than int, so time stays null when no value is set. Unboxing it without a null
     * check throws.
     */
    @a_2
    @c(a = "time")
    private Integer time;
    @a_2
    @c(a = "backgroundimageurl")
    private String backgroundimageurl;
    @a_2
    @c(a = "buttonlink")
    private String buttonlink;
    /**
     * Visibility values are kept as strings, not booleans. Compare them by string value.
     */
    @a_2
    @c(a = "visibility")
    private  String visibility;
    /**
     * Unlike every other field here, this one has neither annotation, so it is only filled through
     * its setter.
     */
    private  String backgroundimagevisibility;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getBackgroundimageurl() {
        return backgroundimageurl;
    }

    public void setBackgroundimageurl(String backgroundimageurl) {
        this.backgroundimageurl = backgroundimageurl;
    }

    public String getButtonlink() {
        return buttonlink;
    }

    public void setButtonlink(String buttonlink) {
        this.buttonlink = buttonlink;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getBackgroundimagevisibility() {
        return backgroundimagevisibility;
    }

    public void setBackgroundimagevisibility(String backgroundimagevisibility) {
        this.backgroundimagevisibility = backgroundimagevisibility;
    }
}
