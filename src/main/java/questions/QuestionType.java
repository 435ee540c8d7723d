package questions;

/**
 * The five kinds of questionnaire task question. Their names are also the type strings sent with a
 * task and read back when it is answered.
 */
public enum QuestionType {
    MULTIPLE_CHOICE_MULTIPLE_SELECTION,
    MULTIPLE_CHOICE_SINGLE_SELECTION,
    OPEN_ENDED_QUESTION_TEXT,
    OPEN_ENDED_QUESTION_LIST,
    NUMERIC_SCALE_RESPONSE
}
