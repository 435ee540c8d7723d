/*
 * Wraps one expense claim in a single Expense member. ExpenseData holds the claim-wide values,
 * such as employee, grade, purpose, start and end dates as strings, device, coverage and an
 * outskirt flag. It also holds a list of allowances, a list of towns and a date-by-date list of
 * LogExpenseOutSkirtModel entries. Each town carries its own allowance list of the same
 * AllowancesData type. Every class here only stores what it is given: totals, date checks and any
 * link between claim-level and town-level values are left to the callers.
 */
package com.belrarix.mrep.serialize;

import com.belrarix.mrep.model.LogExpenseOutSkirtModel;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The claim nests under one Expense member here instead of sitting at the top level, so its fields
 * are reached through getExpense().
 */
public class Expenses {
	private ExpenseData Expense;

	public ExpenseData getExpense() {
		return Expense;
	}

	public void setExpense(ExpenseData Expense) {
		this.Expense = Expense;
	}

	public static class ExpenseData {
		private String ActionValue;
		/**
		 * Lists are held by reference, so a caller who edits a list after passing it to a setter
		 * also changes what this object holds.
		 */
		private List<AllowancesData> Allowances;
		private String Comments;
		private String Coverage;
		private List<LogExpenseOutSkirtModel> DatewiseAction;
		private String DeviceId;
		private int EmployeeId;
		/**
		 * StartDate and EndDate are plain strings; the class neither parses them nor checks that
		 * the start comes before the end.
		 */
		private String EndDate;
		private int ExpensePurposeId;
		private int GradeId;
		/**
		 * Claim-wide outskirt flag; each TownsData has its own isOutSkirt, and setting one never
		 * changes the other.
		 */
		private boolean IsOutskirt;
		private String StartDate;
		private List<TownsData> Towns;
		private int Type;


		public String getActionValue() {
			return ActionValue;
		}

		public List<AllowancesData> getAllowances() {
			return Allowances;
		}

		public String getCommments() {
			return Comments;
		}

		public String getCoverage() {
			return Coverage;
		}

		public List<LogExpenseOutSkirtModel> getDatewiseAction() {
			return DatewiseAction;
		}

		public String getDeviceId() {
			return DeviceId;
		}

		public int getEmployeeId() {
			return EmployeeId;
		}

		public String getEndDate() {
			return EndDate;
		}

		public int getExpensePurposeId() {
			return ExpensePurposeId;
		}

		public int getGradeId() {
			return GradeId;
		}

		public String getStartDate() {
			return StartDate;
		}

		public List<TownsData> getTowns() {
			return Towns;
		}

		public int getType() {
			return Type;
		}

		public boolean isOutskirt() {
			return IsOutskirt;
		}

		public void setActionValue(String ActionValue) {
			this.ActionValue = ActionValue;
		}

		public void setAllowances(List<AllowancesData> Allowances) {
			this.Allowances = Allowances;
		}

		public void setCommments(String Comments) {
			this.Comments = Comments;
		}

		public void setCoverage(String Coverage) {
			this.Coverage = Coverage;
		}

		public void setDatewiseAction(List<LogExpenseOutSkirtModel> DatewiseAction) {
			this.DatewiseAction = DatewiseAction;
		}

		public void setDeviceId(String DeviceId) {
			this.DeviceId = DeviceId;
		}

		public void setEmployeeId(int EmployeeId) {
			this.EmployeeId = EmployeeId;
		}

		public void setEndDate(String EndDate) {
			this.EndDate = EndDate;
		}

		public void setExpensePurposeId(int ExpensePurposeId) {
			this.ExpensePurposeId = ExpensePurposeId;
		}

		public void setGradeId(int GradeId) {
			this.GradeId = GradeId;
		}

		public void setOutskirt(boolean IsOutskirt) {
			this.IsOutskirt = IsOutskirt;
		}

		public void setStartDate(String StartDate) {
			this.StartDate = StartDate;
		}

		public void setTowns(List<TownsData> Towns) {
			this.Towns = Towns;
		}

