package com.ixvirio.app.presentation.home.party.fragment;

public class HomePartyFragmentOld_MembersInjector {
}
