package com.sollatix.developingpanda.models.appdata;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.util.List;

/**
 * Wraps the error flag and the list of app entries.
 */
public class AppDataResponse {


    @a_2
    @c(a = "error")
    private Boolean error;
    @a_2
    @c(a = "appdata")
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
