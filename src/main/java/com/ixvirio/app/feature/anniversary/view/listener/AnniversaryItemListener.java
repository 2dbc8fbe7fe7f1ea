/*
 * Actions from anniversary rows: the remove and add buttons, and a tap on the row.
 */
package com.ixvirio.app.feature.anniversary.view.listener;

import com.ixvirio.app.domain.model.anniversary.AnniversaryData;

public interface AnniversaryItemListener {

    void onRemove(AnniversaryData data);

    void onAdd(AnniversaryData data);

    void onItemClick(AnniversaryData data);
}
