package com.ixvirio.app.ui.component.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * A text view's text as a stream: the current text at once, then the text after each change, until
 * the subscriber leaves.
 */
public final class RxTextView {

    private RxTextView() {
    }

    public static Observable<CharSequence> textChanges(final TextView view) {
        return Observable.unsafeCreate(subscriber -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            subscriber.onNext(view.getText());
        });
    }
}
