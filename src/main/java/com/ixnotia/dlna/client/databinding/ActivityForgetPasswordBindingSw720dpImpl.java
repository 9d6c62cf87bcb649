package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_forget_password variant, which has the same views as layout/. */
public class ActivityForgetPasswordBindingSw720dpImpl extends ActivityForgetPasswordBindingImpl {
  public ActivityForgetPasswordBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
