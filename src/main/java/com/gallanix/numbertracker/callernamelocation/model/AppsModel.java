package com.gallanix.numbertracker.callernamelocation.model;

/**
 * One app of the more-apps list: its name, store link and logo address.
 */
public class AppsModel {
    private String appname;
    private String applink;
    private String logo;

    public AppsModel(String appname, String applink, String logo) {
        this.appname = appname;
        this.applink = applink;
        this.logo = logo;
    }

    public String getAppname() {
        return appname;
    }

    public String getApplink() {
        return applink;
    }

    public String getLogo() {
        return logo;
    }
}
