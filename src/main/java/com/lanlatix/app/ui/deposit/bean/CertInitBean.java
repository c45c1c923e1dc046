/*
 * Wraps one nested response object whose only value is biz_no. Reading it takes two getters in a
 * row, and the outer one returns null if the nested object was not filled.
 */
package com.lanlatix.app.ui.deposit.bean;

/**
 * A server answer read by the screens.
 */
public class CertInitBean {

    private ZhimaCustomerCertificationInitializeResponseBean zhima_customer_certification_initialize_response;

    public ZhimaCustomerCertificationInitializeResponseBean getZhima_customer_certification_initialize_response() {
        return zhima_customer_certification_initialize_response;
    }

    public static class ZhimaCustomerCertificationInitializeResponseBean {
        private String biz_no;

        public String getBiz_no() {
            return biz_no;
        }
    }
}
