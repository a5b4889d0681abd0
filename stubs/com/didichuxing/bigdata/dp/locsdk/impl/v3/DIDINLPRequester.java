// Stand-in for the location SDK's network-location requester, handed to the network proxy as it is.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public class DIDINLPRequester {
}
