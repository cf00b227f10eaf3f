/*
 * Gson-mapped description of one listed app: name, store URL, icon and banner URLs, install
 * points, package name, install count, description, displayed reward and an SR number. Each field
 * has a getter and setter. An untagged offertype field is filled only by callers.
 */
package com.sollatix.developingpanda.models.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appdatum {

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
     * The JSON key is spelled "AppBannerURL", with "URL" in capitals, which differs from the Java
     * field and getter spelling.
     */
    @Expose
    @SerializedName("AppBannerURL")
    private String appbannerUrl;
    /**
     * Install points are numeric, while displayReward is a separate String. The two can hold
     * different text, and neither is derived from the other.
     */
    @Expose
    @SerializedName("InstallPoints")
    private Integer installPoints;
    @Expose
    @SerializedName("AppPackageName")
    private String appPackageName;
    @Expose
    @SerializedName("UsersInstalled")
    private Integer usersInstalled;
    @Expose
    @SerializedName("AppDesc")
    private String appDesc;
    @Expose
    @SerializedName("DisplayReward")
    private String displayReward;
    /**
     * getSR/setSR and getsR/setsR read and write this same field. Either pair can be used, and
     * each sees the other's changes.
     */
    @Expose
    @SerializedName("SR")
    private Integer sR;
    private String offertype;

    /**
     * Same value as getsR below; both getters return this one field.
     */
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

    public String getAppbannerUrl() {
        return appbannerUrl;
    }

    public void setAppbannerUrl(String appbannerUrl) {
        this.appbannerUrl = appbannerUrl;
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

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getDisplayReward() {
        return displayReward;
    }

    public void setDisplayReward(String displayReward) {
        this.displayReward = displayReward;
    }

    public Integer getsR() {
        return sR;
    }

    public void setsR(Integer sR) {
        this.sR = sR;
    }

    public String getOffertype() {
        return offertype;
    }

    public void setOffertype(String offertype) {
        this.offertype = offertype;
    }



}
