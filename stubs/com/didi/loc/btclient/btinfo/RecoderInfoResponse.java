// Stand-in for the driving-recorder SDK's recorder-info response: the Gson bean the server's answer is parsed into.
package com.didi.loc.btclient.btinfo;

public class RecoderInfoResponse {
}
