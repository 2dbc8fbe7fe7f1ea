/*
 * Text reply bar: the user types into an edit field, and the send button passes the text to the
 * Message set by setMessage, clears the field and notifies the listener. Each setMessage arms one
 * reply, because a send resets the message to null. With no message armed, a non-empty send still
 * clears the field and notifies the listener but sends nothing. The soft keyboard is requested on
 * every resume.
 */
package com.ixvirio.app.classes.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.utils.UiUtils;

public class ReplyInputFragment extends Fragment
{
   /**
    * Set through setCallback; the send click calls it directly, so it must be set before the send
    * button can be pressed.
    */
   private IReplyBarSendMsgListener callback = null;
   private EditText editText = null;
   private Button btnSend = null;
   private Message message = null;

   public interface IReplyBarSendMsgListener
   {
      public void onSendMsg();
      public void hideFaceKeyboardFromInput();
   }

   public void setCallback(IReplyBarSendMsgListener callback)
   {
      this.callback = callback;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.fragment_reply_input, container, false);

      initViews(view);

      return view;
   }

   private void initViews(View view)
   {
      editText = view.findViewById(R.id.edit_homebar1);

      btnSend = view.findViewById(R.id.button_homebar1_send);
      btnSend.setOnTouchListener(UiUtils.addPressedEffect);
      btnSend.setOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View v)
         {
            String msg = editText.getText().toString();
            // Empty text is ignored entirely: the field, the armed message and the listener are
            // all left as they were.
            if (!"".equals(msg))
            {
               if (message != null) {
                  message.sendReplyMessage(msg);
               }

               editText.setText("");
               callback.onSendMsg();

               message = null;
            }
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();

      showSystemSoftKeyboard();
   }

   public void showSystemSoftKeyboard()
   {
      InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
      inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
   }

   public void hideSystemSoftKeyboard()
   {
      InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
   }

   /**
    * editText only exists after onCreateView has run, so call this once the view is created;
    * arming a message also discards any text already typed.
    */
   public void setMessage(Message message) {
      this.message = message;
      editText.setText("");
   }
}
