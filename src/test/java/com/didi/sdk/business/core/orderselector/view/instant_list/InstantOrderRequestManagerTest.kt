/*
 * Runs the order selector activity against a local MockWebServer. Its address is committed to the
 * "host_settings" preferences as base_url before the activity starts. Responses are queued in the
 * order the requests are expected: the list response first, then the grab response. The tests read
 * views by child index from the single fragment's root view. They poll with waitFor because
 * replies arrive off the main thread and reach the views only as the main looper is drained.
 * tearDown walks the activity down its lifecycle and shuts the server.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.peltelin.driver.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The order selector fetches its list on entry (orders tagged pull type 4) and shows one row per order; a tap
 * on a row grabs that order. A disabled list shows one line of text.
 */
@RunWith(RobolectricTestRunner::class)
class InstantOrderRequestManagerTest {
    private val server = MockWebServer()
    /**
     * Null until start() runs, so tearDown uses safe calls and does nothing to the activity if a
     * test failed before starting it.
     */
    private var controller: ActivityController<OrderSelectorActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    fun listIsFetchedOnEntryShownAndATappedOrderGrabbed() {
        // Answers the list request. The body carries only ids, so any other field seen on the
        // loaded orders is set on the client side. Two orders means the list should show two rows.
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{\"broadOrders\":[{\"id\":\"o-1\"},{\"id\":\"o-2\"}]}}}"))
        // Answers the grab request that the row tap sends.
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        val activity = start()
        val viewModel = ViewModelProvider(activity).get(InstantOrderListViewModel::class.java)
        // takeRequest blocks for up to 5 seconds, and no user action has happened yet, so the
        // fetch must begin on entry. A null result fails at the !! operator.
        assertEquals("/dGetInstantOrderList", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Child 1 of the page root is the list; child 0 is the text line read by the disabled-list
        // test.
        val list = page(activity).getChildAt(1) as RecyclerView
        waitFor { list.childCount == 2 }
        // The response JSON has no pull type, so the value 4 on the loaded order comes from the
        // client.
        assertEquals(4, viewModel.orders.value!![1].mPullType)
        val row = list.getChildAt(1) as LinearLayout
        assertEquals("o-2", (row.getChildAt(0) as TextView).text.toString())

        // isStrivingOrder is checked right after the click, before the grab reply has been served,
        // so the grabbing state must be set synchronously by the tap.
        row.performClick()
        assertTrue(activity.isStrivingOrder())
        val grab = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dStriveOrder", grab.path)
        // The grab body is read as text and must carry the tapped row's id as oid.
        assertTrue(grab.body.readUtf8().contains("oid=o-2"))
        waitFor { viewModel.grabbedOrder.value != null }
        assertEquals("o-2", viewModel.grabbedOrder.value!!.id)
    }

    @Test
    fun disabledListShowsOneLine() {
        // An errno equal to the DISALLOW code, together with a disableInfo object, selects the
        // disabled display instead of the list.
        server.enqueue(MockResponse().setBody("{\"errno\":${ErrorCode.DISALLOW.code},\"data\":{\"disableInfo\":{}}}"))
        val activity = start()
        val line = page(activity).getChildAt(0) as TextView
        waitFor { line.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.hh_orderselector_disabled), line.text.toString())
    }

    private fun start(): OrderSelectorActivity {
        server.start()
        // commit writes synchronously, so the base URL is stored before setup() triggers the
        // activity's first request.
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        controller = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup()
        return controller!!.get()
    }

    private fun page(activity: OrderSelectorActivity) =
        (activity.supportFragmentManager.fragments.single() as InstantOrderListFragment).requireView() as ViewGroup

    /**
     * Tries up to 250 times with a 20 ms sleep between tries, about 5 seconds. On timeout it
     * returns silently, and the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
