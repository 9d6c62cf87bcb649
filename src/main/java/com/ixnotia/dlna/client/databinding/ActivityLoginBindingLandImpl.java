package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_login variant, which has the same views as layout/. */
public class ActivityLoginBindingLandImpl extends ActivityLoginBindingImpl {
  public ActivityLoginBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
