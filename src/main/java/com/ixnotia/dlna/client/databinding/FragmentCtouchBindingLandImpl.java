package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/fragment_ctouch variant, which has the same views as layout/. */
public class FragmentCtouchBindingLandImpl extends FragmentCtouchBindingImpl {
  public FragmentCtouchBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
