/*
 * Models an expense-grade reply: a grade id, a list of Grade limits, a list of EventDate entries,
 * a last visited town id and a Response block. Grade limits are not used raw. getMaxAllowed and
 * getMaxAllowedCalc subtract the consumption the server reported, then consult the shared
 * AmountTracker singleton, keyed by expense id, for a tracked quantity and amount, so their
 * results shift as that tracker changes. EventDate classifies a day by its face-to-face and
 * weekend flags.
 */
package com.belrarix.mrep.deserialize;

import android.text.TextUtils;

import com.belrarix.mrep.util.AmountTracker;

import org.joda.time.DateTime;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseExpenseGrades {

    private int GradeId;
    private List<Grade> Data;
    private com.belrarix.mrep.deserialize.Response Response;

    @SerializedName("EventDate")
    private List<EventDate> eventDate;
    private int LastVisitedTownId;

    public List<Grade> getData() {
        return Data;
    }

    public List<EventDate> getEventDate() {
        return eventDate;
    }

    public int getGradeId() {
        return GradeId;
    }

    public int getLastVisitedTownId() {
        return LastVisitedTownId;
    }

    public com.belrarix.mrep.deserialize.Response getResponse() {
        return Response;
    }

    public void setData(List<Grade> Data) {
        this.Data = Data;
    }

    public void setEventDate(List<EventDate> eventDate) {
        this.eventDate = eventDate;
    }

    public void setGradeId(int GradeId) {
        this.GradeId = GradeId;
    }

    public void setLastVisitedTownId(int LastVisitedTownId) {
        this.LastVisitedTownId = LastVisitedTownId;
    }

    public void setResponse(Response Response) {
        this.Response = Response;
    }

    /**
     * Holds one day's event facts. The flags default to false, so a day missing HasFaceToFace
     * counts as having no face-to-face meeting.
     */
    public static class EventDate {
        private String EventType;
        private String MeetingDate;
        private boolean HasFaceToFace;
        private boolean IsWeekend;

        private DateTime dateTime;

        public int getType() {
            return getType(this);
        }

        /**
         * With HasFaceToFace false and IsWeekend true the result is 2, because the face-to-face
         * check runs first; only a face-to-face weekend day gives 1. A null argument throws
         * NullPointerException.
         */
        public static int getType(EventDate eventDate) {
            // 2 = no face-to-face meeting; 1 = weekend; 0 = otherwise
            if (!eventDate.hasFaceToFace()) {
                return 2;
            } else if (eventDate.isWeekend()) {
                return 1;
            } else {
                return 0;
            }
        }

        public String getEventType() {
            return EventType;
        }

        public String getMeetingDate() {
            return MeetingDate;
        }

        public boolean hasFaceToFace() {
            return HasFaceToFace;
        }

        public boolean isWeekend() {
            return IsWeekend;
        }

        public void setEventType(String EventType) {
            this.EventType = EventType;
        }

        public void setHasFaceToFace(boolean HasFaceToFace) {
            this.HasFaceToFace = HasFaceToFace;
        }

        public void setMeetingDate(String MeetingDate) {
            this.MeetingDate = MeetingDate;
        }
    }

    /**
     * Holds the limit for one expense. AllowanceType decides how consumption is counted: "Fixed"
     * uses ConsumedUnits, and any other value, including null, uses ConsumedAmount.
     */
    public static class Grade {
        public static final String TYPE_VARIABLE = "Variable";
        public static final String TYPE_FIXED = "Fixed";
        public static final String CRITERIA_DAY ="Day";
        public static final String CRITERIA_MONTH ="Month";

        private String Name;
        private int ExpenseCode;
        private int ExpenseId;
        private String AllowanceType;
        /**
         * Boxed, so a missing "ExpenseType" stays null in the field; getExpenseType folds that
         * null to 0.
         */
        private Integer ExpenseType;
        private double AllowanceValuePerUnit;
        private double NoFTFMaxAllowed;
        private double WeekEndMaxAllowed;
        private double MaxAllowed;
        private String MeasurementUnit;
        private String MaxLimitCriteria;
        private double ConsumedUnits;
        private double ConsumedAmount;

        /**
         * A null AllowanceType matches neither type, since TextUtils.equals treats null as equal
         * only to null, so such a grade is invalid. Because getMaxAllowed reads the tracker,
         * validity can change at run time. A fixed grade with MaxAllowed 10, ConsumedUnits 4, no
         * tracked quantity and a tracked amount of 6 gives 10 - 4 - 6 = 0 and fails.
         */
        public static boolean isValidGrade(Grade expenseGrade) {
            return expenseGrade != null && (validateFixedExpense(expenseGrade) || validateVariableExpense(expenseGrade));
        }

        private static boolean validateVariableExpense(Grade expenseGrade) {
            return haveVariableExpense(expenseGrade) && expenseGrade.getMaxAllowed() > 0;
        }

        private static boolean validateFixedExpense(Grade expenseGrade) {
            return haveFixedExpense(expenseGrade) && expenseGrade.getAllowanceValuePerUnit() > 0 && expenseGrade.getMaxAllowed() > 0;
        }

        private static boolean haveVariableExpense(Grade expenseGrade) {
            return TextUtils.equals(expenseGrade.getAllowanceType(), TYPE_VARIABLE);
        }

        private static boolean haveFixedExpense(Grade expenseGrade) {
            return TextUtils.equals(expenseGrade.getAllowanceType(), TYPE_FIXED);
        }

        /**
         * Uses the raw NoFTFMaxAllowed from the server, not a tracker-adjusted value. An empty
         * list gives false; a null list or a null element throws NullPointerException.
         */
        public static boolean haveAnyNoFTFExpense(List<Grade> grades) {
            for (Grade expenseGrade : grades) {
                if (haveNoFTFExpense(expenseGrade))
                    return true;
            }
            return false;
        }

        /**
         * Returns the first matching grade in list order, or null when none matches.
         */
        public static Grade haveAnyNoFTFExpenseGrade(List<Grade> grades) {
            for (Grade expenseGrade : grades) {
                if (haveNoFTFExpense(expenseGrade))
                    return expenseGrade;
            }
            return null;
        }

        private static boolean haveNoFTFExpense(Grade expenseGrade) {
            return expenseGrade.getNoFTFMaxAllowed() > 0;
        }

        /**
         * Runs the same scan as the no-face-to-face helpers, but on WeekEndMaxAllowed, and stops
         * at the first grade above 0.
         */
        public static boolean haveAnyWeekendExpense(List<Grade> grades) {
            for (Grade expenseGrade : grades) {
                if (haveWeekendExpense(expenseGrade))
                    return true;
            }
            return false;
        }

        public static Grade haveAnyWeekendExpenseGrade(List<Grade> grades) {
            for (Grade expenseGrade : grades) {
                if (haveWeekendExpense(expenseGrade))
                    return expenseGrade;
            }
            return null;
        }

        private static boolean haveWeekendExpense(Grade expenseGrade) {
            return expenseGrade.getWeekEndMaxAllowed() > 0;
        }

        public String getName() {
            return Name;
        }

        public int getExpenseCode() {
            return ExpenseCode;
        }

        public int getExpenseId() {
            return ExpenseId;
        }

        public String getAllowanceType() {
            return AllowanceType;
        }

        public double getAllowanceValuePerUnit() {
            return AllowanceValuePerUnit;
        }

        public int getExpenseType() {
            return ExpenseType != null ? ExpenseType : 0;
        }

        public double getNoFTFMaxAllowed() {
            return NoFTFMaxAllowed;
        }

        public double getWeekEndMaxAllowed() {
            return WeekEndMaxAllowed;
        }

        /**
         * Starts from getMaxAllowedCalc and subtracts the tracker amount for this expense id.
         * getAllConsumedUnits and getAllConsumedAmount both read that same tracker amount, so both
         * branches subtract the same figure. For example, a variable grade with MaxAllowed 100,
         * ConsumedAmount 30, tracked quantity 50 and tracked amount 20 gives min(70, 50) - 20 =
         * 30.
         */
        public double getMaxAllowed() {
            return haveFixedExpense(this) ? getMaxAllowedCalc() - getAllConsumedUnits() : getMaxAllowedCalc() - getAllConsumedAmount();
        }

        /**
         * Returns the tracked quantity for this expense, capped at the remaining maximum
         * (MaxAllowed minus the consumed units or amount). When no quantity is tracked,
         * the remaining maximum is returned; it may be 0 or negative.
         */
        public Double getMaxAllowedCalc() {
            // The boxed Double is unboxed for the comparison, so a quantity of exactly 0 means
            // nothing is tracked. With a remainder of 70, a quantity of 90 gives 70 and a quantity
            // of 50 gives 50.
            Double quantity = AmountTracker.getInstance().getQuantity(getExpenseId());
            if (quantity == 0) {
                return remainingMax();
            }
            return remainingMax() < quantity ? remainingMax() : quantity;
        }

        /**
         * The server-side remainder only: MaxAllowed minus the consumption field chosen by
         * isFixedType, without consulting AmountTracker.
         */
        private Double remainingMax() {
            return MaxAllowed - (isFixedType() ? ConsumedUnits : ConsumedAmount);
        }

        public double getAllConsumedAmount() {
            return AmountTracker.getInstance().getAmount(ExpenseId);
        }

        public double getAllConsumedUnits() {
            return AmountTracker.getInstance().getAmount(ExpenseId);
        }

        /**
         * The raw server MaxAllowed, before any server or tracker consumption is subtracted.
         */
        public double getMaxAllowedOriginal() {
            return MaxAllowed;
        }

        public String getMeasurementUnit() {
            return MeasurementUnit;
        }

        public String getMaxLimitCriteria() {
            return MaxLimitCriteria;
        }

        public double getConsumedUnits() {
            return ConsumedUnits;
        }

        public double getConsumedAmount() {
            return ConsumedAmount;
        }

        public boolean isFixedType() {
            return TextUtils.equals(AllowanceType, TYPE_FIXED);
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setExpenseId(int ExpenseId) {
            this.ExpenseId = ExpenseId;
        }

        public void setAllowanceType(String AllowanceType) {
            this.AllowanceType = AllowanceType;
        }

        /**
         * Takes an int that is widened to double, so only whole numbers can be set this way; JSON
         * can still supply fractions.
         */
        public void setAllowanceValuePerUnit(int AllowanceValuePerUnit) {
            this.AllowanceValuePerUnit = AllowanceValuePerUnit;
        }

        public void setExpenseType(int ExpenseType) {
            this.ExpenseType = ExpenseType;
        }

        public void setMaxAllowed(int MaxAllowed) {
            this.MaxAllowed = MaxAllowed;
        }

        public void setMeasurementUnit(String MeasurementUnit) {
            this.MeasurementUnit = MeasurementUnit;
        }

        public void setMaxLimitCriteria(String MaxLimitCriteria) {
            this.MaxLimitCriteria = MaxLimitCriteria;
        }
    }
}
