package com.ixvirio.app.classes.extentions.todo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFragment extends Fragment {
	private LinearLayout mainLayout;
	private EditText editText;
	private ProgressDialog pd;
	/**
	 * One Timer per fragment; once onDestroy cancels it, it takes no further tasks.
	 */
	private Timer timer = new Timer();
	/**
	 * Null means create mode; otherwise this is the item being edited, the same object the shared
	 * list holds.
	 */
	private TodoItem todoItem = null;
	
	public void setEditTodoItem(TodoItem item) {
		todoItem = item;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.extention_todo_send_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume(){
    	super.onResume();
    	// Focus goes to the field first so the keyboard shown later targets it.
    	editText.requestFocus();
    	// The 500 ms delay lets the view settle before the keyboard is shown. The task runs on
    	// the Timer's own thread, not the UI thread.
    	timer.schedule(new TimerTask(){
    		public void run(){
	    		InputMethodManager inputManager =
	    			(InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    		inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    		}
    	}, 500);
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	
    }
    
    private void initViews(View v) {
    	mainLayout = v.findViewById(R.id.todoSend);
    	
    	// The Handler is bound to the calling thread's looper, so the delayed background change
    	// runs there; after 300 ms the overlay turns semi-transparent black (alpha 0xaa).
    	Handler handler = new Handler();
    	handler.postDelayed(new Runnable() {
    		@Override
    		public void run() {
    			mainLayout.setBackgroundColor(0xaa000000);
    		}
    	}, 300);
    	
    	Button btnCancel = v.findViewById(R.id.todoSendCancelBtn);
    	btnCancel.setOnTouchListener(UiUtils.addPressedEffect);
        btnCancel.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {
            	removeFragment();
            }  
        });

    	Button btnSend = v.findViewById(R.id.todoSendSaveBtn);
    	btnSend.setOnTouchListener(UiUtils.addPressedEffect);
        btnSend.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {
            	// The dialog is created once on the first save and reused for later saves.
            	if (pd == null) {
	        		pd = new ProgressDialog(getActivity());
		    	}
            	String content = editText.getText().toString();
            	pd.setMessage("保存中...");
            	pd.show();
                if (!"".equals(content)) {
                	if (todoItem == null) {
                		sendNewTodo();
                	} else {
                		updateTodo();
                	}
                }
            }  
        });
        editText = v.findViewById(R.id.todoSendContent);
        // Save follows the field: enabled while it has any character, disabled when it is empty;
        // the setText below for an edited item fires this too.
        editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() != 0) {
					btnSend.setEnabled(true);
				} else {
					btnSend.setEnabled(false);
				}
			}
			
			@Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	            
	        }
	 
	        @Override  
	        public void afterTextChanged(Editable s) {
	            
	        }
		});
        TextView titleTextView = v.findViewById(R.id.todoSendTitle);
        // Edit mode shows the edit title with the item's text preloaded; create mode shows the
        // plain title and an empty field.
        if (todoItem != null) {
        	titleTextView.setText(R.string.todo_edit);
        	editText.setText(todoItem.getContent());
        } else {
        	titleTextView.setText(R.string.todo_title);
        }
        
    }
    
    private void sendNewTodo() {
    	// On a true success flag, the server's id and the field's text form a new item inserted at
    	// index 0 of the shared list, so it shows first. The host then gets ListSwicth(false) and
    	// this fragment closes. A false flag or a request error shows the network error toast;
    	// every branch dismisses the progress dialog first.
    	HttpHelper helper = new HttpHelper(new NetResponse(){
    		@Override
	        public void success(JSONObject data) throws JSONException {
    			super.success(data);
	        	pd.dismiss();
	            if (data.getBoolean("success")) {
	            	TodoItem item = new TodoItem();
	            	item.setId(data.getInt("id"));
	            	item.setContent(editText.getText().toString());
	            	TodoListManager.getInstance().getList().add(0, item);
	            	// getActivity() is null once the fragment is detached; the list change is
	            	// kept, but the host and the fragment are left alone.
	            	if (getActivity() != null) {
	            		((TodoActivity)getActivity()).ListSwicth(false);
		            	removeFragment();
	            	}
	            } else if (getActivity() != null) {
	            	Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
	            }
	        }
    		@Override
    		public void error() {
	        	pd.dismiss();
	        	if (getActivity() != null) {
	        		Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
	        	}
    			super.error();
    		}
    	});
    	helper.addTodo(editText.getText().toString());
    }
    
    private void updateTodo() {
    	HttpHelper helper = new HttpHelper(new NetResponse(){
    		@Override
	        public void success(JSONObject data) throws JSONException {
    			super.success(data);
	        	pd.dismiss();
	            if (data.getBoolean("success")) {
	            	todoItem.setContent(editText.getText().toString());
	            	if (getActivity() != null) {
	            		((TodoActivity)getActivity()).refreshData();
		            	removeFragment();
	            	}
	            } else {
	            	if (getActivity() != null) {
		            	Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
	            	}
	            }
	        }
    		@Override
    		public void error() {
	        	pd.dismiss();
	        	if (getActivity() != null) {
	        		Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
	        	}
    			super.error();
    		}
    	});
    	// Passes null as the third argument, as the adapter passes null text when only the
    	// finished flag changes.
    	helper.updateTodo(todoItem.getId(), editText.getText().toString(), null);
    }
    
    private void removeFragment() {
    	// The keyboard is hidden first, using the field's window token while the view is still
    	// attached.
    	InputMethodManager imm =  (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  
        
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();   
        ft.setCustomAnimations(R.anim.status_push_up_in,R.anim.status_push_up_out);
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_EXIT_MASK);
        // Removes this fragment with the push-up animations; commit is applied later on the main
        // thread, not at once.
        ft.remove(this);
        ft.commit();
    }
    
    @Override
    public void onDestroy() {
    	// Stops the keyboard task if it has not run yet and ends the Timer's thread.
    	timer.cancel();
    	super.onDestroy();
    }
}
