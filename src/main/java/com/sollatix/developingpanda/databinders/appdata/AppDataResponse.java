/*
 * Holds a parsed app-list reply, which Gson fills from the keys appdata and error: a list of
 * Appdatum entries and an error flag.
 */
package com.sollatix.developingpanda.databinders.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDataResponse {

    @Expose
    @SerializedName("appdata")
    private List<Appdatum> appdata = null;
    /**
     * Boxed, so it is null when the reply lacks the key, and unboxing it then throws.
     */
    @Expose
    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Appdatum> getAppdata() {
        return appdata;
    }

    public void setAppdata(List<Appdatum> appdata) {
        this.appdata = appdata;
    }

}
