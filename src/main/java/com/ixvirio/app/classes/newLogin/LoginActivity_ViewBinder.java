/*
 * Gives ButterKnife its entry point for LoginActivity: bind wraps the finder, target and source in
 * a new LoginActivity_ViewBinding and returns that object as the Unbinder.
 */
package com.ixvirio.app.classes.newLogin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<com.ixvirio.app.classes.newLogin.LoginActivity> {  
  @Override public Unbinder bind(final Finder finder, final com.ixvirio.app.classes.newLogin.LoginActivity target, Object source) {  
    return new LoginActivity_ViewBinding<com.ixvirio.app.classes.newLogin.LoginActivity>(target, finder, source);
  }
}
