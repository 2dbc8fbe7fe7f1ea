/*
 * Hosts Flutter pages in a FlutterBoost container and answers their native method-channel calls:
 * most handlers parse call.arguments as a JSON string, do the native work (request signing, image
 * picking, uploading and saving, payment, ad parameters, analytics, screenshot sharing, date
 * picking) and reply through the MethodChannel.Result, usually with FlutterChannel's success or
 * error JSON. Picking and camera capture finish later, so the pending Result is either stored in a
 * field and completed from onActivityResult, or captured by a helper callback. Two
 * shared-preference flags decide whether a missing permission gets the system prompt (first time)
 * or a dialog that leads to the app settings page (later). EventBus registration spans onResume to
 * onStop, and MobclickAgent session tracking pairs onResume with onPause. Launch intents come from
 * NewEngineIntentBuilder, which wraps the page params in a Serializable holder.
 */
package com.ixvirio.app.feature.forum.view.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.LauncherActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.event.GardenEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.flutter.FlutterCoupleListEvent;
import com.dorrotro.common.flutter.FlutterEnaiGardenEvent;
import com.dorrotro.common.flutter.FlutterEvent;
import com.dorrotro.common.flutter.FlutterShareImgEvent;
import com.dorrotro.common.flutter.FlutterShowLoveEvent;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.common.widget.DateSelectDialog;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.ads.entity.AdRequestEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Base64Utils;
import com.dorrotro.lib.utils.EncodeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.event.SendIMEvent;
import com.ixvirio.app.feature.forum.repository.FlutterApi;
import com.ixvirio.app.feature.forum.view.widget.showlove.LoveShowPayUtil;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.utils.extras.AndroidUtils;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import rx.Subscriber;

/**
 * Fullscreen Flutter container activity that handles the native calls coming from the Flutter
 * pages (signing, image picking and uploading, payment, ads, sharing, date picking).
 */
public class MZDFlutterActivity extends FlutterBoostActivity implements FlutterShowLoveEvent, FlutterEnaiGardenEvent, GardenEvent, FlutterCoupleListEvent, FlutterShareImgEvent, FlutterEvent {
  /**
   * Log tag used only by the manifest theme lookup below.
   */
  private static final String TAG = "MZDFlutterActivity";

  /**
   * Creates an intent that launches a {@code MZDFlutterActivity} with a new engine.
   */
  @NonNull
  public static Intent createDefaultIntent(@NonNull Context launchContext) {
    // Uses the builder defaults: empty url, empty params map and the opaque background mode.
    return withNewEngine().build(launchContext);
  }

  /**
   * A builder of intents that launch a {@code MZDFlutterActivity} with a new engine.
   */
  @NonNull
  public static NewEngineIntentBuilder withNewEngine() {
    // Each call returns a fresh builder, so settings never leak between intents.
    return new NewEngineIntentBuilder(MZDFlutterActivity.class);
  }

  /**
   * Option for the background mode of a {@code MZDFlutterActivity}.
   */
  public enum BackgroundMode {
    /**
     * Makes the background of {@code MZDFlutterActivity}s opaque.
     */
    opaque,
    /**
     * Makes the background of {@code MZDFlutterActivity}s transparent.
     */
    transparent
  }

  /**
   * Builds an {@link Intent} that launches a {@code MZDFlutterActivity}.
   */
  public static class NewEngineIntentBuilder {
    /**
     * Class the built intent targets, so subclasses can reuse the builder.
     */
    private final Class<? extends MZDFlutterActivity> activityClass;
    /**
     * Stored as the enum name string, because build writes it as a plain String extra.
     */
    private String backgroundMode = DEFAULT_BACKGROUND_MODE;
    /**
     * Empty unless url() is called; sent as the initial page url extra.
     */
    private String url = "";
    /**
     * params() replaces this reference rather than merging into it, so the last map passed is the
     * one sent.
     */
    private Map<String, Object> params = new HashMap<>();

    public NewEngineIntentBuilder(@NonNull Class<? extends MZDFlutterActivity> activityClass) {
      this.activityClass = activityClass;
    }

    /**
     * The initial page url.
     */
    @NonNull
    public NewEngineIntentBuilder url(@NonNull String url) {
      this.url = url;
      return this;
    }

    @NonNull
    public NewEngineIntentBuilder params(@NonNull Map<String, Object> params) {
      this.params = params;
      return this;
    }

    @NonNull
    public NewEngineIntentBuilder backgroundMode(@NonNull BackgroundMode backgroundMode) {
      // For example BackgroundMode.transparent is stored as "transparent".
      this.backgroundMode = backgroundMode.name();
      return this;
    }

