/*
 * Describes the JSON bodies of three dashboard responses as Gson-mapped objects, each pairing a
 * status block with a block of figures. DoctorCoverage keeps its two parts in fields named exactly
 * after the keys Response and Data. DashboardTargets and DashboardData instead map those keys
 * through @SerializedName onto fields called ResponseInformation and DataInformation. The nested
 * data classes carry no annotations, so under Gson's default naming their capitalised field names
 * must equal the incoming keys. Nothing here checks or computes values: setters store what they
 * are given, and getters return it unchanged.
 */
package com.belrarix.mrep.model;

import com.google.gson.annotations.SerializedName;

public class DashboardApiModel {

    public static class DoctorCoverage {

        private com.belrarix.mrep.deserialize.Response Response;

        private DoctorCoverage.CoverageData Data;


        public void setResponse(com.belrarix.mrep.deserialize.Response Response) {
            this.Response = Response;
        }

        /**
         * Null until Gson has read a payload with a Response key or setResponse has been called.
         */
        public com.belrarix.mrep.deserialize.Response getResponse() {
            return this.Response;
        }

        public void setData(CoverageData Data) {
            this.Data = Data;
        }

        /**
         * Null when the payload had no Data key, so callers must check for null before reading any
         * coverage figure.
         */
        public CoverageData getData() {
            return this.Data;
        }

        /**
         * Flat set of coverage, visit, attendance and expense figures. Doctors and chemists each
         * get their own planned, target, covered and uncovered int counts. An absent key leaves an
         * int at 0, which reads the same as a real zero.
         */
        public static class CoverageData {

            /**
             * Double, unlike the int ChemistCoverage, so a fractional value such as 87.5 survives
             * parsing.
             */
            private double Coverage;

            private int UncoveredDoctors;

            private int PlannedChemists;

            private int TargetChemists;

            private int PlannedDoctors;

            private double FrequencyPercentage;

            private int ChemistCoverage;

            private int UncoveredChemists;

            private int TargetDoctors;

            private int CoveredChemists;

            private int CoveredDoctors;

            private int RightFrequency;

            private int AverageFieldDays;

            private int VisitTarget;

            private int VisitedAchieved;

            private int ExpenseDays;

            private int AbsentDays;

            private double OfficeAmount;

            private double ManagerAmount;

            private double ClaimedAmount;

            /**
             * The int argument widens into the double field, so setCoverage(87) stores 87.0. When
             * Gson fills the object it writes the field directly, so fractions from JSON are kept.
             */
            public void setCoverage(int Coverage) {
                this.Coverage = Coverage;
            }

            public double getCoverage() {
                return this.Coverage;
            }

            public void setUncoveredDoctors(int UncoveredDoctors) {
                this.UncoveredDoctors = UncoveredDoctors;
            }

            public int getUncoveredDoctors() {
                return this.UncoveredDoctors;
            }

            public void setPlannedChemists(int PlannedChemists) {
                this.PlannedChemists = PlannedChemists;
            }

            public int getPlannedChemists() {
                return this.PlannedChemists;
            }

            public void setTargetChemists(int TargetChemists) {
                this.TargetChemists = TargetChemists;
            }

            public int getTargetChemists() {
                return this.TargetChemists;
            }

            public void setPlannedDoctors(int PlannedDoctors) {
                this.PlannedDoctors = PlannedDoctors;
            }

            public int getPlannedDoctors() {
                return this.PlannedDoctors;
            }

            /**
             * Double, like Coverage, so a value such as 62.5 is stored as given, while the related
             * RightFrequency is a whole int.
             */
            public void setFrequencyPercentage(double FrequencyPercentage) {
                this.FrequencyPercentage = FrequencyPercentage;
            }

            public double getFrequencyPercentage() {
                return this.FrequencyPercentage;
            }

            public void setChemistCoverage(int ChemistCoverage) {
                this.ChemistCoverage = ChemistCoverage;
            }

            public int getChemistCoverage() {
                return this.ChemistCoverage;
            }

            public void setUncoveredChemists(int UncoveredChemists) {
                this.UncoveredChemists = UncoveredChemists;
            }

