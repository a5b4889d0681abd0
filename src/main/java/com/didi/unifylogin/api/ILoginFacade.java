/*
 * Single entry point that initialises the login module with an application Context and a
 * LoginInitParam.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ILoginFacade {

    void init(@NonNull Context applicationContext, @NonNull LoginInitParam param);

}
