package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/fragment_home variant, which has the same views as layout/. */
public class FragmentHomeBindingLandImpl extends FragmentHomeBindingImpl {
  public FragmentHomeBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
