package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_register variant, which has the same views as layout/. */
public class ActivityRegisterBindingSw720dpImpl extends ActivityRegisterBindingImpl {
  public ActivityRegisterBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
