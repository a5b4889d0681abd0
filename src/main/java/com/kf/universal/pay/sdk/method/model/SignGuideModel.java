package com.kf.universal.pay.sdk.method.model;

/** A pay method offered with a guide to sign its agreement. */
public class SignGuideModel {
}
