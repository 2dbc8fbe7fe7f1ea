package com.ixvirio.app.presentation.home.party.fragment;

import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.social.chat.api.WCFriendRepository;

import javax.inject.Inject;

/**
 * The earlier party home tab, which the chat graph can still inject: the current party home with
 * the friend repository that it was given.
 */
public class HomePartyFragmentOld extends HomePartyFragment {

    @Inject
    WCFriendRepository mFriendRepository;
}
