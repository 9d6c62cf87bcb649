package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/fragment_mine variant, which has the same views as layout/. */
public class FragmentMineBindingSw720dpImpl extends FragmentMineBindingImpl {
  public FragmentMineBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
