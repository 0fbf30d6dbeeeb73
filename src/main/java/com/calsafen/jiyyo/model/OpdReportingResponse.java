package com.calsafen.jiyyo.model;

import com.google.gson.GsonBuilder;

/**
 * Report totals for payments and patients, kept as strings exactly as set. Nothing here parses,
 * rounds or checks that totalIncome matches the sum of the payment fields.
 */
public class OpdReportingResponse {
	private String insurancePayment;
	
	private String cashPayment;
	
	private String totalIncome;
	
	private String onlinePayment;
	
	private String creditCardPayment;
	
	private String debitCardPayment;
	
	private String currency;
	
	private String pendingPayment;
	
	private String totalPatients;
	
	/**
	 * Every field starts as "0", so a response with no setter calls reports zero for each total
	 * instead of null.
	 */
	public OpdReportingResponse() {
		insurancePayment = "0";
		cashPayment = "0";
		totalIncome = "0";
		onlinePayment = "0";
		creditCardPayment = "0";
		debitCardPayment = "0";
		// Currency defaults to "0" like the numeric fields, so callers cannot tell an unset
		// currency from one explicitly set to "0".
		currency = "0";
		pendingPayment = "0";
		totalPatients = "0";
		
	}

	/**
	 * @return the cashPayment
	 */
	public String getCashPayment() {
		return cashPayment;
	}

	/**
	 * @return the creditCardPayment
	 */
	public String getCreditCardPayment() {
		return creditCardPayment;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @return the debitCardPayment
	 */
	public String getDebitCardPayment() {
		return debitCardPayment;
	}
	
	/**
	 * @return the insurancePayment
	 */
	public String getInsurancePayment() {
		return insurancePayment;
	}

	/**
	 * @return the onlinePayment
	 */
	public String getOnlinePayment() {
		return onlinePayment;
	}

	/**
	 * @return the pendingPayment
	 */
	public String getPendingPayment() {
		return pendingPayment;
	}

	/**
	 * @return the totalIncome
	 */
	public String getTotalIncome() {
		return totalIncome;
	}

	/**
	 * @return the totalPatients
	 */
	public String getTotalPatients() {
		return totalPatients;
	}

	/**
	 * @param cashPayment the cashPayment to set
	 */
	public void setCashPayment(String cashPayment) {
		// Setters store the given string as is, including null or non-numeric text. Callers that
		// do arithmetic must parse and validate the values themselves.
		this.cashPayment = cashPayment;
	}

	/**
	 * @param creditCardPayment the creditCardPayment to set
	 */
	public void setCreditCardPayment(String creditCardPayment) {
		this.creditCardPayment = creditCardPayment;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @param debitCardPayment the debitCardPayment to set
	 */
	public void setDebitCardPayment(String debitCardPayment) {
		this.debitCardPayment = debitCardPayment;
	}

	/**
	 * @param insurancePayment the insurancePayment to set
	 */
	public void setInsurancePayment(String insurancePayment) {
		this.insurancePayment = insurancePayment;
	}

	/**
	 * @param onlinePayment the onlinePayment to set
	 */
	public void setOnlinePayment(String onlinePayment) {
		this.onlinePayment = onlinePayment;
	}

	/**
	 * @param pendingPayment the pendingPayment to set
	 */
	public void setPendingPayment(String pendingPayment) {
		this.pendingPayment = pendingPayment;
	}

	/**
	 * @param totalIncome the totalIncome to set
	 */
	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}

	/**
	 * @param totalPatients the totalPatients to set
	 */
	public void setTotalPatients(String totalPatients) {
		this.totalPatients = totalPatients;
	}

	// Serializes this response to JSON
	@Override
	public String toString() {
		// A new builder is created on every call, so nothing is cached between calls.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.serializeNulls();
		return gsonBuilder.create().toJson(this);
	}
}
