/*
 * Describes one listed app as Gson reads it from JSON, with each field bound by its SerializedName
 * key and exposed through plain getters and setters.
 */
package com.sollatix.developingpanda.databinders.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appdatum {

    /**
     * The JSON key SR maps to this field, and its accessors are getSR and setSR.
     */
    @Expose
    @SerializedName("SR")
    private Integer sR;
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("AppUrl")
    private String appUrl;
    @Expose
    @SerializedName("AppImageUrl")
    private String appImageUrl;
    /**
     * The Integer fields are boxed, so a missing or null key leaves them null rather than zero,
     * and callers that unbox them must check first.
     */
    @Expose
    @SerializedName("InstallPoints")
    private Integer installPoints;
    @Expose
    @SerializedName("UsersInstalled")
    private Integer usersInstalled;

    /**
     * Read from AppPackageName, and stays null for any entry whose JSON omits it.
     */
    @Expose
    @SerializedName("AppPackageName")
    private String appPackageName;

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public Integer getSR() {
        return sR;
    }

    public void setSR(Integer sR) {
        this.sR = sR;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public Integer getInstallPoints() {
        return installPoints;
    }

    public void setInstallPoints(Integer installPoints) {
        this.installPoints = installPoints;
    }

    public Integer getUsersInstalled() {
        return usersInstalled;
    }

    public void setUsersInstalled(Integer usersInstalled) {
        this.usersInstalled = usersInstalled;
    }

}
