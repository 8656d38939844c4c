// Stand-in for the CCAvenue SDK's CCAvenueParams (not served by any registry).
package com.avenues.lib;

public class CCAvenueParams {

    public static class Data {

        public final String accessCode;
        public final String merchantId;
        public final String invoiceId;
        public final String currency;
        public final String amount;
        public final String redirectUrl;
        public final String cancelUrl;
        public final String url;

        public Data(String accessCode, String merchantId, String invoiceId, String currency,
                    String amount, String redirectUrl, String cancelUrl, String url) {
            this.accessCode = accessCode;
            this.merchantId = merchantId;
            this.invoiceId = invoiceId;
            this.currency = currency;
            this.amount = amount;
            this.redirectUrl = redirectUrl;
            this.cancelUrl = cancelUrl;
            this.url = url;
        }
    }
}
