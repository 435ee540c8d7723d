/*
 * Converts decimal degrees into EXIF GPS rational text and gives the hemisphere letter for a
 * signed coordinate.
 */
package com.belrarix.mrep.util;

public class GpsFormatter {
    //conversion utils
    private static StringBuilder exifBuilder = new StringBuilder(20);

    public static final String toExifRational(double coord) {
        // The sign is dropped here and carried by latitudeRef or longitudeRef; e.g. 12.5078125
        // gives 12 degrees, then 30.46875 minutes truncated to 30, then 28.125 seconds scaled to
        // 28125, so "12/1,30/1,28125/1000," with a trailing comma.
        coord = Math.abs(coord);

        final int degree = (int) coord;
        coord = coord * 60 - degree * 60.0;
        final int minute = (int) coord;
        coord = (coord * 60 - minute * 60.0) * 1000;
        final int second = (int) (coord);

        exifBuilder.setLength(0);
        exifBuilder.append(degree).append("/1,");
        exifBuilder.append(minute).append("/1,");
        exifBuilder.append(second).append("/1000,");

        return exifBuilder.toString();
    }

    public static String latitudeRef(double coord) {
        return coord < 0 ? "S" : "N";
    }

    public static String longitudeRef(double coord) {
        return coord < 0 ? "W" : "E";
    }
}
