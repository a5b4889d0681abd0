// Stand-in for the road-report SDK's fix info: the position a report is made at.
package com.didi.sdk.keyreport.reportparameter.input;

public class FixInfo {
}
