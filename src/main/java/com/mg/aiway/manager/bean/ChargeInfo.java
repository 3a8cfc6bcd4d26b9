/*
 * Serializable holder for one purchasable plan, read through plain getters; price and quantity are
 * text that callers must parse themselves.
 */
package com.mg.aiway.manager.bean;

import java.io.Serializable;

/**
 * 会员套餐（1041 queryProductInfo 的 product 项）。价格与数量都是字符串。
 */
public class ChargeInfo implements Serializable {
    public String productId;
    public String productType;
    public String title;
    /** 月数 */
    public String quantity;
    public String price;
    /**
     * Kept as text beside price; this class does no parsing or comparison of the two.
     */
    public String promotionPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }
}
