package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_splash variant, which has the same views as layout/. */
public class ActivitySplashBindingSw600dpImpl extends ActivitySplashBindingImpl {
  public ActivitySplashBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
