package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.widget.FrameLayout

/** A goods card shown under a deduction row. */
interface ICardView

/** The save-card (times card) goods card. */
class UniversalPaySaveCardView(context: Context) : FrameLayout(context), ICardView

/** The member-card goods card. */
class UniversalPayMemberCardView(context: Context) : FrameLayout(context), ICardView

/** The discount-package goods card. */
class UniversalPayDiscountPackageView(context: Context) : FrameLayout(context), ICardView
