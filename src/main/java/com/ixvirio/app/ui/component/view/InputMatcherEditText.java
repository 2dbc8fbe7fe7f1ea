/*
 * An EditText that shows a right-hand compound icon, reports taps on that icon, and checks whether
 * the text exactly equals one of a list of keywords once typing pauses. Text changes pass through
 * an RxJava pipeline: each change becomes a String, is debounced by 300 ms, is compared with
 * mKeyWords, and the result is delivered on the main thread to OnMatchingListener. setKeyWords
 * starts the pipeline if none is running, and onDetachedFromWindow tears it down. Focus changes
 * only show or hide the cursor.
 */
package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.ui.component.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputMatcherEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable mWebGifDrawable;
    private Subscription mTextChangesSubscriber;
    private List<String> mKeyWords;

    private OnMatchingListener mMatchingListener;
    private OnGifIconClickListener mOnGifIconClickListener;

    public InputMatcherEditText(Context context) {
        this(context, null);
    }

    public InputMatcherEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMatcherEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // Index 2 of getCompoundDrawables is the right-side slot. A right drawable set in XML is
        // kept as the icon; otherwise the library's default icon is used.
        mWebGifDrawable = getCompoundDrawables()[2];
        if (mWebGifDrawable == null) {
            mWebGifDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_gif);
        }
        showGifIcon(true);
        setOnFocusChangeListener(this);

        // In the layout editor the setup stops here.
        if (isInEditMode()) {
            return;
        }

        if (mKeyWords != null && !mKeyWords.isEmpty()) {
            initMatchObserver();
        }
    }

    private void initMatchObserver() {
        // Only the last change within a 300 ms pause reaches the matching step, so fast typing
        // yields a single result.
        mTextChangesSubscriber = RxTextView.textChanges(this)
                .map(new Func1<CharSequence, CharSequence>() {
                    @Override
                    public CharSequence call(CharSequence charSequence) {
                        // toString copies the current text into an immutable String before the
                        // debounce delay.
                        return charSequence.toString();
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()) //  UI Thread
                .map(new Func1<CharSequence, MatchResults>() {
                    @Override
                    public MatchResults call(CharSequence charSequence) {
                        // count stays 0 when nothing matches. A match stores the text and stops at
                        // the first equal keyword, so count is never more than 1.
                        final MatchResults matchResults = new MatchResults();
                        if (mKeyWords != null) {
                            for (String key : mKeyWords) {
                                // TextUtils.equals requires the whole text to match exactly, case
                                // included; typing "abc" does not match the keyword "ab".
                                if (TextUtils.equals(charSequence, key)) {
                                    matchResults.values = charSequence;
                                    matchResults.count++;
                                    break;
                                }
                            }
                        }
                        return matchResults;
                    }
                })
                .subscribeOn(Schedulers.computation()) // worker Thread
                .observeOn(AndroidSchedulers.mainThread()) // UI Thread
                .subscribe(new DefaultErrorHandleSubscriber<MatchResults>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchResults matchResults) {
                        // Results are dropped while no listener is set. Otherwise each settled
                        // text produces one onMatched or one onMismatch call.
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

    /**
     * Only the right drawable is swapped and the other three are kept. The setter is skipped when
     * the right slot already holds the wanted drawable, compared by reference.
     */
    public void showGifIcon(boolean is_show) {
        final Drawable[] drawables = getCompoundDrawables();
        Drawable tmpDrawable = is_show ? mWebGifDrawable : null;
        if (tmpDrawable != drawables[2]) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], tmpDrawable, drawables[3]);
        }
    }

    public void setOnMatchingListener(OnMatchingListener listener) {
        mMatchingListener = listener;
    }

    public void setKeyWords(List<String> keyWords) {
        mKeyWords = keyWords;
        // New keywords need no restart of a running pipeline, because the matching step reads
        // mKeyWords on each emission.
        if (mTextChangesSubscriber == null) {
            initMatchObserver();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Icon taps are checked only while a right drawable is shown, and only on ACTION_UP.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 设置点击区域，点击右侧
                boolean isInner = ((event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight()))));
                // The hit zone is the strip between the text area's right edge and the right
                // padding, which covers the icon. For example, with width 400, total right padding
                // 80 and right padding 16, a tap counts when x is between 320 and 384.
                if (isInner && mOnGifIconClickListener != null) {
                    // super still receives the event, so the EditText's own touch handling runs
                    // before the icon callback; returning true marks the event as consumed.
                    super.onTouchEvent(event);
                    mOnGifIconClickListener.onClickedGifIcon();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setCursorVisible(true);
        } else {
            setCursorVisible(false);
        }
    }

    public void setOnGifIconClickListener(OnGifIconClickListener onGifIconClickListener) {
        mOnGifIconClickListener = onGifIconClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops debounced results from reaching listeners after detach. Nulling the
        // field lets a later setKeyWords start a new pipeline.
        if (mTextChangesSubscriber != null) {
            mTextChangesSubscriber.unsubscribe();
            mTextChangesSubscriber = null;
        }
    }

    public interface OnMatchingListener {
        /**
         * called when the user inputs keywords
         *
         * @param matchText
         */
        void onMatched(CharSequence matchText);

        /**
         * called when the user inputs non-keywords
         */
        void onMismatch();
    }

    public interface OnGifIconClickListener {
        void onClickedGifIcon();
    }

    /**
     * Holds the matched text in values and the number of matches, 0 or 1, in count.
     */
    protected static class MatchResults {
        public Object values;
        public int count;
    }

}
