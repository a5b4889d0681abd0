/*
 * Callback interface receiving the title bar's new height as an integer.
 */
package home.titlebar

interface TitleBarHeightListener {
    fun onTitleBarHeightChanged(height: Int)
}
