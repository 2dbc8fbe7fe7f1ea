/*
 * An edit text that reports whether its whole current text equals one of a supplied keyword list,
 * and shows a tappable GIF icon at its right edge. init captures the right compound drawable, or a
 * default icon, and subscribes to text changes. After 300 ms without typing, the text is compared
 * against mKeyWords, and the result reaches the OnMatchingListener as onMatched or onMismatch. A
 * touch released over the right drawable calls the OnGifIconClickListener, and focus toggles
 * cursor visibility. The subscription is released in onDetachedFromWindow.
 */
package com.ixvirio.app.classes.chat.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.subscriber.DefaultErrorHandleSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputMatcherEditText extends AppCompatEditText implements
        View.OnFocusChangeListener {

    private OnMatchingListener mMatchingListener;
    private OnGifIconClickListener mOnGifIconClickListener;
    /**
     * Icon that showGifIcon puts back on the right; taken from the view's right drawable if one
     * was set in XML, else the default resource.
     */
    private Drawable mWebGifDrawable;
    /**
     * Kept so onDetachedFromWindow can stop the text-change stream.
     */
    private Subscription mTextChangesSubscriber;

    /**
     * Exact strings that count as a match; while null, every debounced change reports onMismatch.
     */
    private List<String> mKeyWords;

    public InputMatcherEditText(Context context) {
        this(context, null);
    }

    public InputMatcherEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMatcherEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // Index 2 is the right drawable; the array order is left, top, right, bottom.
        mWebGifDrawable = getCompoundDrawables()[2];
        if (mWebGifDrawable == null) {
            mWebGifDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_gif);
        }
        showGifIcon(true);

        setOnFocusChangeListener(this);

        // The stream also emits the current text on subscription; debounce drops rapid
        // intermediate values, so typing "abc" quickly yields only "abc" after a 300 ms pause.
        mTextChangesSubscriber = RxTextView.textChanges(this)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CharSequence, MatchResults>() {
                    @Override
                    public MatchResults call(CharSequence s) {
                        MatchResults results = new MatchResults();

                        if (mKeyWords != null) {
                            // Matching is exact and case-sensitive via TextUtils.equals, and the
                            // loop stops at the first hit, so count is at most 1 even with
                            // duplicate keywords; e.g. keywords ["hi","hey"] and text "hey" give
                            // count 1, while "he" gives 0.
                            for (CharSequence keyWord : mKeyWords) {
                                if (TextUtils.equals(s, keyWord)) {
                                    results.values = s;
                                    results.count++;
                                    break;
                                }
                            }
                        }

                        return results;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<MatchResults>() {
                    @Override
                    public void onNext(MatchResults matchResults) {
                        // With no listener set, results are dropped.
                        if (mMatchingListener != null) {
                            if (matchResults.count != 0) {
                                mMatchingListener.onMatched((CharSequence) matchResults.values);
                            } else {
                                mMatchingListener.onMismatch();
                            }
                        }
                    }
                });
    }

    public void showGifIcon(boolean show) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // false removes the right drawable; true restores the cached icon.
        Drawable rightDrawable = show ? mWebGifDrawable : null;
        Drawable oldRightDrawable = compoundDrawables[2];
        // Only re-sets drawables when the right one actually changes; the other three are passed
        // through unchanged.
        if (rightDrawable != oldRightDrawable) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3]);
        }
    }

    public void setOnMatchingListener(OnMatchingListener listener) {
        mMatchingListener = listener;
    }

    /**
     * The list is held as given, not copied, so later changes to it affect the next debounced
     * match.
     */
    public void setKeyWords(@NonNull List<String> keywords) {
        mKeyWords = keywords;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean intercept = false;
        // Gating on the drawable currently shown means hiding the icon with showGifIcon(false)
        // also disables the tap.
        Drawable rightClickDrawable = getCompoundDrawables()[2];
        if (rightClickDrawable != null) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // The hit zone is the x range covering the drawable and its padding; e.g.
                    // width 500, total right padding 80 and plain right padding 16 give 420 < x <
                    // 484. The y position is not checked.
                    if ((event.getX() > (getWidth() - getTotalPaddingRight()))
                            && (event.getX() < (getWidth() - getPaddingRight()))) {
                        intercept = true;
                    }
                    if (intercept && (mOnGifIconClickListener != null)) {
                        mOnGifIconClickListener.onClickedGifIcon();
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so a tap on the icon still gets the normal edit-text
        // touch handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cursor shows only while the field has focus.
        if (hasFocus) {
            setCursorVisible(true);
        } else {
            setCursorVisible(false);
        }
    }

    public void setOnGifIconClickListener(OnGifIconClickListener listener) {
        mOnGifIconClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the stream keeps debounced callbacks from reaching the listener after the view
        // leaves the window.
        if (mTextChangesSubscriber != null) {
            mTextChangesSubscriber.unsubscribe();
        }
    }

    public interface OnMatchingListener {
        void onMatched(CharSequence results);

        void onMismatch();
    }

    public interface OnGifIconClickListener {
        void onClickedGifIcon();
    }

    /**
     * Carries the map step's result to the subscriber: count 0 means no match, otherwise values
     * holds the matched text.
     */
    protected static class MatchResults {
        public int count;
        public Object values;
    }
}
