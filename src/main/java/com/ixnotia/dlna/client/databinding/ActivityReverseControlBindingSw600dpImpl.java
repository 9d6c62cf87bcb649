package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_reverse_control variant, which has the same views as layout/. */
public class ActivityReverseControlBindingSw600dpImpl extends ActivityReverseControlBindingImpl {
  public ActivityReverseControlBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
