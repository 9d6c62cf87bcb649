package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_forget_password variant, which has the same views as layout/. */
public class ActivityForgetPasswordBindingSw600dpImpl extends ActivityForgetPasswordBindingImpl {
  public ActivityForgetPasswordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
