/*
 * Chemist list adapter whose selection callback ignores the selected chemist.
 */
package com.belrarix.mrep.screens.fragments

import com.belrarix.mrep.model.ChemistModel

import app.list.ChemistListAdapter

class ChemistsListAdapter : ChemistListAdapter() {
    override fun onChemistSelected(model: ChemistModel?) {

    }
}
