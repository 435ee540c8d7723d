/*
 * Collects a filled-in questionnaire as five lists, one per question kind, each holding an answer
 * type defined inside this class: numeric scale, multiple selection, open-ended list, open-ended
 * text and single selection. The outer class only stores and returns the lists and does no
 * parcelling or checking, so any list stays null until its setter is called. The answer types are
 * inner, non-static classes, so each one must be created through an existing response object, for
 * example response.new NumericResponse().
 */
package com.belrarix.mrep.model;

import java.util.List;

public class ModelQuestionnaireTaskResponse {
    /**
     * Lists are kept by reference: setters store the caller's list and getters return that same
     * list, so a change made on either side shows up on the other.
     */
    private List<MultipleSelectionResponse> multipleSelectionResponseList;
    private List<NumericResponse> numericResponseList;
    private List<OpenEndedQuestionList> openEndedQuestionLists;
    private List<OpenEndedQuestionText> openEndedQuestionTextList;
    private List<SingleSelectionResponse> singleSelectionResponseList;

    public List<MultipleSelectionResponse> getMultipleSelectionResponseList() {
        return multipleSelectionResponseList;
    }

    public List<NumericResponse> getNumericResponseList() {
        return numericResponseList;
    }

    public List<OpenEndedQuestionList> getOpenEndedQuestionLists() {
        return openEndedQuestionLists;
    }

    public List<OpenEndedQuestionText> getOpenEndedQuestionTextList() {
        return openEndedQuestionTextList;
    }

    public List<SingleSelectionResponse> getSingleSelectionResponseList() {
        return singleSelectionResponseList;
    }

    public void setMultipleSelectionResponseList(List<MultipleSelectionResponse> multipleSelectionResponseList) {
        this.multipleSelectionResponseList = multipleSelectionResponseList;
    }

    public void setNumericResponseList(List<NumericResponse> numericResponseList) {
        this.numericResponseList = numericResponseList;
    }

    public void setOpenEndedQuestionLists(List<OpenEndedQuestionList> openEndedQuestionLists) {
        this.openEndedQuestionLists = openEndedQuestionLists;
    }

    public void setOpenEndedQuestionTextList(List<OpenEndedQuestionText> openEndedQuestionTextList) {
        this.openEndedQuestionTextList = openEndedQuestionTextList;
    }

    public void setSingleSelectionResponseList(List<SingleSelectionResponse> singleSelectionResponseList) {
        this.singleSelectionResponseList = singleSelectionResponseList;
    }

    /**
     * Records a numeric answer made of the question, the two level labels and the chosen scale
     * value.
     */
    public class NumericResponse {
        String question;
        String minLevel;
        int scale;
        String maxLevel;

        /**
         * The parameter order differs from ModelNumericScale, which takes both level labels before
         * the scale; passing arguments in that order here would not compile, because scale is an
         * int placed between two strings.
         */
        public NumericResponse(String question, String minLevel, int scale, String maxLevel) {
            this.question = question;
            this.minLevel = minLevel;
            this.scale = scale;
            this.maxLevel = maxLevel;
        }

        /**
         * The no-argument constructors in these answer types leave every String field null and
         * scale at 0, for code that fills the fields through setters.
         */
        public NumericResponse() {

        }

        public String getMaxLevel() {
            return maxLevel;
        }

        public String getMinLevel() {
            return minLevel;
        }

        public String getQuestion() {
            return question;
        }

        public int getScale() {
            return scale;
        }

        public void setMaxLevel(String maxLevel) {
            this.maxLevel = maxLevel;
        }

        public void setMinLevel(String minLevel) {
            this.minLevel = minLevel;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }
    }

    /**
     * Holds the chosen options for a multiple-selection question as a list of strings, kept by
     * reference like the outer lists.
     */
    public class MultipleSelectionResponse {
        String question;
        List<String> list;

        public MultipleSelectionResponse(String question, List<String> list) {
            this.question = question;
            this.list = list;
        }

        public MultipleSelectionResponse() {

        }

        public List<String> getList() {
            return list;
        }

        public String getQuestion() {
            return question;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * Pairs an open-ended list question with its answer as one string.
     */
    public class OpenEndedQuestionList {
        String question;
        String answer;

        public OpenEndedQuestionList(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        public OpenEndedQuestionList() {

        }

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

    /**
     * Has the same shape as OpenEndedQuestionList and pairs an open-ended text question with a
     * single answer string.
     */
    public class OpenEndedQuestionText {
        String question;
        String answer;

        public OpenEndedQuestionText(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        public OpenEndedQuestionText() {

        }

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

    /**
     * Pairs a single-selection question with the one chosen option, stored as a string.
     */
    public class SingleSelectionResponse {
        String question;
        String answer;

        public SingleSelectionResponse(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        public SingleSelectionResponse() {

        }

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
}
