/*
 * A RelativeLayout that watches global layout passes to detect the soft keyboard opening and
 * closing, and reports this to an OnResizeListener. On each pass it compares the root view's
 * height with the height of the visible window frame. The first non-zero difference becomes the
 * baseline; growth of more than an eighth of the screen above the baseline counts as the keyboard
 * opening, and a return to the baseline counts as it closing. Whenever the baseline is set or
 * reset, a posted task fixes this view's height to its parent's current height.
 */
package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dorrotro.lib.log.LogUtil;

import java.util.ArrayList;

public class ResizeLayout extends RelativeLayout{

  public interface OnResizeListener {
    void onSoftChangeHeight(int height);

    void onSoftClose(int height);

    void onSoftPop(int height);
  }

  /**
   * Height of the visible area, recorded each time the baseline is set.
   */
  private int mMaxParentHeight = 0;
  private OnResizeListener mListener;
  private ArrayList<Integer> heightList = new ArrayList<Integer>();

  public ResizeLayout(Context context) {
    super(context);
    init();
  }

  public ResizeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  public void init(){
        /*
         * 当软键盘弹起的时候该回调执行
         * 主要获得键盘的高度
         */
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      //键盘未弹起时的高度差基准值
      int baseValue = 0;

      //键盘的高度
      int keyboardHeight = 0;
      //判断是否监听到键盘的弹出
      boolean isShowingKeyboard = false;
      // These fields persist across callbacks, so the baseline and keyboard state are kept per
      // layout instance, and the Rect is reused on every pass.
      Rect r = new Rect();

      @Override
      public void onGlobalLayout() {
        //该方法会得到当前界面可视区域
        getWindowVisibleDisplayFrame(r);

        int screenHeight = getRootView().getHeight();
        // 屏幕高度与可视区域高度之差
        int height = screenHeight - r.height();
        LogUtil.d("screen height = {}, height difference = {}, base value = {}", screenHeight, height, baseValue);
        //一开始0=0,软键盘没有弹出来的时候高度是不变的,所以刚开始的时候会进来
        if (0 == baseValue) {
          //baseValue一开始要赋值成键盘没有被键盘弹起的时候的高度
          baseValue = height;
          //此处得到ResizeLayout没有被键盘弹起后的原始最大高度
          mMaxParentHeight = screenHeight - height;
          // Posting defers the resize until after the current layout pass, so the parent's height
          // is read once it is settled. Setting params.height pins this view to that fixed pixel
          // height. A difference of 0 keeps baseValue at 0, so this branch runs again on every
          // pass until a non-zero difference appears.
          post(new Runnable() {
            @Override
            public void run() {
              if (getParent() != null) {
                ViewGroup.LayoutParams params = getLayoutParams();
                ViewGroup parent = (ViewGroup) getParent();
                params.height = parent.getHeight();
                setLayoutParams(params);
              }
            }
          });
          return;
        }
        // 高度差比基准值大出屏幕高度的1/8以上，视为键盘弹起
        if ((height - baseValue) > (screenHeight >> 3)) {
          // For example, a 1920 px screen gives a threshold of 240 px; with a baseline of 72 and a
          // difference of 900, keyboardHeight becomes 828 and onSoftPop receives 828.
          // setOnResizeListener must be called before the first pop or close is detected.
          keyboardHeight = height - baseValue;

          // The flag makes onSoftPop fire once per opening, even though layout passes repeat while
          // the keyboard is up. Size changes while the keyboard is open are not reported.
          if (!isShowingKeyboard) {
            isShowingKeyboard = true;
            mListener.onSoftPop(height - baseValue);
          }
          return;
        }
        // 可视高度与弹起前一致，意味键盘关闭已经成功
        if (height - baseValue == 0) {
          // onSoftClose fires only after a reported pop, and always receives 0.
          if (isShowingKeyboard) {
            isShowingKeyboard = false;
            mListener.onSoftClose(0);
          }
          return;
        }

        // 其他高度变化时重新记录基准值
        baseValue = height;
        //此处得到ResizeLayout被键盘弹起后的原始最大高度
        mMaxParentHeight = screenHeight - height;
        // A change smaller than the threshold, such as a system bar appearing, becomes the new
        // baseline, and the height is pinned to the parent's height again.
        post(new Runnable() {
          @Override
          public void run() {
            if (getParent() != null) {
              ViewGroup.LayoutParams params = getLayoutParams();
              ViewGroup parent = (ViewGroup) getParent();
              params.height = parent.getHeight();
              setLayoutParams(params);
            }
          }
        });
      }
    });

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * 根据具体heightMeasureSpec的MODE值计算出具体的Height值
   *
   * @param pHeightMeasureSpec
   * @return
   */
  private int measureHeight(int pHeightMeasureSpec) {
    // UNSPECIFIED mode yields 0; AT_MOST and EXACTLY yield the size carried in the spec.
    int measureHeight = 0;
    int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
    int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);
    if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
      measureHeight = heightSize;
    }
    return measureHeight;
  }

  public void setOnResizeListener(OnResizeListener l) {
    mListener = l;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
  }
}