    @NonNull
    public Intent build(@NonNull Context context) {
      // The Map is wrapped so it can travel as one Serializable extra; its keys and values must
      // themselves be serializable when the intent is written out.
      SerializableMap map = new SerializableMap();
      map.setMap(params);
      // The engine-destroy flag is always false here, so the engine is kept when this activity is
      // destroyed.
      return new Intent(context, activityClass)
              .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
              .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false)
              .putExtra(EXTRA_URL, url)
              .putExtra(EXTRA_PARAMS, (Serializable) map);
    }
  }

  /**
   * Holder that lets a Map ride in an Intent as a Serializable; its map stays null until setMap is
   * called.
   */
  public static class SerializableMap implements Serializable {
    private Map<String, Object> map;
    public Map<String, Object> getMap() {
      return map;
    }
    public void setMap(Map<String, Object> map) {
      this.map = map;
    }
  }

  /**
   * Key for the Dart entrypoint.
   */
  protected static final String EXTRA_DART_ENTRYPOINT = "dart_entrypoint";

  /**
   * Key for the {@link BackgroundMode} that a {@code MZDFlutterActivity} launches with.
   */
  protected static final String EXTRA_BACKGROUND_MODE = "background_mode";

  /**
   * Boolean extra that controls whether the engine should be destroyed with the activity
   */
  protected static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

  /**
   * The string name of the default value of {@link #EXTRA_BACKGROUND_MODE}.
   */
  protected static final String DEFAULT_BACKGROUND_MODE = BackgroundMode.opaque.name();

  /**
   * The initial page name.
   */
  protected static final String EXTRA_URL = "url";

  /**
   * The initial page params.
   */
  protected static final String EXTRA_PARAMS = "params";

  /**
   * Metadata key for an Android NormalTheme reference.
   */
  protected static final String NORMAL_THEME_META_DATA_KEY =
          "io.flutter.embedding.android.NormalTheme";

  /**
   * Metadata key for an Android SplashScreenDrawable reference.
   */
  protected static final String SPLASH_SCREEN_META_DATA_KEY =
          "io.flutter.embedding.android.SplashScreenDrawable";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Switches from the launch theme to the normal theme before the super call.
    switchLaunchThemeForNormalTheme();

    super.onCreate(savedInstanceState);

    // Runs after super.onCreate so the window already exists; the navigation bar is made
    // transparent, then the status bar is set up for drawing under it.
    getWindow().setNavigationBarColor(Color.TRANSPARENT);
    configureStatusBarForFullscreenFlutterExperience();
    StatusBarHelper.setStatusBarLightMode(this);
  }

  /**
   * Restores the {@code MZDFlutterActivity}'s theme to the NormalTheme given in the manifest meta-data.
   */
  private void switchLaunchThemeForNormalTheme() {
    // Reads this activity's own manifest meta-data; -1 is the default for a missing key, so
    // without a NormalTheme entry the launch theme stays in use.
    try {
      ActivityInfo activityInfo =
              getPackageManager()
                      .getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);

      if (activityInfo.metaData != null) {
        // For example meta-data holding a style resource id switches to that theme, while an
        // absent key yields -1 and no setTheme call.
        int normalThemeRID = activityInfo.metaData.getInt(NORMAL_THEME_META_DATA_KEY, -1);
        if (normalThemeRID != -1) {
          this.setTheme(normalThemeRID);
        }
      } else {
        Log.d(
                TAG, "Using the launch theme as normal theme.");
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(
              TAG,
              "Could not read meta-data for FlutterActivity. Using the launch theme as normal theme.");
    }
  }

  @Nullable
  private Drawable getSplashScreenFromManifest() {
    // Looks up the splash drawable id from this activity's manifest meta-data and loads it,
    // returning null when the activity can't be found.
    try {
      Bundle metadata =
              getPackageManager()
                      .getActivityInfo(
                              this.getComponentName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES)
                      .metaData;
      // The Integer is null only when there is no meta-data bundle at all; otherwise getInt's
      // value is boxed.
      Integer splashScreenId =
              metadata != null ? metadata.getInt(SPLASH_SCREEN_META_DATA_KEY) : null;
      // On API 22 and up the theme-aware getDrawable overload is used; older levels use the
      // single-argument form.
      return splashScreenId != null
              ? Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(splashScreenId, getTheme()) : getResources().getDrawable(splashScreenId)
              : null;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  private void configureStatusBarForFullscreenFlutterExperience() {
    Window window = getWindow();
    // This flag is needed for setStatusBarColor to take effect; with a transparent color the
    // Flutter content draws under the status bar.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    // Replaces every system UI flag with Flutter's default set, so any earlier flags are dropped
    // at this point.
    window.getDecorView().setSystemUiVisibility(PlatformPlugin.DEFAULT_SYSTEM_UI);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View view = getWindow().getDecorView();
      // Reads the flags back and ORs in the light-status-bar bit so the flags just set stay in
      // place; the bit is only defined from API 23.
      int flags = view.getSystemUiVisibility();
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      view.setSystemUiVisibility(flags);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    // EventBus subscription lasts from each resume until onStop, so this activity can receive
    // posted events while paused but still visible.
    EventBus.register(this);
    // Paired with MobclickAgent.onPause in onPause so each resume/pause pair counts one visible
    // session.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onUpdateSystemUiOverlays() {
    // Intentionally empty: the system bars keep the configuration set in onCreate.
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override protected void onStop() {
    super.onStop();
    // Unregisters here, the counterpart of the register call in onResume.
    EventBus.unregister(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Grant results are taken without action; the picker and camera flows check permissions again
   * the next time the user taps.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  /**
   * Created lazily by either takePicFromPhoto overload and then reused.
   */
  private FileExplorerFlutterHelper fileExplorerHelper;
  private boolean isSkipHidden;
  /**
   * Created lazily by takePicFromCamera and then reused.
   */
  private CameraFlutterHelper mCameraHelper;
  /**
   * The single loading dialog; showLoading replaces it and hideLoading clears it to null.
   */
  private TipDialog mWaitingDialog;
  /**
   * Created lazily by either upload method and shared by both.
   */
  private FlutterApi mFlutterApi;
  /**
   * Pending reply for the multi-image pick; set by takePicFromPhoto(int, Result) and answered from
   * the request-code-276 branch of onActivityResult.
   */
  private MethodChannel.Result mFlutterResult;
  /**
   * Result of the last camera request; the camera callback itself replies through the Result it
   * captured.
   */
  private MethodChannel.Result mResult;


  private String saveContentToFile(String img) {
    InputStream fis = null;
    OutputStream os = null;
    String newImg = null;
    Uri imgUri = Uri.parse(img);  // img为content://开头的Uri
    ContentResolver contentResolver = Utils.getApp().getContentResolver();
    try {
      fis = contentResolver.openInputStream(imgUri);
      Random random = new Random();
      // Random value from 0 to 89999, added to the clock so that two copies made in the same
      // millisecond usually get different prefixes.
      int x = random.nextInt(90000);  // 获取一个随机数

      String suffix = ".jpg";

      // The prefix is a numeric sum, not a concatenation: time 1000 and random 25 give prefix
      // "1025"; createTempFile then appends its own digits and the ".jpg" suffix.
      File imgFile = File.createTempFile(System.currentTimeMillis()+x + "", suffix, Utils.getApp().getCacheDir());
      newImg = imgFile.getAbsolutePath();
      os = new FileOutputStream(imgFile);
      // Streams the copy in 4096-byte chunks, so the image is never held in memory whole.
      byte[] buffer = new byte[4096];
      int len;
      while ((len = fis.read(buffer)) != -1) {
        os.write(buffer, 0, len);
      }
      // The finally block still closes both streams before this path is returned.
      return newImg;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
        if (os != null) {
          os.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    CameraFlutterHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
    FileExplorerFlutterHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
    PayManager.onActivityResult(requestCode, resultCode, data);
    // The camera, file explorer and pay dispatchers above receive every
    // result, whatever the code, before these branches run.
    if (resultCode == Activity.RESULT_OK) {
      // Multi-pick result: the "selected_img" extra is read first as a String array and then, if
      // that is absent, as a single String.
      if (requestCode == 276 && data != null) {
        String[] selectedImgArr = data.getStringArrayExtra("selected_img");
        List<String> imgPaths = new ArrayList<>();
        if (selectedImgArr != null) {
          String img;
          for (String selectedImg : selectedImgArr) {
            // Content URIs are copied to cache files so Flutter receives plain file paths; other
            // strings are passed through unchanged.
            if(selectedImg.startsWith("content://")){
              img = saveContentToFile(selectedImg);
              imgPaths.add(img);
            }else{
              imgPaths.add(selectedImg);
            }
          }
        } else {
          String selectedImg = data.getStringExtra("selected_img");
          LogUtil.d("FileExplorerHelper image: {} ", selectedImg);
          if(selectedImg.startsWith("content://")){
            String img = saveContentToFile(selectedImg);
            imgPaths.add(img);
          }else{
            imgPaths.add(selectedImg);
          }
        }

        //最终传递给flutter
        //将对象装换成json字符串
        String gsonListStr = AppTools.getGson().toJson(imgPaths);
        try {
          JSONArray imgPathArrays = new JSONArray(gsonListStr);
          LogUtil.d("karma 添加图片数据={}",
                  FlutterChannel.createSuccessJson(imgPathArrays));
          // Only a Result stored by takePicFromPhoto(int, Result) is answered; without one the
          // paths are built and then dropped.
          if (mFlutterResult != null) {
            mFlutterResult.success(FlutterChannel.createSuccessImgJson(imgPathArrays));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      } else if (requestCode == 10086 && data != null) {
        // Return from a page opened with request code 10086: the "flutter_result_key" extra must
        // be a Map whose "exts" entry is a JSON string.
        Serializable param = data.getSerializableExtra("flutter_result_key");
        if (param instanceof Map) {
          Map<String, Object> result = (Map) param;
          LogUtil.d("跳转回调后结果={}", result.toString());

          try {
            JSONObject exts = new JSONObject((String) result.get("exts"));
            // A true "root" opens the native home page; a missing or non-boolean key throws
            // JSONException, which is caught and logged.
            if (exts.getBoolean("root")) {
              // 回到原生首页
              PageRouter.openPageByUrl(this, "native_home", null);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }

  @Override public void onUserLeaveHint() {
  }

  private boolean isDebuggable() {
    // Tests the FLAG_DEBUGGABLE bit of the application flags; any nonzero result after masking
    // means debuggable.
    return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
  }

  @Override
  public void flutterSign(MethodCall call, MethodChannel.Result result) {
    // Everything, including a null arguments object, sits inside the try, so any failure becomes
    // an error reply rather than an unanswered call.
    try {
      String params = call.arguments.toString();
      // Empty input is answered as success and carries the empty string back unchanged.
      if (StringUtils.isEmpty(params)) {
        result.success(FlutterChannel.createSuccessJson(params));
        return;
      }
      JSONObject jsonObject = new JSONObject(params);
      // The JSON object goes through the HTTP executor's processJson; the JSON text that comes
      // back is URL-encoded and then Base64-encoded before being sent back.
      JSONObject signJson = AppTools.getNetExecutors().getHttpExecutor().processJson(jsonObject);
      LogUtil.d("sign : {}", signJson);
      LogUtil.json(signJson);
      String dataStr = EncodeUtils.urlEncode(signJson.toString());
      LogUtil.d("urlEncode result = {}", dataStr);
      result.success(FlutterChannel.createSuccessJson(Base64Utils.encodeString(dataStr)));
    } catch (Exception e) {
      e.printStackTrace();
      result.success(FlutterChannel.createErrorJson());
    }
  }

  /**
   * flutterImagePick  爱宝宝 图片选择
   */
  @Override
  public void flutterImagePick(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    try {
      JSONObject paramsInfo = new JSONObject(params);
      // "max" is required and caps how many images the picker accepts; a missing or non-integer
      // value means no picker and an error reply.
      int max = paramsInfo.getInt("max");
      // The reply is deferred: takePicFromPhoto keeps the Result and onActivityResult answers it
      // with the chosen image paths.
      takePicFromPhoto(max, result);
    } catch (JSONException e) {
      e.printStackTrace();
      result.success(FlutterChannel.createErrorJson());
    }
  }

  /**
   * flutterImageUpload 上传图片
   */
  @Override
  public void flutterImageUpload(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    try {
      JSONObject paramsInfo = new JSONObject(params);
      // Expects a "list" array of objects with "image" and "id" plus an "uploadType" string; a
      // missing key gives an error reply and starts no uploads.
      uploadImage(result, paramsInfo.getJSONArray("list"), paramsInfo.getString("uploadType"));
    } catch (JSONException e) {
      e.printStackTrace();
      result.success(FlutterChannel.createErrorJson());
    }
  }

  /**
   * flutterPay 支付
   */
  @Override
  public void flutterPay(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    try {
      // All five keys are required; if any is missing the error reply is sent and no pay dialog
      // opens.
      JSONObject paramsInfo = new JSONObject(params);
      String channel = paramsInfo.getString("channel");//支付方式
      String amount = paramsInfo.getString("amount");//支付金额
      String title = paramsInfo.getString("title");//支付标题
      JSONObject business = paramsInfo.getJSONObject("business");//业务数据
      JSONObject extData = paramsInfo.getJSONObject("ext_data");//扩展信息
      // business and ext_data are passed on as JSON text, not as objects.
      pay(business.toString(), channel, amount, title, extData.toString(), result);
    } catch (JSONException e) {
      e.printStackTrace();
      result.success(FlutterChannel.createErrorJson());
    }
  }

  /**
   * 保存图片到相册
   */
  @Override
  public void flutterDownloadImage(MethodCall call, MethodChannel.Result result) {
    LogUtil.d("回调保存到手机");
    String params = call.arguments.toString();
    // Shows a save prompt for the image whose "url" is in the arguments.
    showDownloadImageDialog(params);
  }


  /**
   * Bottom sheet with save and cancel options; the JSON is parsed only when save is tapped, so bad
   * input is simply logged at that point.
   */
  private void showDownloadImageDialog(String params) {

    AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.currentActivity());
    View inflate = LayoutInflater.from(AppUtils.currentActivity()).inflate(R.layout.dialog_save_photo_flutter, null);
    builder.setView(inflate);
    final AlertDialog dialog = builder.create();
    TextView tvSave = inflate.findViewById(R.id.tv_save);
    TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

    tvSave.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        dialog.dismiss();
        try {
          // opt returns null for a missing "url", and that null is what the download receives.
          String url = (String) new JSONObject(params).opt("url");
          ImageTools.downloadImage(AppUtils.currentActivity(),
                  url,
                  true, new SimpleLoadingListener() {
                    @Override
                    public void onLoadingComplete(Object url) {
                      super.onLoadingComplete(url);
                      // Once the download completes this activity is finished, closing the Flutter
                      // page that asked for the save.
                      finish();
                    }
                  });

        } catch (JSONException e) {
          e.printStackTrace();
          LogUtil.d("回调保存到手机={}", e.getMessage());
        }
      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    //获取Dialog所在的窗体
    Window dialogWindow = dialog.getWindow();
    //设置Dialog从窗体底部弹出
    dialogWindow.setGravity(Gravity.BOTTOM);
    //获得窗体的属性
    Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Width is set twice: first from the Display, then from the display metrics through setLayout
    // after setAttributes, so the second value is the one that sticks.
    lp.width = d.getWidth(); // 宽度设置为屏幕
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
    dialogWindow.setAttributes(lp);
    // A transparent decor background and zero padding let the sheet's own layout reach the screen
    // edges.
    dialogWindow.getDecorView().setBackgroundColor(AppUtils.currentActivity().getResources().getColor(R.color.transparent));
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    lp.width = dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialogWindow.setLayout(lp.width, lp.height);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  /**
   * Chooser for a single garden photo: the camera or the album, each of which uploads the image
   * and replies to the given Result with its URL.
   */
  private void showUploadImageDialog(MethodChannel.Result result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.currentActivity());
    View inflate = LayoutInflater.from(AppUtils.currentActivity()).inflate(R.layout.dialog_upload_photo_flutter, null);
    builder.setView(inflate);
    final AlertDialog dialog = builder.create();
    TextView takePictures = inflate.findViewById(R.id.tv_take_pictures);
    TextView selectFromAlbum = inflate.findViewById(R.id.tv_select_from_album);
    TextView cancel = inflate.findViewById(R.id.tv_cancel);

    takePictures.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        dialog.dismiss();
        // With the camera permission granted the capture starts at once; otherwise the
        // "garden_camear_permission" flag (true when never asked) selects between the system
        // prompt and the settings-guide dialog.
        if (PermissionUtils.hasSelfPermissions(AppUtils.currentActivity(), "android.permission.CAMERA")) {
          takePicFromCamera(result);
        } else if (!SPTools.getAppSP().getBoolean("garden_camear_permission", true)) {
          // 非首次请求权限，第二次回用户已经拒绝了跳出自己的弹框，系统不跳出权限申请窗口
          onPermissionCheckDialog(AppUtils.currentActivity(), new String[] {"android.permission.CAMERA"});
        } else {
          // 第一次打系统的权限申请弹框
          SPTools.getAppSP().put("garden_camear_permission", false);
          // The flag is written before this delayed task runs; 200 ms after the tap an explanation
          // alert is shown and then the system camera prompt with request code 0.
          AppTools.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "恩爱果园、恋爱清单");
              ActivityCompat.requestPermissions(AppUtils.currentActivity(), new String[]{Manifest.permission.CAMERA}, 0);
            }
          }, 200);
        }
      }
    });
    selectFromAlbum.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        //选择图库
        if (checkHasImagePermission()) {
          // Marks the storage request as already made even though permission is present, so if it
          // is later revoked requestImagePermission shows the settings dialog instead of the
          // system prompt.
          SPTools.getAppSP().put("stroage_permission",false);
          // Single-image pick that uploads straight away, unlike the multi-pick flow answered in
          // onActivityResult.
          takePicFromPhoto(result);
        } else {
          requestImagePermission();
        }
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    //获取Dialog所在的窗体
    Window dialogWindow = dialog.getWindow();
    //设置Dialog从窗体底部弹出
    dialogWindow.setGravity(Gravity.BOTTOM);
    //获得窗体的属性
    Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = d.getWidth(); // 宽度设置为屏幕
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
    dialogWindow.setAttributes(lp);
    dialogWindow.getDecorView().setBackgroundColor(AppUtils.currentActivity().getResources().getColor(R.color.transparent));
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    lp.width = dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialogWindow.setLayout(lp.width, lp.height);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  /**
   * 选择多张图片，结果在onActivityResult中回传给Flutter
   */
  private void takePicFromPhoto(int maxCount, MethodChannel.Result result) {
    // Stored before the permission check, so a later call replaces any reply still pending here.
    mFlutterResult = result;
    if (fileExplorerHelper == null) {
      fileExplorerHelper = new FileExplorerFlutterHelper();
    }

    if (checkHasImagePermission()) {
      // The callback is empty because the selection is delivered through onActivityResult, which
      // uses mFlutterResult.
      fileExplorerHelper.start(this, maxCount, selectedList -> {

      });
    } else {
      requestImagePermission();
    }
  }

  private int successCount = 0;
  /**
   * Shared across upload batches; uploadImage resets it to zero when each batch starts.
   */
  private int failCount = 0;

  /**
   * 上传图片
   *
   * @param jsonArrays 待上传图片列表
   */
  private void uploadImage(MethodChannel.Result flutterResult, JSONArray jsonArrays, String uploadType) {

    if (mFlutterApi == null) {
      mFlutterApi = new FlutterApi();
    }
    // 初始化上传成功返回的数据
    List<UploadImageModel> imageModels = new ArrayList<UploadImageModel>();
    failCount = 0;
    // A one-element array because captured locals must be effectively final; whichever callback
    // sets it first makes the only reply.
    final boolean[] replied = {false};
    for (int i = 0; i < jsonArrays.length(); i++) {
      try {
        JSONObject imgMessage = jsonArrays.getJSONObject(i);
        // An entry missing "image" or "id" throws here and is skipped, and no upload is started
        // for it.
        String img = imgMessage.getString("image");
        String id = imgMessage.getString("id");
        LogUtil.d("上传图片本地路径={}", img);
          // FileTools.toPath converts the given image string before upload; uploadType is passed
          // straight to the API.
          mFlutterApi.uploadGardenPhoto(FileTools.toPath(img), uploadType).subscribe(new Subscriber<ImageResult>() {
            @Override
            public void onStart() {
              super.onStart();
            }

            @Override
            public void onError(Throwable e) {
              // The first failure sends the error reply; uploads that succeed afterwards add
              // models but cannot reply again.
              failCount++;
              LogUtil.d("karma 上传失败={}", e.getMessage());
              if (!replied[0]) {
                replied[0] = true;
                flutterResult.success(FlutterChannel.createErrorJson());
              }
              // The error is also posted on the main thread as an ExceptionEvent for shared HTTP
              // error handling.
              EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
            }

            @Override
            public void onNext(ImageResult result) {
              //将对象添加到集合中
              UploadImageModel model = new UploadImageModel();
              model.setId(id);
              model.setImage(result.getUrl());
              imageModels.add(model);
              LogUtil.d("karma 上传成功onNext url:{}", result.getUrl() );

              // A success reply needs one model per input entry: with three images the third
              // onNext sees size 3 and replies; models are in completion order, each keyed by its
              // own id.
              if (jsonArrays.length() == imageModels.size()) {
                //将对象装换成json字符串
                String gsonArrayMessage = AppTools.getGson().toJson(imageModels);
                try {
                  // 获取到list对应Jsonarray
                  JSONArray messageArray = new JSONArray(gsonArrayMessage);
                  LogUtil.d("karma 添加图片数据={}",
                          FlutterChannel.createSuccessImgJson(messageArray));
                  if (!replied[0]) {
                    replied[0] = true;
                    flutterResult.success(FlutterChannel.createSuccessImgJson(messageArray));
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              } else if (failCount == jsonArrays.length() && !replied[0]){
                replied[0] = true;
                flutterResult.success(FlutterChannel.createErrorJson());
              }
            }

            @Override
            public void onCompleted() {
            }
          });

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Opens the pay dialog and maps its outcome to codes for Flutter: 1 for success, 2 for failure
   * and 3 for cancel.
   */
  private void pay(String business, String channel, String amount, String title, String extData, MethodChannel.Result result) {
    LogUtil.d("karma flutter 秀恩爱支付渠道：{}", channel );
    LoveShowPayUtil.getInstance().showPayDialog(MZDFlutterActivity.this, title, amount, channel, business, extData);
    // The listener is set on a shared instance, so it replaces any listener from an earlier pay
    // call.
    LoveShowPayUtil.getInstance().setPayResultListener(new LoveShowPayUtil.PayResultListener() {
      @Override
      public void paySuccess() {
        result.success(FlutterChannel.createPaySuccessJson(1));
      }

      @Override
      public void payCancel() {
        result.success(FlutterChannel.createPaySuccessJson(3));
      }

      @Override
      public void payFail() {
        result.success(FlutterChannel.createPaySuccessJson(2));
      }
    });
  }


  @Override
  public void openGardenPush(int action) {
    // 通知Flutter刷新果园数据
    FlutterChannel.invokeMethod("gardenDataFetch", null);
    try {
      JSONObject data = new JSONObject();
      data.put("action", action);
      FlutterChannel.invokeMethod("gardenLink", data.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void flutterGardenSign(MethodCall call, MethodChannel.Result result) {
    // Same steps as flutterSign, except empty input replies with "" and an exception sends no
    // reply.
    try {
      String params = call.arguments.toString();
      if (StringUtils.isEmpty(params)) {
        result.success(FlutterChannel.createSuccessJson(""));
        return;
      }
      JSONObject jsonObject = new JSONObject(params);
      JSONObject signJson = AppTools.getNetExecutors().getHttpExecutor().processJson(jsonObject);
      LogUtil.d("sign : {}", signJson);
      LogUtil.json(signJson);
      String dataStr = EncodeUtils.urlEncode(signJson.toString());
      LogUtil.d("urlEncode result = {}", dataStr);
      result.success(FlutterChannel.createSuccessJson(Base64Utils.encodeString(dataStr)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void flutterGardenUploadImage(MethodCall call, MethodChannel.Result result) {
    // The Result is answered later by the camera or album upload chosen in the sheet.
    showUploadImageDialog(result);
  }

  @Override
  public void flutterGardenDownloadImage(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    showDownloadImageDialog(params);
  }

  @Override
  public void flutterGardenUmeng(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    String name;
    String detail;
    try {
      JSONObject jsonObject = new JSONObject(params);
      name = jsonObject.getString("name");
      // optString yields "" for a missing detail, which selects the one-argument onEvent; "name"
      // is required and a missing name skips reporting.
      detail = jsonObject.optString("detail");
      if(StringUtils.isEmpty(detail)){
        MobclickAgent.onEvent(Utils.getApp(), name);
      }else{
        MobclickAgent.onEvent(Utils.getApp(), name, detail);
      }
      LogUtil.e("umeng 上报成功事件：{} 参数：{}", name, detail);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void flutterGardenQueryAd(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    try {
      JSONObject paramsInfo = new JSONObject(params);
      // "unitid" is required; a missing key is logged as a JSONException.
      String unitid = paramsInfo.getString("unitid");
      LogUtil.d("加载广告位Id={}", unitid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void flutterGardenGetAdParams(MethodCall call, MethodChannel.Result result) {
    try {
      // The entity goes to JSON, back to an object and to JSON again, then into a JSONObject; only
      // fields Gson serializes reach Flutter, and any exception means no reply.
      AdRequestEntity adRequestEntity = new AdApi().createAdRequestEntity();
      String adRequestEntityStr = AppTools.getGson().toJson(adRequestEntity);
      AdRequestEntity adRequestEntity2 = AppTools.getGson().fromJson(adRequestEntityStr, AdRequestEntity.class);
      result.success(FlutterChannel.createSuccessJson(new JSONObject(AppTools.getGson().toJson(adRequestEntity2))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void flutterGardenShowAd(MethodCall call, MethodChannel.Result result) {
      // Replies success at once without reading any arguments.
      result.success(FlutterChannel.createSuccessJson());
  }

  @Override
  public void flutterGardenClickAd(MethodCall call, MethodChannel.Result result) {
    String params = call.arguments.toString();
    try {
      JSONObject paramsInfo = new JSONObject(params);
      // The success reply goes out only after "platform" parses as an int; a missing or
      // non-integer key skips the reply.
      int platform = paramsInfo.getInt("platform");
      result.success(FlutterChannel.createSuccessJson());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 从相册选择一张图片并上传
   */
  private void takePicFromPhoto(MethodChannel.Result result) {
    if (fileExplorerHelper == null) {
      fileExplorerHelper = new FileExplorerFlutterHelper();
    }
    // Picks at most one file; a null or empty selection uploads nothing and leaves the Result
    // unanswered.
    fileExplorerHelper.start(this, 1, selectedList -> {
      if (selectedList != null && !selectedList.isEmpty()) {
        FileExplorerFlutterHelper.ExploreFile file = selectedList.get(0);
        final String path = file.getPath();
        LogUtil.d("FileExplorerHelper {} ", path);
        // The picked path goes through FileTools.toPath before upload, as in uploadImage.
        uploadCouplePhoto(FileTools.toPath(path), result);
      }
    });
  }

  private void takePicFromCamera(MethodChannel.Result result) {
    mResult = result;
    if(mCameraHelper == null ) {
      mCameraHelper = new CameraFlutterHelper();
    }
    // The callback gets the captured photo path; an empty path means nothing was captured, so no
    // upload starts.
    mCameraHelper.start(this, path -> {
      // onActivityResult
      LogUtil.d("MZDFlutterActivity path:{}", path);
      if (StringUtils.isEmpty(path)) {
        return;
      }
      uploadCouplePhoto(path, result);
    });
  }

  public void uploadCouplePhoto(String path, MethodChannel.Result result) {
    if (mFlutterApi == null) {
      mFlutterApi = new FlutterApi();
    }
    // Uses the single-argument uploadGardenPhoto, unlike the typed batch upload in uploadImage.
    mFlutterApi.uploadGardenPhoto(path).subscribe(new Subscriber<ImageResult>() {
      @Override
      public void onStart() {
        super.onStart();
      }

      @Override
      public void onError(Throwable e) {
        // Failures reach only the shared ExceptionEvent handler; Flutter gets no reply in that
        // case.
        EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
      }

      @Override
      public void onNext(ImageResult result2) {
        if (result2 != null) {
          LogUtil.e("onNext url:{}", result2.getUrl());
          // Replies with the uploaded image URL as the success payload; a null result sends
          // nothing.
          result.success(FlutterChannel.createSuccessJson(result2.getUrl()));
        }
      }

      @Override
      public void onCompleted() {
      }
    });
  }


  /**
   * 显示加载Dialog
   */
  public void showLoading() {
    // Hiding first keeps at most one loading dialog; each call builds a new one on the current
    // activity.
    hideLoading();
    mWaitingDialog = new TipDialog.Builder(AppUtils.currentActivity())
            .setIconType(TipDialog.ICON_TYPE_LOADING)
            .create();
    // Cancelable, so the back key can dismiss the loading dialog before the upload finishes.
    mWaitingDialog.setCancelable(true);
    if (!mWaitingDialog.isShowing()) {
      mWaitingDialog.show();
    }
  }

  /**
   * 隐藏加载Dialog
   */
  public void hideLoading() {
    if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
      mWaitingDialog.dismiss();
    }
    // Cleared even when the dialog was not showing, so a later hideLoading has nothing left to
    // dismiss.
    mWaitingDialog = null;
  }



  /**
   * Shows at most one settings-guide dialog, for the first match in this order: write storage,
   * read storage, audio, camera, then read media images; confirm opens the app details settings.
   */
  public void onPermissionCheckDialog(final Activity activity, String[] permissions) {

    LogUtil.v("onPermissionCheckDialog activity:{} permissions:{}", activity, permissions);
    // For example {"android.permission.CAMERA"} skips the three branches above it and shows the
    // camera message.
    if (checkContainPermissions(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
      new AlertDialog.Builder(activity).setMessage(R.string.permissions_need_storage)
              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppUtils.launchAppDetailsSettings();
                }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
    } else if (checkContainPermissions(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
      new AlertDialog.Builder(activity).setMessage(R.string.permissions_need_storage)
              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppUtils.launchAppDetailsSettings();
                }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
    } else if (checkContainPermissions(permissions, "android.permission.RECORD_AUDIO")) {
      new AlertDialog.Builder(activity).setMessage(R.string.permissions_need_audio)
              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppUtils.launchAppDetailsSettings();
                }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
    } else if (checkContainPermissions(permissions, "android.permission.CAMERA")) {
      new AlertDialog.Builder(activity).setMessage(R.string.permissions_need_camera)
              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppUtils.launchAppDetailsSettings();
                }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
    } else if (checkContainPermissions(permissions, Manifest.permission.READ_MEDIA_IMAGES) && !(activity instanceof LauncherActivity)) {
      new AlertDialog.Builder(activity).setMessage(R.string.permissions_need_read_image)
              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppUtils.launchAppDetailsSettings();
                }
              })
              .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
    }
  }

  /**
   * Linear scan using exact string equality; an empty array returns false.
   */
  private boolean checkContainPermissions(String[] permissions, String target) {
    boolean contains = false;
    for (String per : permissions) {
      if (per.equals(target)) {
        contains = true;
        break;
      }
    }
    return contains;
  }
  private boolean checkHasImagePermission() {
    // Any one of the three grants counts as image access, whatever the API level.
    return (PermissionUtils.hasSelfPermissions(AppUtils.currentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || PermissionUtils.hasSelfPermissions(AppUtils.currentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
            || PermissionUtils.hasSelfPermissions(AppUtils.currentActivity(), Manifest.permission.READ_MEDIA_IMAGES));
  }

  private void requestImagePermission() {
    // "stroage_permission" defaults to true, meaning no request has been made yet; false sends the
    // user to the settings-guide dialog.
    if (!SPTools.getAppSP().getBoolean("stroage_permission", true)) {
      // 已申请过权限，弹出引导去设置页的提示框
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        // api 29 包含
        onPermissionCheckDialog(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
        // api 30 - api32
        onPermissionCheckDialog(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
      } else {
        // api33
        onPermissionCheckDialog(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES});
      }
    } else {
      // After 200 ms an explanation alert appears and then the system prompt with request code 0,
      // whose result is not acted on in this activity.
      AppTools.mainHandler().postDelayed(new Runnable() {
        @Override
        public void run() {
          PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "发送照片");
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(AppUtils.currentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
          } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            ActivityCompat.requestPermissions(AppUtils.currentActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
          } else {
            ActivityCompat.requestPermissions(AppUtils.currentActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 0);
          }
        }
      }, 200);
      // Written right away, before the delayed request runs, so a second tap within those 200 ms
      // already takes the settings-dialog path.
      SPTools.getAppSP().put("stroage_permission", false);
    }
  }



  @Override
  public void sendIM(MethodCall call, MethodChannel.Result result) {
    String eventData = call.arguments.toString();
    LogUtil.d("CoupleListSendIM22:"+eventData);
    try {
      JSONObject jsonObject = new JSONObject(eventData);
      String messageStr = jsonObject.getString("messageIM");
      // "messageIM" is forwarded as a SendIMEvent posted on the main thread.
      EventBus.postMain(SendIMEvent.class).sendIM(messageStr);
    }catch (JSONException e){
      e.printStackTrace();
    }
    // Reached even when parsing fails, so Flutter always gets success whether or not the event was
    // posted.
    result.success(FlutterChannel.createSuccessJson());
  }

  @Override
  public void ShareImg(MethodCall call, MethodChannel.Result result) {
    String eventData = call.arguments.toString();
    LogUtil.d("imageBase64String:"+eventData);
    try {
      JSONObject jsonObject = new JSONObject(eventData);
      String imageBase64String = jsonObject.getString("imageBase64String");
      // The share runs asynchronously; the success reply below does not wait for it and is sent
      // even if parsing fails.
      shareScreenShoot(imageBase64String);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    result.success(FlutterChannel.createSuccessJson());
  }

  private void shareScreenShoot(String imageBase64String) {
    // A fixed dot-prefixed name in the cache folder, so each screenshot overwrites the previous
    // one.
    String mScreenShootFileName  = AppTools.getFileCachePath() + File.separator + ".loving_screen_shoot.jpg";
    AppTools.getAppExecutors().mainThread().execute(new Runnable() {
      @Override
      public void run() {
        //Base64字符串转bitmap
        byte[]  imageBytes = Base64.decode(imageBase64String, Base64.DEFAULT);
        // decodeByteArray returns null for bytes it can't decode; compress then throws, the catch
        // logs it and the share is skipped.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        try {
          try (FileOutputStream fos = new FileOutputStream(mScreenShootFileName)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the file before
            // the bitmap is recycled and the upload begins.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
          }
          bitmap.recycle();
        // 开始动画，准备分享
          startFlashAnimation(mScreenShootFileName);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void startFlashAnimation(String path) {
    LogUtil.d("flutter startFlashAnimation");
    // 将路径保存并上传
    uploadSharePhoto(path);
  }

  public void uploadSharePhoto(String path) {
    LogUtil.d("flutter uploadSharePhoto");
    // Shown again in onStart; since showLoading hides the previous dialog, only one is on screen.
    showLoading();
    AccountApi mAccountApi = new AccountApi();
    mAccountApi.uploadSharePhoto(path).subscribe(new Subscriber<ImageResult>() {
      @Override
      public void onStart() {
        super.onStart();
        showLoading();
      }

      @Override
      public void onCompleted() {
        // Every end of the upload (completion, error or a result) hides the loading dialog.
        hideLoading();
      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
      }

      @Override
      public void onNext(ImageResult result) {
        hideLoading();
        if(result != null && result.getUrl() != null) {
          // Only a result with a non-null URL opens the share sheet; otherwise the upload ends
          // without feedback.
          showShareDialog(result.getUrl());
        }

      }
    });

  }

  public void showShareDialog(String shareImageUrl) {
    ShareInfo info = new ShareInfo();
    info.setShareUrl("https://www.lovers.example");
    info.setImageUrl(shareImageUrl);
    info.setThumbUrl(shareImageUrl);
    // Share type 2 marks an image share, and the uploaded URL is used as both image and thumbnail.
    info.setShareType(2);// 图片分享
    // Limits the sheet to these five platform keys.
    info.setPlatforms(new String[]{"wxs", "wxt", "qq", "qzone", "sinawb"});
    new ShareHelper(this, info, new PlatformShareActionListener() {

      @Override
      public void onShareStart(String platform) {
        if (platform.equals("sinawb")) {
          //只有新浪微博分享 图片分享文字就不要传
        }
      }

      @Override
      public void onShareComplete(String platform) {
        // Toasts only when the callback names a platform; null or empty platforms stay silent.
        if (!StringUtils.isEmpty(platform)) {
          AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_success);
        }
      }

      @Override
      public void onShareError(String platform) {
        if (!StringUtils.isEmpty(platform)) {
          AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_failed);
        }
      }

      @Override
      public void onShareCancel(String platform) {
        if (!StringUtils.isEmpty(platform)) {
          AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_cancel);
        }

      }

    }).showShare("截屏分享");
  }


  @Override
  public void datePicker(MethodCall call, MethodChannel.Result result) {
    String eventData = call.arguments.toString();
    LogUtil.d("eventData:"+eventData);

    try {
      JSONObject jsonObject = new JSONObject(eventData);
      // All three keys are required longs; a missing one throws, and then no picker opens and no
      // reply is sent.
      long minTime = jsonObject.getLong("min");//最小日期时间戳
      long maxTime = jsonObject.getLong("max");//最大日期时间戳
      long selectTime = jsonObject.getLong("default");//默认日期时间戳

      // The picker is built with the min, max and default values from Flutter and shown through
      // XPopup.
      new XPopup.Builder(getActivity())
              .asCustom(new DateSelectDialog(getActivity(), minTime, maxTime, selectTime, new DateSelectDialog.OnSelectedWheelView() {
                @Override
                public void setOnSelectedWheelView(long data) {
                  // 将选中的时间（秒）回传给Flutter
                  JSONObject eventData = new JSONObject();
                  try {
                    JSONObject eventDataResult = new JSONObject();
                    // Divides by 1000 with integer division, so for example 1700000000999 becomes
                    // 1700000000.
                    eventDataResult.put("select", data/1000);
                    eventData.put("success", true);
                    eventData.put("result",eventDataResult);
                  } catch (JSONException jsonException) {
                    LogUtil.e(jsonException.getMessage());
                  }

                  // The reply is built by hand as {"success":true,"result":{"select":...}} rather
                  // than through FlutterChannel, and goes out as a JSON string.
                  result.success(eventData.toString());
                }
              }))
              .show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
