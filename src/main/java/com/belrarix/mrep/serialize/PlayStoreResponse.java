/*
 * Holds app listing details as plain strings plus one boolean flag, with getters and setters that
 * store and return values unchanged.
 */
package com.belrarix.mrep.serialize;

public class PlayStoreResponse {

    private String app_name;
    private String author;
    private String last_version_description;
    private String locale;
    private String package_name;
    /**
     * Both date fields are kept exactly as received. Nothing here parses either one or keeps them
     * in step.
     */
    private String publish_date;
    private String publish_date_formated;
    /**
     * A primitive boolean, so it reads false when never set. An unset value cannot be told apart
     * from an explicit false.
     */
    private boolean status;
    private String version;

    public String getApp_name() {
        return app_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getLast_version_description() {
        return last_version_description;
    }

    public String getLocale() {
        return locale;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getPublish_date_formated() {
        return publish_date_formated;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean.
     */
    public boolean isStatus() {
        return status;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLast_version_description(String last_version_description) {
        this.last_version_description = last_version_description;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setPublish_date_formated(String publish_date_formated) {
        this.publish_date_formated = publish_date_formated;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
