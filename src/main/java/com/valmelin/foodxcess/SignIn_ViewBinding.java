/*
 * Binds the signin button of SignIn, routing clicks to onSignIn, along with its email and password
 * EditText fields. The one-argument form uses the activity's decor view as the root. Utils fails
 * the binding if any of the three views is missing or has another type. Only the button has a
 * listener, so only its view is kept for unbind. unbind nulls all three fields and the listener,
 * and it throws if called twice.
 */
package com.valmelin.foodxcess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignIn_ViewBinding implements Unbinder {
  private SignIn target;

  private View view7f090138;

  @UiThread
  public SignIn_ViewBinding(SignIn target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignIn_ViewBinding(SignIn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signin, "field 'signin' and method 'onSignIn'");
    target.signin = Utils.castView(view, R.id.signin, "field 'signin'", Button.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignIn();
      }
    });
    // The editText and Password ids fill the fields named email and password.
    target.email = Utils.findRequiredViewAsType(source, R.id.editText, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.Password, "field 'password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signin = null;
    target.email = null;
    target.password = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
