/*
 * Street activity shell whose content layout id is 0.
 */
package com.ixvirio.app.classes.street;

public class StreetLogisticsWriterActivity extends StreetBaseActivity {

	@Override
	public int getContentLayout() {
		return 0;
	}
}
