// Stand-in for the fin pay SDK's base reply.
package com.fin.pay.pay.net.response;

public class FinPayBaseResponse {
    public int errno;
    public String errmsg;
}
