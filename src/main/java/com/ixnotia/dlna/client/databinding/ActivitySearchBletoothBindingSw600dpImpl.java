package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_search_bletooth variant, which has the same views as layout/. */
public class ActivitySearchBletoothBindingSw600dpImpl extends ActivitySearchBletoothBindingImpl {
  public ActivitySearchBletoothBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
