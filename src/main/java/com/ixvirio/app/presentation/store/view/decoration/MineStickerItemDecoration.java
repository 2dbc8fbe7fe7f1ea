package com.ixvirio.app.presentation.store.view.decoration;

public class MineStickerItemDecoration {
}
