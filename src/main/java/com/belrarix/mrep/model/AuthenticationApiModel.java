/*
 * Groups the request and response shapes for a startup validation step: StartupValidationData
 * collects device, user, company, territory, mobile and password strings through setters, and
 * StartupValidationResponse holds a company id, logo and service URLs, an SSL hash string and a
 * nested ResponseData. None of the classes check or transform what they hold.
 */
package com.belrarix.mrep.model;

public class AuthenticationApiModel {

    public static class StartupValidationData {

        private String CompanyCode;
        /**
         * All six share one declaration, so each is a String and starts null.
         */
        private String DeviceId, MobileNumber, NewPassword, Password, TerritoryCode, UserId;

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public String getNewPassword() {
            return NewPassword;
        }

        public String getPassword() {
            return Password;
        }

        public String getTerritoryCode() {
            return TerritoryCode;
        }

        public String getUserId() {
            return UserId;
        }

        public void setCompanyCode(String companyCode) {
            CompanyCode = companyCode;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public void setNewPassword(String newPassword) {
            NewPassword = newPassword;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public void setTerritoryCode(String territoryCode) {
            TerritoryCode = territoryCode;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }

    /**
     * Only Response and SslHash have setters; CompanyId, LogoUrl and ServiceUrl can be read but
     * not set through this class.
     */
    public static class StartupValidationResponse {
        private int CompanyId;
        private String LogoUrl;
        private ResponseData Response;
        private String ServiceUrl;

        private String SslHash;


        public int getCompanyId() {
            return CompanyId;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public ResponseData getResponse() {
            return Response;
        }

        public String getServiceUrl() {
            return ServiceUrl;
        }

        public String getSslHash() {
            return SslHash;
        }

        public void setResponse(ResponseData response) {
            Response = response;
        }

        public void setSslHash(String sslHash) {
            SslHash = sslHash;
        }
    }

    /**
     * Getters only, so Message and TakenTime stay null unless filled from outside this class.
     */
    public static class ResponseData {
        private String Message;
        private String TakenTime;

        public String getMessage() {
            return Message;
        }

        public String getTakenTime() {
            return TakenTime;
        }
    }
}
