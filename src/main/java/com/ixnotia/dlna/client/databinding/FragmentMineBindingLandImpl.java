package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/fragment_mine variant, which has the same views as layout/. */
public class FragmentMineBindingLandImpl extends FragmentMineBindingImpl {
  public FragmentMineBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
