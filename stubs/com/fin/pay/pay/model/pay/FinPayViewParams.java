// Stand-in for the fin pay SDK's pay-page params.
package com.fin.pay.pay.model.pay;

public class FinPayViewParams extends AbsParams {
}
