package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_forget_password variant, which has the same views as layout/. */
public class ActivityForgetPasswordBindingLandImpl extends ActivityForgetPasswordBindingImpl {
  public ActivityForgetPasswordBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
