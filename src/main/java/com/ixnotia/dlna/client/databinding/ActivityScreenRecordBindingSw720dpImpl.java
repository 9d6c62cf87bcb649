package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_screen_record variant, which has the same views as layout/. */
public class ActivityScreenRecordBindingSw720dpImpl extends ActivityScreenRecordBindingImpl {
  public ActivityScreenRecordBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
