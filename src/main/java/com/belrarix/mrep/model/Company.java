/*
 * Holds company settings (id, name and three int counters) and provides a static step that may
 * rewrite the shared ServerUrls.baseUrl according to AppSettings.getCompanyId(). Because
 * updateBaseUrl reads the stored company id, it only picks the right address after that id is set.
 */
package com.belrarix.mrep.model;

import android.text.TextUtils;

import com.belrarix.mrep.util.AppSettings;

import network.ServerUrls;

public class Company {

    private String CompanyId;
    private String CompanyName;
    private int ExpiryDays, GrowthPercentage, IntimationDays;

    // Moves known companies from their legacy base URL to the current service host
    public static void updateBaseUrl() {
        // Returns early once the base URL already names the service host, so a second call after a
        // move changes nothing.
        if (ServerUrls.baseUrl.contains("https://www.service-host.example"))
            return;

        String newUrl = null;

        switch (AppSettings.getCompanyId()) {
            case 1:
                newUrl = "https://www.service-host.example/mrep/apis/client1/api/";
                break;
            // Companies 3 and 9 move only from one exact address; any other base URL is left
            // alone. Their new host lacks the service-host string, so a later call gets past the
            // early return, but the equals check then fails and nothing changes.
            case 3:
                if (TextUtils.equals(ServerUrls.baseUrl, "http://203.0.113.10/mrep/apis/pak/api/"))
                    newUrl = "https://backup-host.example/apis/pak/api/";
                break;
            case 6:
                newUrl = "https://www.service-host.example/mrep/apis/client6/api/";
                break;
            case 4:
                newUrl = "https://www.service-host.example/mrep/apis/client4/api/";
                break;
            case 8:
                newUrl = "https://www.service-host.example/mrep/apis/client8/api/";
                break;
            case 9:
                if (TextUtils.equals(ServerUrls.baseUrl, "http://203.0.113.10/mrep/apis/afg/api/"))
                    newUrl = "https://backup-host.example/apis/afg/api/";
                break;
        }

        // Ids without a case leave newUrl null, and isEmpty(null) is true, so the URL is kept. For
        // id 6, newUrl becomes the client6 address and is stored.
        if (!TextUtils.isEmpty(newUrl))
            ServerUrls.setBaseUrl(newUrl);
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public int getExpiryDays() {
        return ExpiryDays;
    }

    public int getGrowthPercentage() {
        return GrowthPercentage;
    }

    public int getIntimationDays() {
        return IntimationDays;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setExpiryDays(int expiryDays) {
        ExpiryDays = expiryDays;
    }

    public void setGrowthPercentage(int growthPercentage) {
        GrowthPercentage = growthPercentage;
    }

    public void setIntimationDays(int intimationDays) {
        IntimationDays = intimationDays;
    }
}
