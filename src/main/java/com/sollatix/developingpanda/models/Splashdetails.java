/*
 * Gson-mapped settings for a splash screen: heading, message, display time, background image URL,
 * button link and visibility. Every field has a plain getter and setter. Keys missing from the
 * JSON leave the matching field null.
 */
package com.sollatix.developingpanda.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Splashdetails {


    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The boxed Integer is null when "time" is absent, so unboxing it without a check throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("time")
    private Integer time;
    @Expose
    @SerializedName("backgroundimageurl")
    private String backgroundimageurl;
    @Expose
    @SerializedName("buttonlink")
    private String buttonlink;
    /**
     * Visibility is kept as the raw String from the JSON rather than a boolean, so callers compare
     * it against whatever text the server sends.
     */
    @Expose
    @SerializedName("visibility")
    private  String visibility;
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
