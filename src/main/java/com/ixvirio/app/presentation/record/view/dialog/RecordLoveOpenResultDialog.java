package com.ixvirio.app.presentation.record.view.dialog;

public class RecordLoveOpenResultDialog {
}
