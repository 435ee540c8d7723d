/*
 * Holds a town id together with a selection index; both ints stay 0 until their setters are
 * called.
 */
package com.belrarix.mrep.serialize;

public class Town {

    public int getSelectionIndex() {
        return SelectionIndex;
    }

    private int SelectionIndex;
    private int TownId;

    public int getTownId() {
        return TownId;
    }

    public void setSelectionIndex(int selectionIndex) {
        SelectionIndex = selectionIndex;
    }

    public void setTownId(int townId) {
        TownId = townId;
    }
}
