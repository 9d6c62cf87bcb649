package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_register variant, which has the same views as layout/. */
public class ActivityRegisterBindingLandImpl extends ActivityRegisterBindingImpl {
  public ActivityRegisterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
