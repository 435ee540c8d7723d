/*
 * In-place list helpers: one removes duplicate SingleItem entries, the other sorts TownsItem
 * entries by ascending selection index.
 */
package com.belrarix.mrep.util;

import com.belrarix.mrep.deserialize.TownsItem;
import com.belrarix.mrep.model.SingleItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TownsListUtils {
    public static void removeDuplicates(List<SingleItem> list) {
        if (list == null) return;
        // Duplicates are judged by SingleItem's equals and hashCode, and HashSet keeps no order,
        // so the surviving items come back in arbitrary order.
        Set<SingleItem> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    private static int compareBySelectionIndex(TownsItem a, TownsItem b) {
        return Integer.compare(a.getSelectionIndex(), b.getSelectionIndex());
    }

    public static void sortBySelectionIndex(List<TownsItem> list) {
        Collections.sort(list, TownsListUtils::compareBySelectionIndex);
    }


}
