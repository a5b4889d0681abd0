/*
 * RPC contract with two calls of the same shape: a parameter map goes in, and the comment config
 * or comment result is delivered to a callback.
 */
package keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface ExpCommentService {
  fun fetchExpCommentConfig(params: HashMap<String, Any>,callBack: RpcService.Callback<ExpCommentConfig>)
  fun fetchExpCommentResult(params: HashMap<String, Any>,callBack: RpcService.Callback<ExpCommentResult>)
}
