// Stand-in for the key-report SDK's event vote detail: the Gson bean the server's answer is parsed into.
package com.didi.sdk.keyreport.unity.fromserver;

public class EventVoteDetail {
}
