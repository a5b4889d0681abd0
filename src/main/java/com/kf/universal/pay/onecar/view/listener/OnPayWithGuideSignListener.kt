/*
 * Adds sign-guide callbacks to the pay-method click listener: selecting a guide at a position, and
 * showing one.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {
  fun onGuideSignSelected(position: Int, guideModel: SignGuideModel, isLast: Boolean)
  fun onGuideSignShown(@Nullable signGuideModel: SignGuideModel)
}