		public void setType(int Type) {
			this.Type = Type;
		}


		public static class AllowancesData {

			/**
			 * Amount is a double while Count and Units are ints, and the class relates none of
			 * them, so any amount worked out from a count or from units has to be computed before
			 * setAmount is called.
			 */
			private double Amount;
			private String AttachmentBase64;
			private int Count;
			private int ExpenseId;
			private int ExpenseType;
			private boolean MileageAuto;
			private String PlaceName;
			private int Units;
			/**
			 * Boxed Boolean that starts as false, and its only setter takes a primitive boolean,
			 * so through these methods it never becomes null and the unboxing in isHardArea does
			 * not throw. Unlike the neighbouring fields it uses a lower-case name, so a serializer
			 * keyed on field names would emit isHardArea.
			 */
			private Boolean isHardArea = false;

			public double getAmount() {
				return Amount;
			}

			public String getAttachmentBase64() {
				return AttachmentBase64;
			}

			public int getCount() {
				return Count;
			}

			public int getExpenseId() {
				return ExpenseId;
			}

			public int getExpenseType() {
				return ExpenseType;
			}

			public String getPlaceName() {
				return PlaceName;
			}

			public int getUnits() {
				return Units;
			}

			public boolean isMileageAuto() {
				return MileageAuto;
			}

			public void setAmount(double Amount) {
				this.Amount = Amount;
			}

			public void setAttachmentBase64(String AttachmentBase64) {
				this.AttachmentBase64 = AttachmentBase64;
			}

			public void setCount(int Count) {
				this.Count = Count;
			}

			public void setExpenseId(int ExpenseId) {
				this.ExpenseId = ExpenseId;
			}

			public void setExpenseType(int ExpenseType) {
				this.ExpenseType = ExpenseType;
			}

			public boolean isHardArea() {
				return isHardArea;
			}

			public void setHardArea(boolean isHardArea) {
				this.isHardArea = isHardArea;
			}

			public void setMileageAuto(boolean MileageAuto) {
				this.MileageAuto = MileageAuto;
			}

			public void setPlaceName(String PlaceName) {
				this.PlaceName = PlaceName;
			}

			public void setUnits(int Units) {
				this.Units = Units;
			}
		}

		public static class TownsData {
			/**
			 * Named values for Type, but setType accepts any string, so nothing here limits Type
			 * to these two.
			 */
			public final static String TYPE_ORIGIN = "ORIGIN";
			public final static String TYPE_DESTINATION = "DESTINATION";
			private List<AllowancesData> Allowances;
			private String ArrivalDate;
			/**
			 * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
			 */
			private int SelectionIndex;
			private int TownId;
			private String Type;
			private boolean isOutSkirt;
			/**
			 * A Joda DateTime kept beside the string ArrivalDate; the two are set separately and
			 * never synchronised, so updating one leaves the other as it was.
			 */
			private DateTime mDate;

			public List<AllowancesData> getAllowances() {
				return Allowances;
			}

			public String getArrivalDate() {
				return ArrivalDate;
			}

			public int getSelectionIndex() {
				return SelectionIndex;
			}

			public int getTownId() {
				return TownId;
			}

			public String getType() {
				return Type;
			}

			public DateTime getmDate() {
				return mDate;
			}

			public boolean isOutSkirt() {
				return isOutSkirt;
			}

			public void setAllowances(List<AllowancesData> Allowances) {
				this.Allowances = Allowances;
			}

			public void setArrivalDate(String ArrivalDate) {
				this.ArrivalDate = ArrivalDate;
			}

			public void setOutSkirt(boolean outSkirt) {
				isOutSkirt = outSkirt;
			}

			public void setSelectionIndex(int SelectionIndex) {
				this.SelectionIndex = SelectionIndex;
			}

			public void setTownId(int TownId) {
				this.TownId = TownId;
			}

			public void setType(String Type) {
				this.Type = Type;
			}

			public void setmDate(DateTime mDate) {
				this.mDate = mDate;
			}
		}
	}

}