            public int getUncoveredChemists() {
                return this.UncoveredChemists;
            }

            public void setTargetDoctors(int TargetDoctors) {
                this.TargetDoctors = TargetDoctors;
            }

            public int getTargetDoctors() {
                return this.TargetDoctors;
            }

            public void setCoveredChemists(int CoveredChemists) {
                this.CoveredChemists = CoveredChemists;
            }

            public int getCoveredChemists() {
                return this.CoveredChemists;
            }

            public void setCoveredDoctors(int CoveredDoctors) {
                this.CoveredDoctors = CoveredDoctors;
            }

            public int getCoveredDoctors() {
                return this.CoveredDoctors;
            }

            public void setRightFrequency(int RightFrequency) {
                this.RightFrequency = RightFrequency;
            }

            public int getRightFrequency() {
                return this.RightFrequency;
            }

            public void setAverageFieldDays(int AverageFieldDays) {
                this.AverageFieldDays = AverageFieldDays;
            }

            public int getAverageFieldDays() {
                return this.AverageFieldDays;
            }

            public void setVisitTarget(int VisitTarget) {
                this.VisitTarget = VisitTarget;
            }

            public int getVisitTarget() {
                return this.VisitTarget;
            }

            public void setVisitedAchieved(int VisitedAchieved) {
                this.VisitedAchieved = VisitedAchieved;
            }

            public int getVisitedAchieved() {
                return this.VisitedAchieved;
            }

            public void setExpenseDays(int ExpenseDays) {
                this.ExpenseDays = ExpenseDays;
            }

            public int getExpenseDays() {
                return this.ExpenseDays;
            }

            public void setAbsentDays(int AbsentDays) {
                this.AbsentDays = AbsentDays;
            }

            public int getAbsentDays() {
                return this.AbsentDays;
            }

            /**
             * The assignment works without this. because Java names are case-sensitive:
             * officeAmount is the parameter and OfficeAmount is the field. Giving the parameter
             * the field's exact name would turn this into a self-assignment that leaves the field
             * unchanged.
             */
            public void setOfficeAmount(double officeAmount) {
                OfficeAmount = officeAmount;
            }

            public double getOfficeAmount() {
                return OfficeAmount;
            }

            public void setManagerAmount(double managerAmount) {
                ManagerAmount = managerAmount;
            }

            public double getManagerAmount() {
                return ManagerAmount;
            }

            /**
             * Two overloads write the same double field. Java picks this one for a double or float
             * argument and the next one for int, short, byte or char.
             */
            public void setClaimedAmount(double claimedAmount) {
                ClaimedAmount = claimedAmount;
            }

            /**
             * Widens an int into the double field, so setClaimedAmount(1200) stores 1200.0. A long
             * argument resolves to the double overload instead, because long widens to double but
             * not to int.
             */
            public void setClaimedAmount(int claimedAmount) {
                ClaimedAmount = claimedAmount;
            }

            public double getClaimedAmount() {
                return ClaimedAmount;
            }
        }
    }


    public static class DashboardTargets {
        @SerializedName("Response")
        private DashboardTargets.Response ResponseInformation;

        @SerializedName("Data")
        private DashboardTargets.Data DataInformation;

        /**
         * Null until a payload containing Data has been parsed or setDataInformation has been
         * called.
         */
        public DashboardTargets.Data getDataInformation() {
            return DataInformation;
        }

        public DashboardTargets.Response getResponseInformation() {
            return ResponseInformation;
        }

        public void setDataInformation(DashboardTargets.Data dataInformation) {
            DataInformation = dataInformation;
        }

        public void setResponseInformation(DashboardTargets.Response responseInformation) {
            ResponseInformation = responseInformation;
        }

        /**
         * Monthly sale and target figures, kept as whole ints except for TargetAchievement. The
         * same names in DashboardData.Data are long or Long, so values cannot be assigned across
         * the two classes without conversion.
         */
        public static class Data {
            private int GolyValue;

            private int GolmValue;

            private int SaleOfTheMonth;

            private int TargetOfTheMonth;

            private double TargetAchievement;

