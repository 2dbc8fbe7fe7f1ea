/*
 * Runs the login screen. On start it fills in the last email from CallStatistics, if there is one,
 * and puts focus and the soft keyboard on the first field the user still has to fill. Login is
 * triggered by the button or the IME Done action. It validates the email first and then the
 * password, and shows a dialog for the first field that fails. If both pass, it disables the login
 * button and sends the credentials through LoginApi, with a LoginCallback that holds this
 * activity. The package-private final methods (onLoginSuccess, onUpgradeFailed,
 * showPasswordErrorDialog, goToNewVersionIntro) can be reached by same-package classes such as
 * LoginCallback and UpgradeCheckCallback.
 */
package com.ixvirio.app.classes.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.ActionSheetDialog;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.classes.guide.NewVersionIntroActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.classes.settings.account.ResetByEmailActivity;
import com.ixvirio.app.classes.settings.account.ResetPasswordByPhoneNumActivity;
import com.ixvirio.app.model.CallStatistics;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.net.LoginApi;
import com.ixvirio.app.utils.ButtonTouchHelper;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.InputValidator;

/**
 * 登陆界面
 */
public class LoginActivity extends TopbarActivity {

    /**
     * Counts login requests sent, incremented once per requestLogin call whatever the outcome;
     * nothing here resets it.
     */
    int loginAttempts = 0;
    EditText passwordEdit;
    EditText emailEdit;
    ImageButton emailDelButton, pwdDelButton;
    Button loginButton;
    String email, password;
    int pendingCount = 0;
    Handler handler = new Handler();
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both inherited flags are cleared for the login screen before any view is built.
        hasScreenLock = false;
        hasAuthFailDialog = false;
        // initViews and initClearButtons must both run before the setText below, because that
        // setText fires the email TextWatcher, which needs emailDelButton to already be found.
        initViews();
        initClearButtons();
        transitionType = 1;
        
