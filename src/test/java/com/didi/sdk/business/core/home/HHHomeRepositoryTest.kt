/*
 * Launches MainActivity against a MockWebServer whose URL is stored as base_url in
 * "host_settings". In the first test /dIndex returns regStatus 1 and /dDispatchGetRunning returns
 * two ids. The driver must then be online, the dispatch ready, and d-5 stored in
 * "passport_session". In the second test every path returns errno 1, and the server must record
 * one running-dispatch request and two home-index requests. Both tests poll by idling the main
 * looper and sleeping, because responses come from the server's thread.
 */
package com.didi.sdk.business.core.home

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.DriverApi
import com.didi.sdk.business.api.KvStorage
import com.peltelin.driver.home.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The home page loads the home index (online flag) and the running dispatch (id kept, dispatch ready). */
@RunWith(RobolectricTestRunner::class)
class HHHomeRepositoryTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun homeLoadSetsOnlineAndKeepsRunningDispatch() {
        // Routes by request path, and any other path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/dIndex" -> MockResponse().setBody("{\"errno\":0,\"data\":{\"driverInfo\":{\"regStatus\":1}}}")
                "/dDispatchGetRunning" -> MockResponse().setBody("{\"errno\":0,\"data\":{\"dispatchIds\":[\"d-5\",\"d-4\"]}}")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        // Starts offline so the assertion below shows that the home load set the online flag.
        DriverApi.getInstance().driverStatus.setOnline(false)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // Up to 100 rounds of 20 ms, about two seconds, ending early once both conditions
            // hold.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (HHHomeRepository.dispatchState.isReady && DriverApi.getInstance().driverStatus.isOnline) break
                Thread.sleep(20)
            }
            assertTrue(DriverApi.getInstance().driverStatus.isOnline)
            assertTrue(HHHomeRepository.dispatchState.isReady)
            // Of ["d-5","d-4"] the first id, d-5, is the one kept.
            assertEquals("d-5", KvStorage.getInstance().getStore("passport_session").getString("running_dispatch_id", ""))
        } finally {
            // DriverApi's status is shared, so the activity is torn down and the online flag reset
            // after the test.
            controller.pause().stop().destroy()
            DriverApi.getInstance().driverStatus.setOnline(false)
        }
    }

    /** The running dispatch's answer (here a refusal) refreshes the home page (PageService), which asks for the home index again, once. */
    @Test
    fun runningDispatchAnswerReloadsTheHomeIndex() {
        // The dispatcher runs on the server's thread while the test reads on its own, so a
        // copy-on-write list is used.
        val paths = CopyOnWriteArrayList<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody("{\"errno\":1}")
            }
        }
        server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                // Keeps polling for at least 51 rounds, about one second, even after three paths
                // arrive, so an extra home-index request would still be recorded and fail the
                // check.
                if (paths.size >= 3 && i > 50) break
                Thread.sleep(20)
            }
            // Sorting makes the check independent of the order in which requests arrived.
            assertEquals(listOf("/dDispatchGetRunning", "/dIndex", "/dIndex"), paths.sorted())
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
