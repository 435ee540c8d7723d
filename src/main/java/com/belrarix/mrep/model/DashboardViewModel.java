/*
 * Holds dashboard call, slide, Eda and sales figures in plain fields, each with a getter and a
 * setter and no annotations, parsing or computation. Every value is therefore whatever the last
 * setter stored, or 0, 0.0 or null if none ran. Its names follow DashboardData.Data, but its sale
 * and target totals are int where that class uses long or Long. It has no Goly, Golm, Mtd, Itd or
 * I-prefixed figures.
 */
package com.belrarix.mrep.model;

public class DashboardViewModel {
    private int mTotalUnPlannedCallsDone;

    private int mTotalPlannedCalls;

    private int AverageCallsPerDay;

    private int mAverageSecondsPerEda;

    private int mTotalViewedEdas;

    private String mContactPoint;

    /**
     * The string time forms sit beside the int-second fields, and the class does not keep them in
     * step. Setting one leaves its counterpart as it was.
     */
    private String mAverageTimePerCall;

    private int mTotalPlannedCallsDone;

    private int mAverageSecondsPerCall;

    /**
     * int, while DashboardData.Data.getTargetOfTheMonth() returns long, so copying it needs an
     * explicit (int) cast. That cast wraps large totals: 3000000000L becomes -1294967296.
     */
    private int mTargetOfTheMonth;

    private int mTotalCallsDone;

    private String mAverageTimePerSlide;

    private int mAverageSecondsPerSlide;

    /**
     * Double, so an achievement such as 92.5 is kept exactly; when never set it reads 0.0.
     */
    private double mTargetAchievement;

    private String mAverageTimePerEda;

    private int mTotalViewedSlides;

    /**
     * int, where the api model has a boxed Long. Copying with intValue() throws
     * NullPointerException when that Long is null, so the null case must be handled before calling
     * setSaleOfTheMonth.
     */
    private int mSaleOfTheMonth;

    public int getAverageCallsPerDay() {
        return this.AverageCallsPerDay;
    }

    public int getAverageSecondsPerCall() {
        return this.mAverageSecondsPerCall;
    }

    public int getAverageSecondsPerEda() {
        return this.mAverageSecondsPerEda;
    }

    public int getAverageSecondsPerSlide() {
        return this.mAverageSecondsPerSlide;
    }

    public String getAverageTimePerCall() {
        return this.mAverageTimePerCall;
    }

    public String getAverageTimePerEda() {
        return this.mAverageTimePerEda;
    }

    public String getAverageTimePerSlide() {
        return this.mAverageTimePerSlide;
    }

    public String getContactPoint() {
        return this.mContactPoint;
    }

    public int getSaleOfTheMonth() {
        return this.mSaleOfTheMonth;
    }

    public double getTargetAchievement() {
        return this.mTargetAchievement;
    }

    public int getTargetOfTheMonth() {
        return this.mTargetOfTheMonth;
    }

    public int getTotalCallsDone() {
        return this.mTotalCallsDone;
    }

    public int getTotalPlannedCalls() {
        return this.mTotalPlannedCalls;
    }

    public int getTotalPlannedCallsDone() {
        return this.mTotalPlannedCallsDone;
    }

    public int getTotalUnPlannedCallsDone() {
        return this.mTotalUnPlannedCallsDone;
    }

    public int getTotalViewedEdas() {
        return this.mTotalViewedEdas;
    }

    public int getTotalViewedSlides() {
        return this.mTotalViewedSlides;
    }

    public void setAverageCallsPerDay(int AverageCallsPerDay) {
        this.AverageCallsPerDay = AverageCallsPerDay;
    }

    public void setAverageSecondsPerCall(int mAverageSecondsPerCall) {
        this.mAverageSecondsPerCall = mAverageSecondsPerCall;
    }

    public void setAverageSecondsPerEda(int mAverageSecondsPerEda) {
        this.mAverageSecondsPerEda = mAverageSecondsPerEda;
    }

    public void setAverageSecondsPerSlide(int mAverageSecondsPerSlide) {
        this.mAverageSecondsPerSlide = mAverageSecondsPerSlide;
    }

    public void setAverageTimePerCall(String mAverageTimePerCall) {
        this.mAverageTimePerCall = mAverageTimePerCall;
    }

    public void setAverageTimePerEda(String mAverageTimePerEda) {
        this.mAverageTimePerEda = mAverageTimePerEda;
    }

    public void setAverageTimePerSlide(String mAverageTimePerSlide) {
        this.mAverageTimePerSlide = mAverageTimePerSlide;
    }

    public void setContactPoint(String mContactPoint) {
        this.mContactPoint = mContactPoint;
    }

    /**
     * Stores the int exactly as passed. Any narrowing from the api model's Long has already
     * happened in the caller.
     */
    public void setSaleOfTheMonth(int mSaleOfTheMonth) {
        this.mSaleOfTheMonth = mSaleOfTheMonth;
    }

    public void setTargetAchievement(double mTargetAchievement) {
        this.mTargetAchievement = mTargetAchievement;
    }

    public void setTargetOfTheMonth(int mTargetOfTheMonth) {
        this.mTargetOfTheMonth = mTargetOfTheMonth;
    }

    public void setTotalCallsDone(int mTotalCallsDone) {
        this.mTotalCallsDone = mTotalCallsDone;
    }

    public void setTotalPlannedCalls(int mTotalPlannedCalls) {
        this.mTotalPlannedCalls = mTotalPlannedCalls;
    }

    public void setTotalPlannedCallsDone(int mTotalPlannedCallsDone) {
        this.mTotalPlannedCallsDone = mTotalPlannedCallsDone;
    }

    public void setTotalUnPlannedCallsDone(int mTotalUnPlannedCallsDone) {
        this.mTotalUnPlannedCallsDone = mTotalUnPlannedCallsDone;
    }

    public void setTotalViewedEdas(int mTotalViewedEdas) {
        this.mTotalViewedEdas = mTotalViewedEdas;
    }

    public void setTotalViewedSlides(int mTotalViewedSlides) {
        this.mTotalViewedSlides = mTotalViewedSlides;
    }
}
