package com.ixvirio.app.presentation.home.view.event;

public interface HomeFragmentSlideTopEvent {

}