            /**
             * Kept as the raw text from the payload, with no date parsing. Callers that sort,
             * compare or format it must parse it themselves.
             */
            private String SaleDate;

            public void setGolyValue(int GolyValue) {
                this.GolyValue = GolyValue;
            }

            public int getGolyValue() {
                return this.GolyValue;
            }

            public void setGolmValue(int GolmValue) {
                this.GolmValue = GolmValue;
            }

            public int getGolmValue() {
                return this.GolmValue;
            }

            public void setSaleOfTheMonth(int SaleOfTheMonth) {
                this.SaleOfTheMonth = SaleOfTheMonth;
            }

            public int getSaleOfTheMonth() {
                return this.SaleOfTheMonth;
            }

            public void setTargetOfTheMonth(int TargetOfTheMonth) {
                this.TargetOfTheMonth = TargetOfTheMonth;
            }

            public int getTargetOfTheMonth() {
                return this.TargetOfTheMonth;
            }

            public void setTargetAchievement(double TargetAchievement) {
                this.TargetAchievement = TargetAchievement;
            }

            public double getTargetAchievement() {
                return this.TargetAchievement;
            }

            public void setSaleDate(String SaleDate) {
                this.SaleDate = SaleDate;
            }

            public String getSaleDate() {
                return this.SaleDate;
            }
        }

        /**
         * Status block holding a message and a reported duration, both stored as strings exactly
         * as received. It has the same two fields as DashboardData.Response but is a separate
         * type, so one cannot be assigned to the other.
         */
        public static class Response {
            private String Message;

            private String TakenTime;

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public String getMessage() {
                return this.Message;
            }

            public void setTakenTime(String TakenTime) {
                this.TakenTime = TakenTime;
            }

            public String getTakenTime() {
                return this.TakenTime;
            }
        }


    }

    public static class DashboardData {

        @SerializedName("Response")
        private Response ResponseInformation;

        @SerializedName("Data")
        private Data DataInformation;

        /**
         * Null when the parsed JSON carried no Data key. Every reader of the nested figures has to
         * guard against that first.
         */
        public Data getDataInformation() {
            return DataInformation;
        }

        public Response getResponseInformation() {
            return ResponseInformation;
        }

        public void setDataInformation(Data dataInformation) {
            DataInformation = dataInformation;
        }

        public void setResponseInformation(Response responseInformation) {
            ResponseInformation = responseInformation;
        }

        /**
         * Call, slide, Eda, sale and target figures with mixed types. MtdTargetValue,
         * ItdTargetValue and SaleOfTheMonth are boxed Long and stay null when their key is absent,
         * while every primitive field reads 0 or 0.0 in that case.
         */
        public static class Data {
            private int TotalUnPlannedCallsDone;

            private int TotalViewedSlides;

            private int AverageSecondsPerSlide;

            private int TotalCallsDone;

            private int SalePerCall;

            private int AverageSecondsPerCall;

            /**
             * Boxed, so getMtdTargetValue() can return null. Assigning that result to a long
             * unboxes it and throws NullPointerException when the key was missing.
             */
            private Long MtdTargetValue;

            private int TotalViewedEdas;

            private int GolmValue;

            private int AverageCallsPerDay;

            /**
             * Time values come in two forms: the AverageSecondsPer fields as int seconds and the
             * AverageTimePer fields as strings. Neither form is derived from the other here, so
             * both must come from the payload.
             */
            private String AverageTimePerSlide;

            private int TotalPlannedCallsDone;

            private Long ItdTargetValue;

            /**
             * Arrives and stays as a string, unlike the numeric achievement fields around it;
             * nothing in this class converts it.
             */
            private String TimeGone;

            /**
             * Primitive long, unlike the boxed SaleOfTheMonth. A missing target therefore reads 0
             * while a missing sale reads null, and code comparing the two must handle the null
             * side first.
             */
            private long TargetOfTheMonth;

            /**
             * The I-prefixed fields ISaleOfTheMonth, IGolyValue, IGolmValue, ITargetOfTheMonth and
             * ITargetAchievement form a separate set beside the unprefixed ones. In that set, sale
             * and target are int rather than long or Long.
             */
            private int ISaleOfTheMonth;

