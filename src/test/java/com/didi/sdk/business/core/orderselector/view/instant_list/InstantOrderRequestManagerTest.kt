package com.didi.sdk.business.core.orderselector.view.instant_list

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import order.selector.OrderCheatModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** ORDERS-5: the order selector fetches its list on entry (orders tagged pull type 4) and grabs an order. */
@RunWith(RobolectricTestRunner::class)
class InstantOrderRequestManagerTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun listIsFetchedOnEntryAndOrderGrabbed() {
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"data\":{\"orderInfo\":{\"broadOrders\":[{\"id\":\"o-1\"}]}}}"))
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        val controller = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup()
        try {
            val activity = controller.get()
            val viewModel = ViewModelProvider(activity).get(InstantOrderListViewModel::class.java)
            val list = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/dGetInstantOrderList", list.path)
            waitFor { viewModel.orders.value != null }
            val order = viewModel.orders.value!!.single()
            assertEquals(4, order.mPullType)

            val fragment = activity.supportFragmentManager.fragments.single() as InstantOrderListFragment
            fragment.requestManager.grabOrder(order, OrderCheatModel())
            assertTrue(activity.isStrivingOrder())
            val grab = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/dStriveOrder", grab.path)
            assertTrue(grab.body.readUtf8().contains("oid=o-1"))
            waitFor { viewModel.grabbedOrder.value != null }
            assertEquals("o-1", viewModel.grabbedOrder.value!!.id)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
