/*
 * Holds a list of questions, each with an id, a statement, a type, a validity window and an
 * optional list of choices, plus a status ResponseBean. Choices are nested inside each question,
 * so a caller reads a question and then its own ChoicesBean list.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Questions {

    private List<DataBean> Data;
    private ResponseBean Response;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Nothing here ties QuestionType to Choices, so a question may have a type that expects
     * choices and still have a null or empty list.
     */
    public static class DataBean {
        private int QuestionId;
        private String QuestionStatement;
        private String QuestionType;
        /**
         * ValidFrom and ValidUpto are plain strings. Any check of whether a question is currently
         * valid must parse them elsewhere.
         */
        private String ValidFrom;
        private String ValidUpto;
        /**
         * Stays null until it is set. Callers should treat null and an empty list the same way
         * before iterating.
         */
        private List<ChoicesBean> Choices;


       /**
        * ChoiceId is a primitive int, so a choice whose id was never set reads as 0.
        */
       public static class ChoicesBean {
            private int ChoiceId;
            private String ChoiceText;

            public int getChoiceId() {
                return ChoiceId;
            }

            public void setChoiceId(int choiceId) {
                ChoiceId = choiceId;
            }

            public String getChoiceText() {
                return ChoiceText;
            }

            public void setChoiceText(String choiceText) {
                ChoiceText = choiceText;
            }
        }

        public int getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(int questionId) {
            QuestionId = questionId;
        }

        public String getQuestionStatement() {
            return QuestionStatement;
        }

        public void setQuestionStatement(String questionStatement) {
            QuestionStatement = questionStatement;
        }

        public String getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(String questionType) {
            QuestionType = questionType;
        }

        public String getValidFrom() {
            return ValidFrom;
        }

        public void setValidFrom(String validFrom) {
            ValidFrom = validFrom;
        }

        public String getValidUpto() {
            return ValidUpto;
        }

        public void setValidUpto(String validUpto) {
            ValidUpto = validUpto;
        }

        /**
         * Returns the stored list itself, so changes made by a caller change this question's
         * choices.
         */
        public List<ChoicesBean> getChoices() {
            return Choices;
        }

        public void setChoices(List<ChoicesBean> choices) {
            Choices = choices;
        }
    }

    /**
     * Same shape as the ResponseBean in Persons and RequestType, kept as a separate nested class.
     */
    public static class ResponseBean {

        private String ErrorDetail;
        private String Message;

        public String getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(String ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
