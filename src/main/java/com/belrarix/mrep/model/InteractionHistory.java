/*
 * Records one interaction as three strings: an unparsed date-time, an event type and a focus
 * product. It is Serializable without a declared serialVersionUID, so adding or renaming fields
 * changes the computed version, and older serialized copies can then no longer be read.
 */
package com.belrarix.mrep.model;

import java.io.Serializable;

public class InteractionHistory implements Serializable {
    private String dateTime, eventType, focusProduct;

    public String getDateTime() {
        return dateTime;
    }

    public String getEventType() {
        return eventType;
    }

    public String getFocusProduct() {
        return focusProduct;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFocusProduct(String focusProduct) {
        this.focusProduct = focusProduct;
    }
}
