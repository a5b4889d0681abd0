package com.kf.universal.pay.onecar.view.listener

/** Told of the cashier's pay-method clicks; the guide-sign listener builds on it. */
interface OnPayMethodClickListener
