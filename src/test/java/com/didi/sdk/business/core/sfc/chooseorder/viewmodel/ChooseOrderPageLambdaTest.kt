/*
 * Calls the choose-order suspend function directly inside runBlocking against a local
 * MockWebServer. A success body is queued first and an HTTP 500 second, so the two calls in the
 * test meet the two outcomes in turn. Results arrive in the view model's LiveData, which the test
 * polls with waitFor while draining the main looper.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The choose-order page of a trip is fetched and its data reaches the page's LiveData; an error ends loading. */
@RunWith(RobolectricTestRunner::class)
class ChooseOrderPageLambdaTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun pageDataReachesViewModelAndErrorEndsLoading() {
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orders\":[\"o-1\"]}}"))
        // The 500 reply drives the error path on the second call.
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        val viewModel = SFCChooseOrderViewModel()

        // The LiveData may be set only after runBlocking returns, so the test checks the request
        // and then waits for the value.
        runBlocking { chooseOrderPageLambda("t-9", viewModel) }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dChooseOrderPage", request.path)
        assertEquals(true, request.body.readUtf8().contains("travel_id=t-9"))
        waitFor { viewModel.chooseOrderPageLiveData.value != null }
        assertEquals("o-1", viewModel.chooseOrderPageLiveData.value!!.getAsJsonArray("orders")[0].asString)
        // Loading is false once the page data has arrived.
        assertEquals(false, viewModel.loadingLiveData.value)

        // Loading is set to true first, so reading false afterwards shows the error path itself
        // clears it rather than a leftover value from the first call.
        viewModel.loadingLiveData.value = true
        runBlocking { chooseOrderPageLambda("t-9", viewModel) }
        // On failure the page data is set back to null, which is what this wait looks for.
        waitFor { viewModel.chooseOrderPageLiveData.value == null }
        assertEquals(false, viewModel.loadingLiveData.value)
    }

    /**
     * Tries up to 100 times with a 20 ms sleep between tries, about 2 seconds, and returns
     * silently on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
