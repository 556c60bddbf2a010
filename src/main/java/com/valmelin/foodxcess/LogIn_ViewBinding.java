/*
 * Binds the loginnow text view of LogIn with a click handler that calls onloginnow, and binds its
 * button3 view as the mobilelogin field. The one-argument form uses the activity's decor view as
 * the root. Only loginnow gets a listener, so only its view is kept for unbind to clear. unbind
 * nulls both fields and the listener, and it throws if the binding was already cleared.
 */
package com.valmelin.foodxcess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogIn_ViewBinding implements Unbinder {
  private LogIn target;

  private View view7f0900c7;

  @UiThread
  public LogIn_ViewBinding(LogIn target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogIn_ViewBinding(LogIn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginnow, "field 'loginnow' and method 'onloginnow'");
    target.loginnow = Utils.castView(view, R.id.loginnow, "field 'loginnow'", TextView.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onloginnow();
      }
    });
    // Found and cast in one step, since no listener needs the raw view.
    target.mobilelogin = Utils.findRequiredViewAsType(source, R.id.button3, "field 'mobilelogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginnow = null;
    target.mobilelogin = null;

    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
