package com.ixvirio.app.presentation.home.view.decoration;

public class RecyclerViewSpacesItemDecoration {
}
