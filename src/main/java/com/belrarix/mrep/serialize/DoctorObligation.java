/*
 * Holds one obligation entry for a doctor: a flat set of identifiers, dates, amounts and flags,
 * plus three lists of chemists, competitor products and products. Callers fill it through setters,
 * and nothing here checks, derives or converts a value. Dates stay as strings in whatever format
 * the caller chose, unset numbers stay 0, unset flags stay false and unset references stay null.
 * The fields keep their capitalised names, so any serializer that reads field names directly would
 * emit those names unchanged as keys.
 */
package com.belrarix.mrep.serialize;

import com.belrarix.mrep.deserialize.ObligationHistoryListResponse;

import java.util.List;

/**
 * Chemists, Competitors, IsVisitedDoctor and IsGivenDRF have setters but no getters, so code can
 * store these four values but cannot read them back through a method of this class.
 */
public class DoctorObligation {

	private int BusinessObjectiveId;
	private String ChequeReferenceName;
	/**
	 * CreationDate, FromDate, ToDate and ObligationDate are all plain text that the class never
	 * parses, so the caller must produce whatever date format the receiving side expects.
	 */
	private String CreationDate;
	private int DesignationLevel;
	private int DurationType;
	private int EmployeeId;
	private int EventId;
	private String EventKey;
	private String FromDate;
	/**
	 * Both image fields are plain strings with no encoding or size check here, so the caller
	 * supplies the text exactly as it should travel.
	 */
	private String Image2Base64;
	private String ImageBase64;
	private int LocationId;
	private int MonthRange;
	private String ObligationDate;
	private int ObligationTypeId;
	/**
	 * Stored as a double, so a fractional amount such as 0.1 is held only approximately in binary,
	 * and sums a caller builds before setting it carry that rounding.
	 */
	private double ObligationValue;
	private int PaymentMode;
	private String Remarks;
	/**
	 * RepEmployeeId is a String while EmployeeId is an int; each is set on its own and nothing
	 * here ties one to the other.
	 */
	private String RepEmployeeId;
	private String RequestNotes;
	private String RoiStatus;
	private String ToDate;
	private int Type;
	private boolean IsVisitedDoctor;
	private boolean IsGivenDRF;

	/**
	 * The three lists are stored by reference, not copied, so later changes to a list the caller
	 * passed in show up in this object.
	 */
	private List<CareChemist> Chemists;
	/**
	 * Reuses the item type of the obligation history response, so changing that response class
	 * also changes the shape of this object's competitor list.
	 */
	private List<ObligationHistoryListResponse.CompetitorProductsItem> Competitors;
	private List<CareProduct> Products;

	public int getBusinessObjectiveId() {
		return BusinessObjectiveId;
	}

	public String getChequeReferenceName() {
		return ChequeReferenceName;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public int getDesignationLevel() {
		return DesignationLevel;
	}

	public int getDurationType() {
		return DurationType;
	}

	public int getEmployeeId() {
		return EmployeeId;
	}

	public int getEventId() {
		return EventId;
	}

	public String getEventKey() {
		return EventKey;
	}

	public String getFromDate() {
		return FromDate;
	}

	public String getImage2Base64() {
		return Image2Base64;
	}

	public String getImageBase64() {
		return ImageBase64;
	}

	public int getLocationId() {
		return LocationId;
	}

	public int getMonthRange() {
		return MonthRange;
	}

	public String getObligationDate() {
		return ObligationDate;
	}

	public int getObligationTypeId() {
		return ObligationTypeId;
	}

	public double getObligationValue() {
		return ObligationValue;
	}

	public int getPaymentMode() {
		return PaymentMode;
	}

	public List<CareProduct> getProducts() {
		return Products;
	}

	public String getRemarks() {
		return Remarks;
	}

	public String getRepEmployeeId() {
		return RepEmployeeId;
	}

	public String getRequestNotes() {
		return RequestNotes;
	}

	public String getRoiStatus() {
		return RoiStatus;
	}

	public String getToDate() {
		return ToDate;
	}

	public int getType() {
		return Type;
	}

	public void setBusinessObjectiveId(int businessObjectiveId) {
		BusinessObjectiveId = businessObjectiveId;
	}

	public void setChemists(List<CareChemist> chemists) {
		this.Chemists = chemists;
	}

	public void setChequeReferenceName(String chequeReferenceName) {
		ChequeReferenceName = chequeReferenceName;
	}

	public void setCompetitors(List<ObligationHistoryListResponse.CompetitorProductsItem> competitors) {
		this.Competitors = competitors;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public void setDesignationLevel(int designationLevel) {
		DesignationLevel = designationLevel;
	}

	public void setDurationType(int durationType) {
		DurationType = durationType;
	}

	public void setEmployeeId(int employeeId) {
		EmployeeId = employeeId;
	}

	public void setEventId(int eventId) {
		EventId = eventId;
	}

	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public void setGivenDRF(boolean givenDRF) {
		IsGivenDRF = givenDRF;
	}

	public void setImage2Base64(String image2Base64) {
		Image2Base64 = image2Base64;
	}

	public void setImageBase64(String imageBase64) {
		ImageBase64 = imageBase64;
	}

	public void setLocationId(int locationId) {
		LocationId = locationId;
	}

	public void setMonthRange(int monthRange) {
		MonthRange = monthRange;
	}

	public void setObligationDate(String obligationDate) {
		ObligationDate = obligationDate;
	}

	public void setObligationTypeId(int obligationTypeId) {
		ObligationTypeId = obligationTypeId;
	}

	public void setObligationValue(double obligationValue) {
		ObligationValue = obligationValue;
	}

	public void setPaymentMode(int paymentMode) {
		PaymentMode = paymentMode;
	}

	public void setProducts(List<CareProduct> products) {
		this.Products = products;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public void setRepEmployeeId(String repEmployeeId) {
		RepEmployeeId = repEmployeeId;
	}

	public void setRequestNotes(String requestNotes) {
		RequestNotes = requestNotes;
	}

	public void setRoiStatus(String roiStatus) {
		RoiStatus = roiStatus;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setVisitedDoctor(boolean visitedDoctor) {
		IsVisitedDoctor = visitedDoctor;
	}
}
