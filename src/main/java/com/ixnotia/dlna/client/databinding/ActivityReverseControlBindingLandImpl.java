package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_reverse_control variant, which has the same views as layout/. */
public class ActivityReverseControlBindingLandImpl extends ActivityReverseControlBindingImpl {
  public ActivityReverseControlBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
