package ipstack

import android.util.Log

/** The NAT64 check's log. */
object Logger2 {
    fun log(msg: String) {
        // All lines go out under the tag "Nat64".
        Log.i("Nat64", msg)
    }
}
