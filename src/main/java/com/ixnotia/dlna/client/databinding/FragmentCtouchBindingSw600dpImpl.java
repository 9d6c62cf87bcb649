package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/fragment_ctouch variant, which has the same views as layout/. */
public class FragmentCtouchBindingSw600dpImpl extends FragmentCtouchBindingImpl {
  public FragmentCtouchBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
