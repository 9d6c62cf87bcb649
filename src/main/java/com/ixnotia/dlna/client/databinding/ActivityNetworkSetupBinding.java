package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_network_setup.xml. */
public abstract class ActivityNetworkSetupBinding extends ViewDataBinding {
  public final EditText etAccount;

  public final ImageView ivWifiSwitch;

  public final EditText etPassword;

  public final CheckBox cbWifiPwd;

  public final Button btnOkay;

  protected ActivityNetworkSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount,
      ImageView ivWifiSwitch,
      EditText etPassword,
      CheckBox cbWifiPwd,
      Button btnOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.ivWifiSwitch = ivWifiSwitch;
    this.etPassword = etPassword;
    this.cbWifiPwd = cbWifiPwd;
    this.btnOkay = btnOkay;
  }

  @NonNull
  public static ActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkSetupBinding>inflateInternal(inflater, R.layout.activity_network_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkSetupBinding>inflateInternal(inflater, R.layout.activity_network_setup, null, false, component);
  }

  public static ActivityNetworkSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetworkSetupBinding)bind(component, view, R.layout.activity_network_setup);
  }
}
