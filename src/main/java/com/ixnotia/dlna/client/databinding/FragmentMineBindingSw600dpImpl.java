package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/fragment_mine variant, which has the same views as layout/. */
public class FragmentMineBindingSw600dpImpl extends FragmentMineBindingImpl {
  public FragmentMineBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