        String lastEmail = "";
        CallStatistics callStatistics = CallStatistics.getInstance();
       
        
        // getInstance is null-checked, so lastEmail stays "" when there is no CallStatistics
        // object.
        if ( null != callStatistics) {
            lastEmail = callStatistics.getLastEmail();
        }
        // With no saved email the cursor starts in the email field; otherwise the email is
        // prefilled, which also shows its clear button through the watcher, and the cursor jumps
        // to the password field.
        if(null ==lastEmail || "".equals(lastEmail)){
            emailEdit.requestFocus();
            DensityUtil.showSoftInput(this, emailEdit);
        }else{
            emailEdit.setText(lastEmail);
            //焦点移到登录密码输入框
            passwordEdit.requestFocus();//获取焦点  
            DensityUtil.showSoftInput(this, passwordEdit);
        }
        
    }

    /**
	 *清除按钮绑定
	 */
    private void initClearButtons() {
    	
        /*输入邮箱栏清除按钮*/
        emailDelButton = (ImageButton)findViewById(R.id.emaildelBtn);
		// Clearing the field fires afterTextChanged with empty text, which hides this same button
		// again.
		emailDelButton.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
			    emailEdit.setText("");
			}
		});
		
    	/*输入密码栏清除按钮*/
		pwdDelButton = (ImageButton)findViewById(R.id.pwdelBtn);
		pwdDelButton.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
			    passwordEdit.setText("");
			}
		});
    };
    
    public void initViews() {
        // One listener serves both fields: Next moves from email to password, and Done from either
        // field runs login(). Returning false for any other case, including Next pressed in the
        // password field, leaves the event to the default editor handling.
        OnEditorActionListener onEditorActionListener = new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (emailEdit.hasFocus()) {
                        passwordEdit.requestFocus();
                        return true;
                    }
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        };

        emailEdit = (EditText)findViewById(R.id.emailEdit);
        emailEdit.setOnEditorActionListener(onEditorActionListener);
        passwordEdit = (EditText)findViewById(R.id.passwordEdit);
        passwordEdit.setOnEditorActionListener(onEditorActionListener);

        /*注册用户名、密码输入框内容变化监听*/
        emailEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
				// The clear button is VISIBLE only while the field has text and GONE otherwise, so
				// it takes no layout space when empty.
				String email = emailEdit.getText().toString();
				if(null != email && !"".equals(email)){
					emailDelButton.setVisibility(View.VISIBLE);
				}else{
					emailDelButton.setVisibility(View.GONE);
				}
			}
		});
        // Same rule as the email watcher, applied to the password field and its clear button.
        passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				String pwd = passwordEdit.getText().toString();
				
				/*修改清除密码按钮显示状态*/
				if(null != pwd && !pwd.equals("")){
					pwdDelButton.setVisibility(View.VISIBLE);
				}else{
					pwdDelButton.setVisibility(View.GONE);
				}
			}
		});
        
        // 忘记密码
        TextView forgetTextView = (TextView)findViewById(R.id.forgetTextView);
        forgetTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgetPasswordDialog();
            }
        });
        // setFlags replaces the whole paint flag set with ANTI_ALIAS_FLAG alone, so other flags on
        // this text, such as underline, are dropped.
        forgetTextView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        loginButton = (Button)findViewById(R.id.buttonLogin);
        loginButton.setOnTouchListener(ButtonTouchHelper.touchListener);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
	 * 
	 * 登陆
	 * 
	 */
    final void login() {
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        InputValidator.Result result = InputValidator.checkEmail(email);
        // The email is checked first; if it fails, only its message is shown and the password is
        // not checked at all.
        if (!result.valid) {
            final CommonDialog dialog = new CommonDialog(LoginActivity.this);
            dialog.setMessage(result.message);// 提示错误信息
            dialog.setPositiveButton(R.string.ok, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();// 取消提示框
                }
            });
            dialog.show();
            return;
        }
        InputValidator.Result pwdResult = InputValidator.checkPassword(password);
        if (!pwdResult.valid) {
            final CommonDialog dialog = new CommonDialog(LoginActivity.this);
            dialog.setMessage(pwdResult.message);// 提示错误信息
            dialog.setPositiveButton(R.string.ok, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();// 取消提示框
                }
            });
            dialog.show();
            return;
        }
        // The button stays disabled to block repeat submits until some path re-enables it, such as
        // onUpgradeFailed.
        loginButton.setEnabled(false);// 校验通过禁用登录按钮
        requestLogin(email, password);
    }

    public void requestLogin(String email, String password) {
        // The keyboard is hidden through both fields' window tokens before the request goes out.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        // The callback is given this activity in both constructor slots, plus the same email and
        // password that are sent, so it can call back into the screen when the response arrives.
        new LoginApi(new LoginCallback(
                this, this, email, password)).login(
                email,
                password);
        loginAttempts++;
    }

    /**
	 *登录成功跳转主页
	 */
    final void onLoginSuccess() {
        DensityUtil.hideSoftInput(this);
        // Broadcasts the "kill_action" intent to any receivers registered for it before the home
        // screen opens.
        sendBroadcast(new Intent("kill_action"));
        Intent intent = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it are
        // cleared instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "login");
        startActivity(intent);
        
		// Drops this activity from AppManager's tracking before finishing it.
		AppManager.getInstance().removeActivity(this);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Callers that started the login for a result get RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the new-version intro, tagged as coming from login, and closes the login screen.
     */
    final void goToNewVersionIntro() {
        Intent intent = new Intent(this, NewVersionIntroActivity.class);
        intent.putExtra("from", "login");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
	 *忘记密码
	 */
    final void showForgetPasswordDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setTitle(R.string.login_password_find);
        // Both entries use the same second argument, 1; the phone option is added first, then the
        // email option.
        dialog.addItem(R.string.login_password_phone_find, 1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToResetByPhone();
            }
        });
        dialog.addItem(R.string.login_password_email_find, 1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToResetByEmail();
            }
        });
        dialog.show();
    }

    final void checkUpgrade() {
        // Each call makes a new AccountApi whose UpgradeCheckCallback holds this activity;
        // onUpgradeFailed's retry button calls back here.
        new AccountApi(new UpgradeCheckCallback(this, this)).checkVersion();
    }

    /**
     * Undoes the waiting state and re-enables login, then offers a retry that runs the version
     * check again.
     */
    final void onUpgradeFailed() {
        hideWaiting();
        loginButton.setEnabled(true);

        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.login_upgrading_failed_title);
        dialog.setMessage(R.string.login_upgrading_failed);
        dialog.setPositiveButton(R.string.login_upgrading_ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpgrade();
            }
        });
        dialog.show();
    }

    /**
     * OK sends the user to email reset; Cancel empties the password and puts the cursor back in it
     * for another try.
     */
    final void showPasswordErrorDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.error_code_10006);
        dialog.setMessage(R.string.login_password_error_tips);
        dialog.setPositiveButton(R.string.ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToResetByEmail();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setText("");
                passwordEdit.requestFocus();
            }
        });
        dialog.show();
    }

    final void goToResetByEmail() {
        Intent intent = new Intent(this, ResetByEmailActivity.class);
        intent.putExtra("from", "resetpassword");
        
        /*当前邮箱输入框中输入的值*/
        String email = emailEdit.getText().toString().trim();
        if(null != email && email.contains("@")){
        	intent.setAction("resetPwdAction");
        	intent.putExtra("email", email);
        }else{
        	/*当前登陆的用户邮箱*/
        	String userMail  = UserManager.getInstance().getEmail();
        	if(null != userMail && !"".equals(userMail)){
        		intent.setAction("resetPwdAction");
        		intent.putExtra("email", userMail);
        	}
        }
        startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Opens phone-number reset with no extras and no custom transition.
     */
    final void goToResetByPhone() {
        Intent intent = new Intent(this, ResetPasswordByPhoneNumActivity.class);
        startActivity(intent);
    }

}
