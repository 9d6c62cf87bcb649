package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_login.xml. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final EditText etLoginAccount;

  public final EditText etLoginPassword;

  public final CheckBox cbLoginPassword;

  public final TextView tvLogin;

  public final TextView tvGoReg;

  public final TextView tvForgetPassword;

  public final CheckBox cbArgee;

  public final TextView userProtocol;

  public final TextView privacyProtocol;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginAccount,
      EditText etLoginPassword,
      CheckBox cbLoginPassword,
      TextView tvLogin,
      TextView tvGoReg,
      TextView tvForgetPassword,
      CheckBox cbArgee,
      TextView userProtocol,
      TextView privacyProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginAccount = etLoginAccount;
    this.etLoginPassword = etLoginPassword;
    this.cbLoginPassword = cbLoginPassword;
    this.tvLogin = tvLogin;
    this.tvGoReg = tvGoReg;
    this.tvForgetPassword = tvForgetPassword;
    this.cbArgee = cbArgee;
    this.userProtocol = userProtocol;
    this.privacyProtocol = privacyProtocol;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
