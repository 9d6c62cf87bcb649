package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_search_bletooth variant, which has the same views as layout/. */
public class ActivitySearchBletoothBindingLandImpl extends ActivitySearchBletoothBindingImpl {
  public ActivitySearchBletoothBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
