/*
 * Uses the right compound drawable set in XML as a clear button: it shows while the field holds
 * text (on focus changes, only while focused too), and a release inside its horizontal band
 * empties the field. With phone formatting on, a text watcher makes one fix per change: it inserts
 * a separator at index 3 or 8, deletes one found elsewhere, or trims text past 13 characters. Each
 * fix fires the watcher again until the text settles. A styled attribute can turn off long-press
 * and the selection menu.
 */
package com.dorrotro.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrotro.common.lib.R;

/**
 * 可清空文字的AppCompatEditText
 * <p>
 * 通过 isPhoneFormat 和 formatText 设置是否要对内容自动分割
 */
public class CleanableEditText extends AppCompatEditText {

  /**
   * Captured once in init from the XML drawables; setClearDrawableVisible moves it in and out of
   * the right slot, and it stays null if none was declared.
   */
  private Drawable mRightDrawable;
  private boolean isHasFocus;
  private boolean mIsPhoneFormat = false;   // 是否要进行分隔符格式化
  private char mFormatText = ' ';           // 自动格式化的分隔符
  /**
   * Separators sit at index 3 and, by the literal 8 used below, at index 8, giving 3-4-4 digit
   * groups in at most 13 characters: "12345678901" becomes "123 4567 8901".
   */
  private static final int FIRST_SEPARATOR_POSITION = 3;                                    // 第一个分隔符位置
  private static final int SECOND_SEPARATOR_POSITION = 7;
  /**
   * Read from cet_paste_enable (default true) before init runs, because init consults it.
   */
  private boolean mPasteEnable = true;

  public CleanableEditText(Context context) {
    this(context, null);
  }


