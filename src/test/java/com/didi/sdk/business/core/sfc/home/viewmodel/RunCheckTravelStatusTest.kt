/*
 * Calls runCheckTravelStatus against a local MockWebServer whose URL is committed as base_url. It
 * checks the request path and form field, then the arguments the callback receives. The callback
 * stores them in a local var, which the test polls while draining the main looper.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A hitch-ride request goes out as SFCHomeBiz builds it, and its answer reaches the caller. */
@RunWith(RobolectricTestRunner::class)
class RunCheckTravelStatusTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun travelStatusIsAskedAndReported() {
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"status\":3}}"))
        server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        // Stays null until the callback runs. The triple holds the ok flag, the status and the
        // message in that order.
        var result: Triple<Boolean, Int?, String?>? = null

        runBlocking { runCheckTravelStatus("t-1") { ok, status, msg -> result = Triple(ok, status, msg) } }

        // Waits up to 30 seconds for the request; a null result fails at the !! operator.
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/dCheckTravelStatus", request.path)
        assertTrue(request.body.readUtf8().contains("travel_id=t-1"))
        // Tries up to 100 times, sleeping 20 ms and then draining the main looper each time, about
        // 2 seconds in all.
        for (i in 0 until 100) {
            if (result != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With errno 0 the callback gets ok true, the status taken from data.status, which is 3
        // here, and a null message.
        assertEquals(Triple(true, 3, null), result)
    }
}
