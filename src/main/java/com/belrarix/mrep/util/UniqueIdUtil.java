/*
 * Creates random upper-case UUID strings, optionally repeating until the value is not yet used in
 * a given table column.
 */
package com.belrarix.mrep.util;

import com.belrarix.mrep.database.AppDb;

import java.util.UUID;

public class UniqueIdUtil {

    public static String generateUniqueId(String tableName, String columnName) {
        String id = newUuid();
        // Asks the database whether the new id already appears in the column; each retry makes a
        // fresh query.
        if (AppDb.getInstance().getWorkPlanDao().isValueUnused(tableName, columnName, id)) {
            return id;
        } else {
            // Recurses with a new random UUID until the id is unused, so each collision adds one
            // call depth.
            return generateUniqueId(tableName, columnName);
        }
    }

    public static String newUuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}
