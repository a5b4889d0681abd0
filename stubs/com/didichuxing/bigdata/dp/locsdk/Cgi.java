// Stand-in for the location SDK's cell identity value (a cell tower's global id), handed on as it is.
package com.didichuxing.bigdata.dp.locsdk;

public class Cgi {
}
