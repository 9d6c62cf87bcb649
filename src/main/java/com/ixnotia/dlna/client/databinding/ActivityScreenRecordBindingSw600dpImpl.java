package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_screen_record variant, which has the same views as layout/. */
public class ActivityScreenRecordBindingSw600dpImpl extends ActivityScreenRecordBindingImpl {
  public ActivityScreenRecordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
