/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo), a vendor AAR the registry does not serve: the product, quantity and order id of a purchase.
 */
package com.xiaomi.gamecenter.appjoint.entry;

public class MiBuyInfo {

    private String productCode;
    private int quantity;
    private String cpOrderId;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
