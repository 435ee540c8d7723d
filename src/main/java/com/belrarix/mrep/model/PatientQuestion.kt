package com.belrarix.mrep.model

/**
 * One answered camp question of a logged patient. patientId is the answer thread the patient's
 * answers were saved under (one thread per patient of an event).
 */
data class PatientQuestion(
    val patientId: Int?,
    val answerText: String?,
    val answer: String?,
    val questionId: Int?,
    val visibleIndex: Int?,
    val urduDescription: String?,
    val description: String?,
    val placeholder: String?,
    val questionTypeName: String?,
    val campType: Int?,
    val showInList: Boolean?,
    val label: String?,
    val questionType: String?
)
