/*
 * Gson-mapped reply carrying an error flag and a list of Appdatum entries read from the "appdata"
 * key.
 */
package com.sollatix.developingpanda.models.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDataResponse {


    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("appdata")
    private List<Appdatum> appdata = null;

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
