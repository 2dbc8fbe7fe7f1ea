/*
 * Callbacks for user search: a loading toggle and showing the Person that was found.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.domain.model.single.Person;

public interface SearchUserView {
    void showLoading(boolean show);

    void showUserInfoUi(Person person);
}
