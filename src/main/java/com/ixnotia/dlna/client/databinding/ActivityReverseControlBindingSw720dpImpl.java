package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_reverse_control variant, which has the same views as layout/. */
public class ActivityReverseControlBindingSw720dpImpl extends ActivityReverseControlBindingImpl {
  public ActivityReverseControlBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
