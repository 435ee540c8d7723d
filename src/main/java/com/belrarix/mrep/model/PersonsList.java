package com.belrarix.mrep.model;

import java.util.List;

/**
 * The accompanying persons picked on a camp call, kept as an object preference under the event key
 * + "P" so a continued log shows them again: their names and, in the same order, their reference
 * ids.
 */
public class PersonsList {

    private List<String> list;
    private List<String> selectedPersonsIdList;

    public PersonsList(List<String> list, List<String> selectedPersonsIdList) {
        this.list = list;
        this.selectedPersonsIdList = selectedPersonsIdList;
    }

    public List<String> getList() {
        return list;
    }

    public List<String> getSelectedPersonsIdList() {
        return selectedPersonsIdList;
    }
}
