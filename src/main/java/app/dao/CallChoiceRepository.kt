/*
 * Replaces stored doctor call choices: saveCallChoices clears through the subclass first, then
 * returns the sum of the values insertCallChoices returns.
 */
package app.dao

import com.belrarix.mrep.model.PromotionalContentsApiModel.DoctorCallChoice

abstract class CallChoiceRepository {

    open fun saveCallChoices(listChoices: List<DoctorCallChoice>) : Long {
        clearCallChoices()
        return insertCallChoices(listChoices).sum()
    }

    abstract fun insertCallChoices(listChoices: List<DoctorCallChoice>) : List<Long>
    abstract fun clearCallChoices()

}
