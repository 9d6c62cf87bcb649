package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_screen_record variant, which has the same views as layout/. */
public class ActivityScreenRecordBindingLandImpl extends ActivityScreenRecordBindingImpl {
  public ActivityScreenRecordBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
