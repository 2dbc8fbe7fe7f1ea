/*
 * Callbacks a caller uses to push calendar, card, action-view and countdown data to the screen,
 * and to read back which year, month and day are selected. The state methods take the value as a
 * String named resId. updateCountDown pairs display text with a float progress value.
 * isCalendarView reports which of the calendar and action views is showing.
 */
package com.ixvirio.app.presentation.record.view;

import com.dorrotro.common.db.entity.RecordLoveData;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;

public interface RecordLoveCalendarView {

    void updateCalendarTitle(int year, int month, int day);

    void updateCardTitle(int year, int month, int day);

    void updateToolbarReturnTodayView(int year, int month, int day);

    void updateCalendarViewData(CalendarViewModel... modela);

    void updateRecentLoveState(String resId);

    void updateFutureLoveState(String resId);

    void updateCountDown(String text, float progress);

    void updateCardViewData(CalendarViewModel model);

    void updateCardViewPredictionState(CalendarViewModel model);

    void updateActionViewData(RecordLoveData model);

    void updateCardRecentLoveState(String resId);

    void switchToActionView(int year, int month, int day);

    boolean isCalendarView();

    int     getSelectedYear();

    int     getSelectedMonth();

    int     getSelectedDay();

    void showZanTipView(RecordLoveData recordLoveData);
}
