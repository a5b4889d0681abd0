/*
 * Describes a file chooser request; createIntent builds its Intent, and parseResult maps a result
 * code and Intent back to Uris.
 */
package hybrid

import android.content.Intent
import android.net.Uri

interface FileChooserParams : Tagged {

    val filenameHint: String?

    val acceptTypes: Array<String?>?

    fun isCaptureEnabled(): Boolean

    val title: CharSequence?

    fun getMode(): Int

    fun createIntent(): Intent?

    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?
}
