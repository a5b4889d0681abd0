/*
 * Checks that a stored home message appears as a card in the main activity's list, opens its
 * portal address when clicked, and drops the one-line text once its holder is rebound. The test
 * stores a base URL and one message, starts the activity, and lays the list out at a fixed size.
 * It then finds the card by its title, clicks it and reads the next started activity's data.
 * Finally it feeds the same holder two more messages and tears the activity down in every outcome.
 */
package home.list

import android.content.Context
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.db.HomeMsgDb
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home list shows a stored message as a card; a click on the card opens its portal page; a rebound card sheds the one-line text. */
@RunWith(RobolectricTestRunner::class)
class HomeNormalNewMsgViewHolderTest {

    @Test
    fun messageCardShowsAndOpensPortal() {
        // commit() writes the preference synchronously, so it is stored before the activity starts
        // reading settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", "http://127.0.0.1:1/").commit()
        HomeMsgDb.getDao().insert(HomeMsg().apply {
            mMsgId = "m-1"
            mTitle = "Fuel card"
            mText = "Top up now"
            mPortalUrl = "https://localhost/msg"
        })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The cast assumes the list is the first child of the content frame.
            val list = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
            // A measure and layout pass at 1080 by 1920 makes the list attach the card as one of
            // its children.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // single() fails the test if no card has this title, or if more than one does.
            val card = (0 until list.childCount).map { list.getChildAt(it) }.single {
                (it.findViewById<ViewGroup>(R.id.msg_card_title_view)!!.getChildAt(0) as TextView).text.toString() == "Fuel card"
            }
            card.performClick()
            // nextStartedActivity is null when the click starts nothing, which also fails the
            // test.
            assertEquals("https://localhost/msg", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

            // a recycled card keeps the permission message's one-line text for no later message
            val holder = list.getChildViewHolder(card) as HomeNormalNewMsgViewHolder
            // A message from the permission source puts the content text into one-line mode on
            // this holder.
            holder.handleHomeMsg(HomeMsg().apply { mMsgId = "m-2"; mSource = "hh_home_float_permission_home_msg" })
            // The next ordinary message, bound to the same holder, must undo that mode.
            holder.handleHomeMsg(HomeMsg().apply { mMsgId = "m-3"; mText = "Long text" })
            val content = card.findViewById<ViewGroup>(R.id.msg_card_content_view)!!.getChildAt(0) as TextView
            assertEquals(Int.MAX_VALUE, content.maxLines)
        } finally {
            // Runs even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }
}
