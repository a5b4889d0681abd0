// Stand-in for the fin pay SDK's web page params.
package com.fin.pay.pay.model.pay;

import java.io.Serializable;

public class FinPayWebParams implements Serializable {
    public String url;
}
