/*
 * Builds the login request for Gson. The SerializedName annotations map fields to keys such as
 * username, device_id, app_version and territory_code, while password and UserType keep their
 * field names as keys. grant_type always carries the literal password, since no accessor changes
 * it. UserType starts as DEFAULT but can be overridden through setUserType.
 */
package com.belrarix.mrep.serialize;

import com.google.gson.annotations.SerializedName;

public class Authenticate{

    @SerializedName("username")
    private String userName;

    private String password;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("app_version")
    private String AppVersion;

    @SerializedName("version")
    private String version;

    @SerializedName("device_detail")
    private String DeviceDetail;

    @SerializedName("grant_type")
    private String grantType = "password";

    private String UserType ="DEFAULT";

    @SerializedName("territory_code")
    private String tCode;

    /**
     * Field initializers run under either constructor, so grantType and UserType are set even on
     * an empty instance. The three-argument form fills only the credentials and device id, leaving
     * the version details and territory code null.
     */
    public Authenticate(){};
    public Authenticate(String userName, String password, String deviceId) {
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;

    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getDeviceDetail() {
        return DeviceDetail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVersion() {
        return version;
    }

    public String gettCode() {
        return tCode;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void settCode(String tCode) {
        this.tCode = tCode;
    }
}