            private double MtdTargetAchievement;

            private int GolyValue;

            private int IGolyValue;

            private int SalePerCustomer;

            private String ContactPoint;

            private double TargetAchievement;

            private String AverageTimePerEda;

            private double ItdTargetAchievement;

            private int IGolmValue;

            private String AverageTimePerCall;

            private Long SaleOfTheMonth;

            private int AverageSecondsPerEda;

            private int ITargetOfTheMonth;

            private String SaleDate;

            private int TotalPlannedCalls;

            private double ITargetAchievement;

            public void setTotalUnPlannedCallsDone(int TotalUnPlannedCallsDone) {
                this.TotalUnPlannedCallsDone = TotalUnPlannedCallsDone;
            }

            public int getTotalUnPlannedCallsDone() {
                return this.TotalUnPlannedCallsDone;
            }

            public void setTotalViewedSlides(int TotalViewedSlides) {
                this.TotalViewedSlides = TotalViewedSlides;
            }

            public int getTotalViewedSlides() {
                return this.TotalViewedSlides;
            }

            public void setAverageSecondsPerSlide(int AverageSecondsPerSlide) {
                this.AverageSecondsPerSlide = AverageSecondsPerSlide;
            }

            public int getAverageSecondsPerSlide() {
                return this.AverageSecondsPerSlide;
            }

            public void setTotalCallsDone(int TotalCallsDone) {
                this.TotalCallsDone = TotalCallsDone;
            }

            public int getTotalCallsDone() {
                return this.TotalCallsDone;
            }

            public void setSalePerCall(int SalePerCall) {
                this.SalePerCall = SalePerCall;
            }

            public int getSalePerCall() {
                return this.SalePerCall;
            }

            public void setAverageSecondsPerCall(int AverageSecondsPerCall) {
                this.AverageSecondsPerCall = AverageSecondsPerCall;
            }

            public int getAverageSecondsPerCall() {
                return this.AverageSecondsPerCall;
            }

            public void setMtdTargetValue(Long MtdTargetValue) {
                this.MtdTargetValue = MtdTargetValue;
            }

            public Long getMtdTargetValue() {
                return this.MtdTargetValue;
            }

            public void setTotalViewedEdas(int TotalViewedEdas) {
                this.TotalViewedEdas = TotalViewedEdas;
            }

            public int getTotalViewedEdas() {
                return this.TotalViewedEdas;
            }

            public void setGolmValue(int GolmValue) {
                this.GolmValue = GolmValue;
            }

            public int getGolmValue() {
                return this.GolmValue;
            }

            public void setAverageCallsPerDay(int AverageCallsPerDay) {
                this.AverageCallsPerDay = AverageCallsPerDay;
            }

            public int getAverageCallsPerDay() {
                return this.AverageCallsPerDay;
            }

            public void setAverageTimePerSlide(String AverageTimePerSlide) {
                this.AverageTimePerSlide = AverageTimePerSlide;
            }

            public String getAverageTimePerSlide() {
                return this.AverageTimePerSlide;
            }

            public void setTotalPlannedCallsDone(int TotalPlannedCallsDone) {
                this.TotalPlannedCallsDone = TotalPlannedCallsDone;
            }

            public int getTotalPlannedCallsDone() {
                return this.TotalPlannedCallsDone;
            }

            public void setItdTargetValue(Long ItdTargetValue) {
                this.ItdTargetValue = ItdTargetValue;
            }

            public Long getItdTargetValue() {
                return this.ItdTargetValue;
            }

            public void setTimeGone(String TimeGone) {
                this.TimeGone = TimeGone;
            }

            public String getTimeGone() {
                return this.TimeGone;
            }

            public void setTargetOfTheMonth(long TargetOfTheMonth) {
                this.TargetOfTheMonth = TargetOfTheMonth;
            }

            public long getTargetOfTheMonth() {
                return this.TargetOfTheMonth;
            }

            public void setISaleOfTheMonth(int ISaleOfTheMonth) {
                this.ISaleOfTheMonth = ISaleOfTheMonth;
            }

