/*
 * Pairs an area string with an int percentage; nothing bounds the percentage to the range 0 to
 * 100.
 */
package com.belrarix.mrep.model;

public class ViewEditArea {
    String area;
    int percentage;

    public String getArea() {
        return area;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
