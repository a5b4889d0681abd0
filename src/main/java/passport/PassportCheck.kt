/*
 * Single-method interface reporting whether this check is enabled.
 */
package passport

interface PassportCheck {
    fun isEnabled(): Boolean
}
