package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_register variant, which has the same views as layout/. */
public class ActivityRegisterBindingSw600dpImpl extends ActivityRegisterBindingImpl {
  public ActivityRegisterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
