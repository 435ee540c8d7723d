/*
 * Maps a product-list JSON payload onto plain Java objects through Gson's @SerializedName keys.
 * The top-level object holds three blocks: Labels with display captions, Response with request
 * status and counts, and Data with one DataItem per brand, each holding its ProductsItem entries.
 * Each JSON key is matched exactly, including case, so renaming a Java field is harmless while
 * changing a key string breaks the mapping.
 */
package com.belrarix.mrep.deserialize.productList;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseProductList {

	 /**
	  * Caption texts for the product columns, not product values; null when the payload has no
	  * "Labels" object.
	  */
	 @SerializedName ("Labels")
	private Labels labels;
	 /**
	  * Status block of the call; read its success flag before trusting Data.
	  */
	 @SerializedName ("Response")
	private Response response;
	 /**
	  * Starts as an empty list, so when Gson builds this object through its no-arg constructor a
	  * payload without a "Data" key leaves an empty list rather than null.
	  */
	 @SerializedName ("Data")
	private List<DataItem> data = new ArrayList<>();

	public List<DataItem> getData(){
		return data;
	}

	public Labels getLabels(){
		return labels;
	}

	public Response getResponse(){
		return response;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setLabels(Labels labels) {
		this.labels = labels;
	}

	public void setResponse(Response response) {
		this.response = response;
	}
	/**
	 * One product row inside a brand's "Products" array; every value, the price included, arrives
	 * as a string.
	 */
	public static class ProductsItem{
		@SerializedName ("ProductName")
		private String productName;
		/**
		 * The capitalised field names still map to the JSON keys "Description" and "Description2";
		 * the setters let callers overwrite them after parsing.
		 */
		@SerializedName ("Description")
		private String Description;
		@SerializedName ("Description2")
		private String Description2;

		@SerializedName ("TeamName")
		private String teamName;
		/**
		 * Kept as text, so callers must parse it before any arithmetic, and a malformed price
		 * fails only there.
		 */
		@SerializedName ("ProductPrice")
		private String productPrice;
		@SerializedName ("ProductReferenceId")
		private String productReferenceId;

		public String getDescription() {
			return Description;
		}

		public String getDescription2() {
			return Description2;
		}

		public void setDescription(String description) {
			Description = description;
		}

		public void setDescription2(String description2) {
			Description2 = description2;
		}

		public String getProductName(){
			return productName;
		}

		public String getTeamName(){
			return teamName;
		}

		public String getProductPrice(){
			return productPrice;
		}

		public String getProductReferenceId(){
			return productReferenceId;
		}
	}

	public static class Labels{
		@SerializedName ("ProductName")
		private String productName;

		@SerializedName ("TeamName")
		private String teamName;

		@SerializedName ("BrandName")
		private String brandName;

		@SerializedName ("ProductPrice")
		private String productPrice;

		@SerializedName ("ProductReferenceId")
		private String productReferenceId;

		public String getProductName(){
			return productName;
		}

		public String getTeamName(){
			return teamName;
		}

		public String getBrandName() {
			return brandName;
		}

		public String getProductPrice(){
			return productPrice;
		}

		public String getProductReferenceId(){
			return productReferenceId;
		}
	}

	/**
	 * Primitive fields fall back to 0 or false when their keys are missing, so a missing
	 * "SuccessFlag" reads as a failed call.
	 */
	public static class Response{

		@SerializedName ("BaseApiUrl")
		private String baseApiUrl;
		@SerializedName ("TakenTime")
		private String takenTime;
		@SerializedName ("Message")
		private String message;
		@SerializedName ("TotalRecords")
		private int totalRecords;
		@SerializedName ("IsAllowed")
		private boolean isAllowed;
		@SerializedName ("EventId")
		private int eventId;
		@SerializedName ("SuccessFlag")
		private boolean successFlag;

		public String getBaseApiUrl(){
			return baseApiUrl;
		}

		public int getEventId(){
			return eventId;
		}

		public String getMessage(){
			return message;
		}

		public String getTakenTime(){
			return takenTime;
		}

		public int getTotalRecords(){
			return totalRecords;
		}

		/**
		 * Getter for the "IsAllowed" key; its doubled prefix comes from the boolean field name
		 * isAllowed.
		 */
		public boolean isIsAllowed(){
			return isAllowed;
		}

		public boolean isSuccessFlag(){
			return successFlag;
		}
	}

	/**
	 * One brand group: its id and name from the payload plus the products listed under it.
	 */
	public static class DataItem{
		@SerializedName ("Products")
		private List<ProductsItem> products = new ArrayList<>();
		@SerializedName ("BrandId")
		private int brandId;
		@SerializedName ("BrandName")
		private String brandName;

		public int getBrandId(){
			return brandId;
		}

		public List<ProductsItem> getProducts() {
			return products;
		}

		public String getBrandName(){
			return brandName;
		}

		public void setBrandId(int brandId) {
			this.brandId = brandId;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public void setProducts(List<ProductsItem> products) {
			this.products = products;
		}
	}
}
