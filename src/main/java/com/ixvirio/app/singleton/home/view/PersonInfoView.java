/*
 * Callbacks for a person-info screen: a loading toggle, invite and report success, and rendering a
 * Person.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.domain.model.single.Person;

public interface PersonInfoView {
    void showLoading(boolean show);

    void showInviteSucceedUi();

    void showReportSucceedUi();

    void renderPersonInfo(Person person);
}
