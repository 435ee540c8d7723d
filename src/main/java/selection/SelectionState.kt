package selection

import com.belrarix.mrep.model.SingleItem

/**
 * The employees picked in EmployeeDownHierarchy (all picked, the leaf ones, their parents), or a
 * filter screen's own pair of lists kept between visits (first and third).
 */
class SelectionState(
    val representatives: ArrayList<SingleItem>?,
    val leaves: ArrayList<SingleItem>?,
    val selectedRepresentatives: ArrayList<SingleItem>?
)