            public int getISaleOfTheMonth() {
                return this.ISaleOfTheMonth;
            }

            public void setMtdTargetAchievement(double MtdTargetAchievement) {
                this.MtdTargetAchievement = MtdTargetAchievement;
            }

            public double getMtdTargetAchievement() {
                return this.MtdTargetAchievement;
            }

            public void setGolyValue(int GolyValue) {
                this.GolyValue = GolyValue;
            }

            public int getGolyValue() {
                return this.GolyValue;
            }

            public void setIGolyValue(int IGolyValue) {
                this.IGolyValue = IGolyValue;
            }

            public int getIGolyValue() {
                return this.IGolyValue;
            }

            public void setSalePerCustomer(int SalePerCustomer) {
                this.SalePerCustomer = SalePerCustomer;
            }

            public int getSalePerCustomer() {
                return this.SalePerCustomer;
            }

            public void setContactPoint(String ContactPoint) {
                this.ContactPoint = ContactPoint;
            }

            public String getContactPoint() {
                return this.ContactPoint;
            }

            public void setTargetAchievement(double TargetAchievement) {
                this.TargetAchievement = TargetAchievement;
            }

            public double getTargetAchievement() {
                return this.TargetAchievement;
            }

            public void setAverageTimePerEda(String AverageTimePerEda) {
                this.AverageTimePerEda = AverageTimePerEda;
            }

            public String getAverageTimePerEda() {
                return this.AverageTimePerEda;
            }

            public void setItdTargetAchievement(double ItdTargetAchievement) {
                this.ItdTargetAchievement = ItdTargetAchievement;
            }

            public double getItdTargetAchievement() {
                return this.ItdTargetAchievement;
            }

            public void setIGolmValue(int IGolmValue) {
                this.IGolmValue = IGolmValue;
            }

            public int getIGolmValue() {
                return this.IGolmValue;
            }

            public void setAverageTimePerCall(String AverageTimePerCall) {
                this.AverageTimePerCall = AverageTimePerCall;
            }

            public String getAverageTimePerCall() {
                return this.AverageTimePerCall;
            }

            public void setSaleOfTheMonth(Long SaleOfTheMonth) {
                this.SaleOfTheMonth = SaleOfTheMonth;
            }

            /**
             * Returns the stored boxed value. A payload with SaleOfTheMonth 3500000 yields
             * 3500000L, and one without the key yields null.
             */
            public Long getSaleOfTheMonth() {
                return this.SaleOfTheMonth;
            }

            public void setAverageSecondsPerEda(int AverageSecondsPerEda) {
                this.AverageSecondsPerEda = AverageSecondsPerEda;
            }

            public int getAverageSecondsPerEda() {
                return this.AverageSecondsPerEda;
            }

            public void setITargetOfTheMonth(int ITargetOfTheMonth) {
                this.ITargetOfTheMonth = ITargetOfTheMonth;
            }

            public int getITargetOfTheMonth() {
                return this.ITargetOfTheMonth;
            }

            public void setSaleDate(String SaleDate) {
                this.SaleDate = SaleDate;
            }

            public String getSaleDate() {
                return this.SaleDate;
            }

            public void setTotalPlannedCalls(int TotalPlannedCalls) {
                this.TotalPlannedCalls = TotalPlannedCalls;
            }

            public int getTotalPlannedCalls() {
                return this.TotalPlannedCalls;
            }

            public void setITargetAchievement(double ITargetAchievement) {
                this.ITargetAchievement = ITargetAchievement;
            }

            public double getITargetAchievement() {
                return this.ITargetAchievement;
            }
        }

        /**
         * Same two string fields as DashboardTargets.Response but a distinct nested type. Values
         * have to be copied field by field between the two.
         */
        public static class Response {
            private String Message;

            private String TakenTime;

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public String getMessage() {
                return this.Message;
            }

            public void setTakenTime(String TakenTime) {
                this.TakenTime = TakenTime;
            }

            public String getTakenTime() {
                return this.TakenTime;
            }
        }
    }
}
