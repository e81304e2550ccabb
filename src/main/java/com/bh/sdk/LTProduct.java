/*
 * A plain holder that the game fills through its setters; LTBaseSDKPay passes it to the channel
 * manager without reading it.
 */
package com.bh.sdk;

/**
 * One purchase as the game asks for it.
 */
public class LTProduct {

	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Price and buyNum are kept as text and not parsed here. currencyType and currency are stored
	 * separately and are independent of each other.
	 */
	private String price;
	private String currencyType;
	/**
	 * The delivery URL is stored exactly as the game sets it.
	 */
	private String gamedDeliverUrl;
	private String buyNum;
	private String currency;
	private String extension;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setGamedDeliverUrl(String gamedDeliverUrl) {
		this.gamedDeliverUrl = gamedDeliverUrl;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
