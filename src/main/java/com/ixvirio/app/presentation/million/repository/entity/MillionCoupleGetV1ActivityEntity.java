/*
 * Wraps a list of home index MilActivity items; the list may be null.
 */
package com.ixvirio.app.presentation.million.repository.entity;

import java.util.List;

public class MillionCoupleGetV1ActivityEntity {

    public List<MillionCoupleGetHomeIndexEntity.MilActivity> list;

}
