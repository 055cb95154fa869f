// Stand-in for the Funsol billing library's ErrorType: the kinds of billing failure.
package com.funsol.iap.billing.model;

public enum ErrorType {
    CONSUME_ERROR,
    ACKNOWLEDGE_ERROR,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    SERVICE_DISCONNECTED,
    PRODUCT_NOT_EXIST
}
