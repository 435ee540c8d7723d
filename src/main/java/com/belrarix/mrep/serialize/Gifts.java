/*
 * Models a list of gifts with their stock figures, plus a response block holding a message and a
 * taken time. The outer Data list and every gift field have setters. The response block has none,
 * so it can be filled only by code that writes fields directly, as a reflection-based reader does.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Gifts {

	private List<GiftData> Data;
	/**
	 * No setter exists for Response, so it stays null unless something assigns the field directly.
	 */
	private ResponseInformation Response;


	public List<GiftData> getData() {
		return Data;
	}

	public ResponseInformation getResponse() {
		return Response;
	}

	public void setData(List<GiftData> Data) {
		this.Data = Data;
	}

	public static class ResponseInformation {

		private String Message;
		/**
		 * TakenTime is kept as a string and is never parsed here.
		 */
		private String TakenTime;

		public String getMessage() {
			return Message;
		}

		public String getTakenTime() {
			return TakenTime;
		}
	}

	public static class GiftData {
		private int BrandId;
		/**
		 * The stock counts are stored independently: nothing computes ClosingStock from
		 * OpeningBalance, ReceivedStock and IssuedStock, so a caller who changes one must update
		 * the others.
		 */
		private int ClosingStock;
		private String GiftDescription;
		private int GiftId;
		private String GiftName;
		private int IssuedStock;
		private int OpeningBalance;
		private int Quantity;
		private int ReceivedStock;
		/**
		 * UnitValue is a double and is never multiplied by Quantity in this class, so any total
		 * value has to be worked out by the caller.
		 */
		private double UnitValue;

		public int getBrandId() {
			return BrandId;
		}

		public int getClosingStock() {
			return ClosingStock;
		}

		public String getGiftDescription() {
			return GiftDescription;
		}

		public int getGiftId() {
			return GiftId;
		}

		public String getGiftName() {
			return GiftName;
		}

		public int getIssuedStock() {
			return IssuedStock;
		}

		public int getOpeningBalance() {
			return OpeningBalance;
		}

		public int getQuantity() {
			return Quantity;
		}

		public int getReceivedStock() {
			return ReceivedStock;
		}

		public double getUnitValue() {
			return UnitValue;
		}

		public void setBrandId(int BrandId) {
			this.BrandId = BrandId;
		}

		public void setClosingStock(int ClosingStock) {
			this.ClosingStock = ClosingStock;
		}

		public void setGiftDescription(String GiftDescription) {
			this.GiftDescription = GiftDescription;
		}

		public void setGiftId(int GiftId) {
			this.GiftId = GiftId;
		}

		public void setGiftName(String GiftName) {
			this.GiftName = GiftName;
		}

		public void setIssuedStock(int IssuedStock) {
			this.IssuedStock = IssuedStock;
		}

		public void setOpeningBalance(int OpeningBalance) {
			this.OpeningBalance = OpeningBalance;
		}

		public void setQuantity(int Quantity) {
			this.Quantity = Quantity;
		}

		public void setReceivedStock(int ReceivedStock) {
			this.ReceivedStock = ReceivedStock;
		}

		public void setUnitValue(double UnitValue) {
			this.UnitValue = UnitValue;
		}
	}
}
