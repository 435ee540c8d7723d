/*
 * Holds one location record as nullable fields with null defaults: ids, a patientsCount, and an
 * opening and a closing string for each weekday from Monday to Sunday, so any subset can be built
 * and the rest stays null.
 */
package app.entity

data class DoctorLocationsEntity(
    val locationId: Int? = null,
    val referenceId: String? = null,
    val patientsCount: Int? = null,
    val practicePlaceId: Int? = null,
    val monOpening: String? = null,
    val monClosing: String? = null,
    val tueOpening: String? = null,
    val tueClosing: String? = null,
    val wedOpening: String? = null,
    val wedClosing: String? = null,
    val thuOpening: String? = null,
    val thuClosing: String? = null,
    val friOpening: String? = null,
    val friClosing: String? = null,
    val satOpening: String? = null,
    val satClosing: String? = null,
    val sunOpening: String? = null,
    val sunClosing: String? = null
)
