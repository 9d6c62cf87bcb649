package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/fragment_home variant, which has the same views as layout/. */
public class FragmentHomeBindingSw600dpImpl extends FragmentHomeBindingImpl {
  public FragmentHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
