package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_splash variant, which has the same views as layout/. */
public class ActivitySplashBindingLandImpl extends ActivitySplashBindingImpl {
  public ActivitySplashBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
