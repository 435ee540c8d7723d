/*
 * Supplies option lists as SingleItem values: OPD types read through LookupDao, and a fixed run of
 * counts from one to ten. The id and title fields of OPDData itself are not touched by either
 * static method.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.database.LookupDao;

import java.util.ArrayList;
import java.util.List;

public class OPDData {

    private int id;
    private String title;


    public OPDData(int id, String title) {
        this.id = id;
        this.title = title;
    }


    /**
     * Each call creates a new LookupDao and returns whatever getOpdTypes reads.
     */
    public static List<SingleItem> generateData() {

        return new LookupDao().getOpdTypes();

    }
    /**
     * Builds a new list on each call, with ids 1 to 10 and the matching digits as text; for
     * example, id 3 has the title "3".
     */
    public static List<SingleItem> generateNumberData() {

        List<SingleItem> items=new ArrayList<>();
        items.add(new SingleItem(1, "1"));
        items.add(new SingleItem(2, "2"));
        items.add(new SingleItem(3, "3"));
        items.add(new SingleItem(4, "4"));
        items.add(new SingleItem(5, "5"));
        items.add(new SingleItem(6, "6"));
        items.add(new SingleItem(7, "7"));
        items.add(new SingleItem(8, "8"));
        items.add(new SingleItem(9, "9"));
        items.add(new SingleItem(10, "10"));

        return items;

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
