// Stand-in for the key-report SDK's experience-comment result: the Gson bean the server's answer is parsed into.
package com.didi.sdk.keyreport.userexp.entry;

public class ExpCommentResult {
}
