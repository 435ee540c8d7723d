package com.belrarix.mrep.model

/**
 * A camp question (QuestionsData) with the answer stored for one event (CampChoices), as read by
 * CampChoiceDao.getPatientQuestions.
 */
data class PatientQuestion(
    var tId: Int? = null,
    var answerText: String? = null,
    var answer: String? = null,
    var questionId: Int? = null,
    var visibleIndex: Int? = null,
    var urduDescription: String? = null,
    var description: String? = null,
    var placeHolder: String? = null,
    var questionTypeName: String? = null,
    var campType: Int? = null,
    var showInList: Boolean? = null,
    var label: String? = null,
    var questionType: String? = null
)
