package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_register.xml. */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final EditText etRegNickname;

  public final EditText etRegEmail;

  public final EditText etRegCode;

  public final Button btnRegGetCode;

  public final EditText etRegPassword;

  public final CheckBox cbRegPassword;

  public final TextView tvRegister;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      EditText etRegNickname,
      EditText etRegEmail,
      EditText etRegCode,
      Button btnRegGetCode,
      EditText etRegPassword,
      CheckBox cbRegPassword,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etRegNickname = etRegNickname;
    this.etRegEmail = etRegEmail;
    this.etRegCode = etRegCode;
    this.btnRegGetCode = btnRegGetCode;
    this.etRegPassword = etRegPassword;
    this.cbRegPassword = cbRegPassword;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
