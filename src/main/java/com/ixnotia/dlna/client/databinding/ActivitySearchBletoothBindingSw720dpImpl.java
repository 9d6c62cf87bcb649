package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_search_bletooth variant, which has the same views as layout/. */
public class ActivitySearchBletoothBindingSw720dpImpl extends ActivitySearchBletoothBindingImpl {
  public ActivitySearchBletoothBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
