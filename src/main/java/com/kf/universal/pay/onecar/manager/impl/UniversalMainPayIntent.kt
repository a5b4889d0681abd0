/*
 * Actions a fee-area row sends to the cashier: add or remove a channel by id, pick a times card by
 * deduction id, a checkbox click with its selection flag, or open a deduction link. Data classes
 * compare by value.
 */
package com.kf.universal.pay.onecar.manager.impl

/** What the fee-area rows ask the cashier to do. */
sealed class UniversalMainPayIntent {
    data class AddChannelID(val channelId: Int) : UniversalMainPayIntent()
    data class RemoveChannelID(val channelId: Int) : UniversalMainPayIntent()
    data class TimesCardID(val deductionId: String) : UniversalMainPayIntent()
    data class CheckBoxClick(val channelId: Int, val isSelected: Boolean) : UniversalMainPayIntent()
    data class DeductionClick(val url: String) : UniversalMainPayIntent()
}
