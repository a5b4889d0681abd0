/*
 * Posts a set of host names to a resolver endpoint and passes the parsed records to a callback
 * asynchronously. The query string is built from values read off HttpDnsManager. The hosts go in a
 * form field, and the call is enqueued on the object that the manager returns. Once the call is
 * enqueued, the callback receives either the filtered records or an empty list on failure.
 */
package app.net3

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.DnsResponse
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object HttpSender {
    const val TAG = "HttpSender"
    @JvmStatic
    fun fetchRecords(
        list: Set<String>,
        dnsCallback: (List<DnsRecord>) -> Unit
    ) {
        // An empty set skips the network and reports an empty list at once, on the caller's
        // thread.
        if (list.isEmpty()) {
            dnsCallback(arrayListOf())
            return
        }
        val urlStringBuilder = StringBuilder()
            .append(HttpDnsManager.eertheetrunhteddhroryfkzhchzea()!!.eertheetrunhteddhroryfjzalgfrkp())
            .append("?v=1.0.0")
            .append("&ipv6=1")
        // uid is appended only when there is one.
        HttpDnsManager.eertheetrunhteddhroryfkzhchzea()!!.eertheetrunhteddhroryfxdnrein().takeIf { it.isNotEmpty() }
            ?.let { urlStringBuilder.append("&uid=$it") }
        // Hosts are joined with single spaces, so {a.com, b.com} gives "a.com b.com", in the set's
        // iteration order.
        val hostsParams = StringBuilder()
        list.forEachIndexed { index, source ->
            if (index != 0) hostsParams.append(" ")
            hostsParams.append(source)
        }
        val formBody = FormBody.Builder()
            .add("hosts", hostsParams.toString())
            .build()
        // FORCE_NETWORK bypasses any HTTP cache, so each lookup reaches the server.
        val request = Request.Builder()
            .url(urlStringBuilder.toString())
            .post(formBody)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        HttpDnsManager.eertheetrunhteddhroryfkzhchzea()!!.eertheetrunhteddhroryfyzeltqiq()
            .newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network errors are logged and reported as an empty list instead of being
                    // propagated.
                    LogHelper.error(TAG, "onFailure", e)
                    dnsCallback.invoke(arrayListOf())
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.code() == 200) {
                            val body = response.body()?.string()
                            val dnsResponse: DnsResponse =
                                GsonUtils.gson.fromJson(body, DnsResponse::class.java)
                            // Keeps only records whose first checked value is non-empty and whose
                            // number is positive; a null list stays null.
                            val data = dnsResponse.eertheetrunhteddhroryfuothfxd()?.filter {
                                it.eertheetrunhteddhroryfyzeltqiq().isNotEmpty() && it.eertheetrunhteddhroryfkzhchzea() > 0
                            }
                            // Success needs a status of 0 and at least one record that passed the
                            // filter.
                            if (dnsResponse.eertheetrunhteddhroryfyzeltqiq() == 0 && !data.isNullOrEmpty()) {
                                data.forEach {
                                    // Any record whose list is null or empty is handed a new empty
                                    // list before delivery.
                                    if (it.eertheetrunhteddhroryfuothfxd().isNullOrEmpty()) it.eertheetrunhteddhroryfmleek(
                                        arrayListOf()
                                    )
                                }
                                dnsCallback.invoke(data)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors, such as malformed JSON, fall through to the empty-list
                        // callback below.
                        LogHelper.error(TAG, "onResponse error", e)
                    }
                    // Reached on a non-200 status, on a rejected body, or after a caught
                    // exception.
                    dnsCallback.invoke(arrayListOf())
                }
            })
    }
}
