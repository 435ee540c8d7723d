/*
 * Holds a doctor feedback form as two separate lists: single-choice questions, each paired with
 * one answer, and multiple-choice questions, each with a list of answers. Because the kinds live
 * in different lists, the order of questions across the two kinds is not recorded.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class DoctorFeedback {

    /**
     * Both lists are null until set, and the setters store the given list itself rather than a
     * copy.
     */
    private List< MultipleChoiceQuestion> multipleChoiceQuestionList;
    private List< SingleChoiceQuestion> singleChoiceQuestionList;

    public List<MultipleChoiceQuestion> getMultipleChoiceQuestionList() {
        return multipleChoiceQuestionList;
    }

    public List<SingleChoiceQuestion> getSingleChoiceQuestionList() {
        return singleChoiceQuestionList;
    }

    public void setMultipleChoiceQuestionList(List<MultipleChoiceQuestion> multipleChoiceQuestionList) {
        this.multipleChoiceQuestionList = multipleChoiceQuestionList;
    }

    public void setSingleChoiceQuestionList(List<SingleChoiceQuestion> singleChoiceQuestionList) {
        this.singleChoiceQuestionList = singleChoiceQuestionList;
    }

    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the accessors.
     */
    public static class SingleChoiceQuestion {
        String question;
        String answer;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    public static class MultipleChoiceQuestion {
        String question;
        /**
         * Null until set, not an empty list, so a question with no recorded answers needs a null
         * check.
         */
        List<String> answersList;

        public List<String> getAnswersList() {
            return answersList;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswersList(List<String> answersList) {
            this.answersList = answersList;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

}