  public CleanableEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }


  public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CleanableEditText, 0, 0);
    if (typedArray != null) {
      mPasteEnable = typedArray.getBoolean(R.styleable.CleanableEditText_cet_paste_enable, true);
      typedArray.recycle();
    }

    init();
  }

  /**
   * 设置是否要对内容自动分割
   *
   * @param isPhoneFormat 是否进行自动格式化
   */
  public void setIsPhoneFormat(boolean isPhoneFormat) {
    mIsPhoneFormat = isPhoneFormat;
  }

  public void setFormatText(char formatText) {
    mFormatText = formatText;
  }

  private void init() {
    // Runs after super has applied the XML attributes, so this black overrides any textColor given
    // there.
    setTextColor(getResources().getColor(android.R.color.black));
    // 获取EditText的DrawableRight
    mRightDrawable = getCompoundDrawables()[2];
    // 焦点变化时更新清除图标
    setOnFocusChangeListener(new FocusChangeListenerImpl());
    // 设置EditText的内容变化监听
    addTextChangedListener(new TextWatcherImpl());
    //默认清空按钮不可见
    setClearDrawableVisible(false);

    // Returning false from onCreateActionMode keeps the selection menu from opening, so copy and
    // paste go away along with long-press.
    if (!mPasteEnable) {
      setLongClickable(false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
          @Override
          public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
          }

          @Override
          public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
          }

          @Override
          public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
          }

          @Override
          public void onDestroyActionMode(ActionMode actionMode) {
          }
        });
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The right drawable and its drawable padding lie between width minus total right padding and
    // width minus plain right padding; the touch height is not checked. Consuming the release
    // keeps super from handling it, and setText("") re-enters the watcher, which hides the icon.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      /* 手机按下即将抬起时 */
      // 判断当前的点击点是否可能为内容清除按钮
      boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));

      // 若点击点在图标的范围内
      if (isInnerWidth) {
        // 直接清空其内容
        setText("");
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  /**
   * 设置清除图标的显示与隐藏
   */
  public void setClearDrawableVisible(boolean isVisible) {
    Drawable rightDrawable;
    if (isVisible) {
      rightDrawable = mRightDrawable;
    } else {
      rightDrawable = null;
    }
    // 使用代码设置该控件left, top, right, and bottom处的图标
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
  }

  /**
   * 设置晃动动画
   */
  public void setShakeAnimation() {
    this.setAnimation(shakeAnimation(5));
  }


  /**
   * 晃动动画
   *
   * @param counts 1秒钟晃动多少次
   */
  public Animation shakeAnimation(int counts) {
    // CycleInterpolator turns the 10 px diagonal move into a sine swing between -10 and +10 px,
    // repeated counts times in 1000 ms, so setShakeAnimation gives five swings a second.
    Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
    translateAnimation.setInterpolator(new CycleInterpolator(counts));
    translateAnimation.setDuration(1000);
    return translateAnimation;
  }

  /**
   * 返回处理后的格式化文本
   */
  public String getFormatText() {
    // With formatting on, every separator is stripped, so "123 4567 8901" returns "12345678901";
    // null text gives an empty string.
    String formatText = getText() != null ? getText().toString() : "";
    if (mIsPhoneFormat) {
      formatText = formatText.replaceAll(String.valueOf(mFormatText), "");
    }

    return formatText;
  }

  /***
   * 返回输入的手机号需要进行的处理
   */
  private int parsePhoneNumber(String phoneNumber) {
    // Checks run in priority order, so each call asks for one fix: 1 stray separator, 2 missing
    // first separator, 3 missing second, 4 too long, 0 none, -1 null. For example, "1234" has '4'
    // at index 3, so it returns 2 and the watcher makes it "123 4".
    if (phoneNumber == null) {
      return -1;
    }

    if (getOneInvalidSeparatorIndex(phoneNumber) != -1) {
      // 检测是否有非法分隔符
      return 1;
    } else if (phoneNumber.length() > FIRST_SEPARATOR_POSITION && phoneNumber.charAt(FIRST_SEPARATOR_POSITION) != mFormatText) {
      // 检测是否有刚输入完成第一段内容，补上第一个分隔符
      return 2;
    } else if (phoneNumber.length() > 8 && phoneNumber.charAt(8) != mFormatText) {
      // 检测是否有刚输入完成第二段内容，补上第二个分隔符
      return 3;
    } else if (phoneNumber.length() > 13) {
      // 超过最大长度
      return 4;
    }
    return 0;
  }

  /**
   * 获取非法分隔符索引位置
   */
  private int getOneInvalidSeparatorIndex(String phoneNumber) {
    if (phoneNumber == null) {
      return -1;
    }

    // A separator at any index other than 3 or 8 is invalid; the first one found is returned.
    for (int aIndex = 0; aIndex < phoneNumber.length(); aIndex++) {
      if (aIndex != FIRST_SEPARATOR_POSITION
          && aIndex != 8
          && phoneNumber.charAt(aIndex) == mFormatText) {
        return aIndex;
      }
    }

    return -1;
  }

  /**
   * 当CleanableEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
   */
  private class FocusChangeListenerImpl implements OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      CleanableEditText.this.isHasFocus = hasFocus;
      if (CleanableEditText.this.isHasFocus) {
        boolean isVisible = getText().toString().length() >= 1;
        setClearDrawableVisible(isVisible);
      } else {
        CleanableEditText.this.setClearDrawableVisible(false);
      }
    }
  }

  private class TextWatcherImpl implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mIsPhoneFormat) {
        // aText is the field's editable, the same text s shows; each edit below fires
        // onTextChanged again, which is how successive fixes get applied.
        Editable aText = getEditableText();
        // One character removed at index 3 or 8 is a deleted separator, and returning keeps it
        // deleted. Otherwise "123 4567" with its space deleted, "1234567", would return 2 and get
        // the space back.
        if ((before == 1) && (start == FIRST_SEPARATOR_POSITION || start == 8)) {
          return;
        }

        int result = parsePhoneNumber(s.toString());
        switch (result) {
          case 0:
            break;
          case 1:
            int aInvalidIndex = getOneInvalidSeparatorIndex(aText.toString());
            aText.delete(aInvalidIndex, aInvalidIndex + 1);
            break;
          case 2:
            aText.insert(FIRST_SEPARATOR_POSITION, String.valueOf(mFormatText));
            break;
          case 3:
            aText.insert(8, String.valueOf(mFormatText));
            break;
          case 4:
            // 删除超出长度的最后一个字符
            aText.delete(s.length() - 1, s.length());
            break;
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Runs on every change, including setText while unfocused, so here visibility follows only
      // whether text exists.
      boolean isVisible = s.toString().length() >= 1;
      setClearDrawableVisible(isVisible);
    }
  }
}
