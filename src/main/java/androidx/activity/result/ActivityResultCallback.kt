/*
 * Callback interface that receives a single activity result of type O.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
