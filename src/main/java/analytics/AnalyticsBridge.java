/*
 * Wraps a measurement API object and forwards each public call to one of its methods with the
 * caller's arguments unchanged; setUserProperty adds true as a fourth argument.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h_2;

import z8.l_2;

public class AnalyticsBridge {
    private final h_2 measurementApi;

    public AnalyticsBridge(h_2 measurementAPI) {
        this.measurementApi = measurementAPI;
    }

    public void setUserProperty(String event, String key, Object value) {
        measurementApi.r(event, key, value, true);
    }

    public void logEvent(String event, String key, Bundle value) {
        measurementApi.p(event, key, value);
    }

    public void addListener(AnalyticsListener list) {
        measurementApi.s(list);
    }

    public final void setMeasurementEnabled(boolean flag) {
        measurementApi.t(flag);
    }

    /**
     * Declares no members of its own; an AnalyticsListener is accepted by addListener and handed
     * straight to s().
     */
    public interface AnalyticsListener extends l_2 { }
}
