/*
 * Shared abstract base for street screens, adding nothing to TitleBarActivity.
 */
package com.ixvirio.app.classes.street;

import com.ixvirio.app.classes.common.TitleBarActivity;

abstract public class StreetBaseActivity extends TitleBarActivity{



}
