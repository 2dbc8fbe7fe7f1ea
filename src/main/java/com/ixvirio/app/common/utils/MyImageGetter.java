package com.ixvirio.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

/**
 * 自定义富文本解析器
 *
 */
public class MyImageGetter implements Html.ImageGetter {

  private TextView tv;
  private String decode;
  private String resName;

  public MyImageGetter(TextView tv) {
    this.tv = tv;
  }

  @Override
  public Drawable getDrawable(String source) {
    LogUtil.d("MyImageGetter source:{}", source);
    // Any source containing "http" anywhere is treated as a URL. Everything else is looked up as
    // an emoji tag.
    if (source.contains("http")) {
      return getDrawableByUrl(source);
    } else {
      return getDrawableByName(source);
    }
  }

  /**
   * 解析网络图片
   *
   * @param source 网络地址
   * @return 结果
   */
  private Drawable getDrawableByUrl(String source) {

    return loadImageFromHttp(source);
  }

  private Drawable loadImageFromHttp(final String url) {
    try {
      decode = URLDecoder.decode(url, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    LogUtil.d("MyImageGetter decodeUrl:{}", decode);
    // The xw and xh query parameters give the image size in dp, and a missing one stays 0. A
    // non-numeric value ends the scan, keeping only the sizes read before it.
    int width = 0, height = 0;
    try {
      Uri uri = Uri.parse(decode);
      for (String paramName : uri.getQueryParameterNames()) {
        if ("xw".equals(paramName)) {
          width = Integer.parseInt(uri.getQueryParameter(paramName));
        } else if ("xh".equals(paramName)) {
          height = Integer.parseInt(uri.getQueryParameter(paramName));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Returned empty straight away and filled when Glide delivers the bitmap, so the text first
    // lays out without the image.
    final LevelListDrawable listDrawable = new LevelListDrawable();

    GlideApp.with(tv.getContext()).asBitmap().load(decode)
        .override(SizeUtils.dp2px(width), SizeUtils.dp2px(height))
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap bitmap,
                                      Transition<? super Bitmap> transition) {
            BitmapDrawable drawable = new BitmapDrawable(tv.getResources(), bitmap);
            // The level range 1..1, together with setLevel(1) below, selects the bitmap once it
            // exists.
            listDrawable.addLevel(1, 1, drawable);
            LogUtil.d("decodeUrl:{} bitmap width:{} height:{}", decode, bitmap.getWidth(), bitmap.getHeight());
            listDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            listDrawable.setLevel(1);
            tv.invalidate();
            // Setting the same text again makes the TextView re-measure its spans with the new
            // bounds.
            tv.setText(tv.getText());
            tv.invalidate();
          }
        });

    return listDrawable;
  }

  private Drawable getDrawableByUrl2(String source) {
    Drawable gifDrawable;
    try {
      URL url = new URL(source);
      gifDrawable = Drawable.createFromStream(url.openStream(), "");
    } catch (Exception e) {
      return null;
    }
    // Height is fixed at 20dp, while width keeps the drawable's minimum width. The stream is read
    // on the calling thread.
    gifDrawable.setBounds(0, 0, gifDrawable.getMinimumWidth(), SizeUtils.dp2px(20));
    return gifDrawable;
  }

  /**
   * 解析本地表情图片
   *
   * @param source 表情标签
   * @return 结果
   */
  private Drawable getDrawableByName(String source) {
    List<Emoji> emojiList = EmojiManager.getDefaultEmojiList();
    resName = null;
    for (int i = 0; i < emojiList.size(); i++) {
      // Substring match: the first emoji in list order whose tag contains source wins.
      if (emojiList.get(i).getTag().contains(source)) {
        resName = emojiList.get(i).getFile();
        LogUtil.d("ImageGetter resName{}", resName);
        break;
      }
    }

    if (resName == null) {
      return null;
    }
    // getIdentifier returns 0 when no drawable has this name, which leads to null below.
    int resId = Utils.getApp().getResources().getIdentifier(resName, "drawable", Utils.getApp().getPackageName());
    LogUtil.d("ImageGetter resId{}", resId);
    if (resId == 0) {
      return null;
    } else {
      Drawable drawable = Utils.getApp().getResources().getDrawable(resId);

      // Emoji are drawn as 20dp squares regardless of the source image size.
      drawable.setBounds(0, 0, SizeUtils.dp2px(20), SizeUtils.dp2px(20));

      this.tv.invalidate();
      this.tv.setText(this.tv.getText());
      return drawable;
    }
  }
}
