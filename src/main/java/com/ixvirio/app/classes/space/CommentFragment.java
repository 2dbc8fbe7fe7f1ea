/*
 * Shows the comments of a Space as rows appended to a LinearLayout, paged through SpaceHttpHelper
 * 15 at a time. setData must supply the Space before setComment or loadMore run, since both read
 * it. Each page is added by setCommentData, which records the last comment id as the cursor for
 * the next request. A tagged spinner row is kept at the end while more pages may exist.
 * addCommentData puts a just-written comment at the top without a network round trip. The Space's
 * owner can delete a comment by long-pressing it or reply by tapping it.
 */
package com.ixvirio.app.classes.space;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 感情记录评论
 *
 */
public class CommentFragment extends Fragment {
	
	LinearLayout commentLayout;
	TextView commentDescription;
	
	private Space space;
	/**
	 * Paging cursor: the id of the last comment added by setCommentData, sent with each
	 * getComments request. It starts at 0.
	 */
	private int commentLastId = 0;
	/**
	 * Blocks a second request while one is running. It is set in start() and cleared in both
	 * success and error.
	 */
	private Boolean commentLoading = false;
	/**
	 * Set when a later page comes back empty. It stops loadMore from making further requests.
	 */
	private Boolean commentNoMore = false;
	private static final String LOADING_TAG = "commentLoading";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.classes_space_comment_fragment, container, false);
    }
	
	@Override 
    public void onViewCreated(View view, Bundle savedInstanceState) { 
        super.onViewCreated(view, savedInstanceState); 
        
        commentLayout = (LinearLayout) view.findViewById(R.id.spaceCommentFragmentContainer);
        commentDescription = (TextView) view.findViewById(R.id.spaceCommentFragmentDescription);
    }
	
	public void loadMore(){
		// Does nothing while a page is loading or after an empty page has been seen.
		if(commentNoMore==false && commentLoading==false){
			SpaceHttpHelper helper = new SpaceHttpHelper(new NetResponse(){
				
				@Override
				public void start() {
					super.start();
					commentLoading = true;
				}

			    @Override
			    public void success(JSONObject data) throws JSONException {
			        super.success(data);
			        
			        // A response without success is not shown, except that error code "1000" gets
			        // a long toast. Exceptions while parsing are printed and swallowed.
			        try {
						if(data.getBoolean("success")){
							setCommentData(data.getJSONArray("comments"), false);
						}else if(data.getString("error_code").equals("1000")){
							Toast.makeText(getActivity(), getString(R.string.error_msg_1000), Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
			        
			        commentLoading = false;
			    }
			    
			    @Override
			    public void error() {
			        super.error();
			        commentLoading = false;
			        removeCommentLoading();
			    }
			    
			});
			
			// Without a space id, the overload that takes only the cursor and page size is used.
			if(space.getId()==null){
				helper.getComments(commentLastId, 15);
			}else{
				helper.getComments(space.getId(), commentLastId, 15);
			}
		}
	}

	public void setData(Space space){
		this.space = space;
	}
	
	public void setComment(){
		if(space!=null && space.getComments()!=null){
			try {
				setCommentData(space.getComments(), true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends one row and one divider per JSON comment, then decides whether paging continues.
	 * With clear, existing rows are removed first. The description text is refreshed from
	 * space.getCommentsCount(), not from the number of rows.
	 */
	public void setCommentData(JSONArray data, boolean clear) throws JSONException{
		if(clear)commentLayout.removeAllViews();
		
		// The old spinner must go before new rows are added, so that at most one spinner remains
		// and it stays last.
		removeCommentLoading();
		
		commentDescription.setText(String.format(getResources().getString(R.string.space_comment_description), space.getCommentsCount()));
		
		for(int i=0; i<data.length(); i++){
			final JSONObject item = data.getJSONObject(i);
			
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			final View convertView = inflater.inflate(R.layout.classes_space_comment_item, null);
  			ImageView avatar = (ImageView) convertView.findViewById(R.id.spaceCommentItemAvatarPhoto);
  			TextView createTime = (TextView) convertView.findViewById(R.id.spaceCommentItemTime);
  			TextView content = (TextView) convertView.findViewById(R.id.spaceCommentItemContent);
  			TextView name = (TextView) convertView.findViewById(R.id.spaceCommentItemContentName);
  			
  			// The avatar URL gets a fixed suffix appended before loading.
  			ImageUtils.showImageWithUrl(avatar, item.getJSONObject("from_space").getString("avatar_url")+"!android.avatar.small", (Boolean)true);
  			createTime.setText(TimeUtils.timestampFormat(item.getLong("created_at")));
  			
  			String fmt = getResources().getString(R.string.space_name_short2);
    		String nickname = String.format(fmt, item.getJSONObject("from_space").getString("username_m"), item.getJSONObject("from_space").getString("username_f"));
  			
  			name.setText(nickname);
  			

			String contentString = item.getString("content");
			
			// When the reply target has a username_m, the formatted reply label is put in front of
			// the comment text.
			if(item.has("reply_to_space")){
				JSONObject replyToSpace = item.getJSONObject("reply_to_space");
				
				if(replyToSpace!=null && replyToSpace.has("username_m")){
					String fmt2 = getResources().getString(R.string.space_reply_to_space);
	    	    	String replyTo = String.format(fmt2, replyToSpace.getString("username_m"), replyToSpace.getString("username_f"));
	    	    	contentString = replyTo + contentString;
				}
			}
			
  			content.setText(contentString);
  			
  			commentLayout.addView(convertView);
  			
  			final ImageView divider = new ImageView(getActivity());
  			divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
  			divider.setBackgroundResource(R.drawable.classes_space_divider);
  			commentLayout.addView(divider);
  			
  			
  			// Overwritten on each loop pass, so after the loop it holds the id of the last item in
  			// the array.
  			commentLastId = item.getInt("id");
  			
  			avatar.setOnClickListener(new View.OnClickListener(){
  				@Override
  				public void onClick(View arg0) {
  					try {
						Intent intent = new Intent(getActivity(), SpaceActivity.class);
						JSONObject spaceData = new JSONObject();
						spaceData.put("space", item.getJSONObject("from_space"));
						intent.putExtra("data", spaceData.toString());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					} catch (JSONException e) {
						e.printStackTrace();
					}
  				}
  			});
  			
  			// Only the owner of the Space gets the delete dialog. Confirming removes this row and
  			// its divider from the layout, then asks the server to delete the comment by id.
  			convertView.setOnLongClickListener(new View.OnLongClickListener(){

				@Override
				public boolean onLongClick(View v) {
					if(space.IsOwner()){
						new AlertDialog.Builder(getActivity()).setMessage(R.string.space_comment_del_des).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								try {
									commentLayout.removeView(convertView);
									commentLayout.removeView(divider);
									
					  				SpaceHttpHelper helper = new SpaceHttpHelper();
					  				helper.delComment(item.getInt("id"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}).setNegativeButton(R.string.cancel, null).create().show();
						return true;
					}
					// For non-owners the long press is left unconsumed.
					return false;
				}
  				
  			});
  			
  			// For the owner, a tap builds a SpaceReply from the comment and opens the reply input.
  			// This requires the hosting activity to be a SpaceActivity, because of the cast.
  			convertView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					if(space.IsOwner()){
						SpaceActivity actvity = (SpaceActivity) getActivity();
						try {
							SpaceReply reply = new SpaceReply(item);
							actvity.showeplyInput(reply.getSpace());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}
				}
  				
  			});
		}
		
		
		// A non-empty page, or any call with clear, adds a spinner and allows more pages. Example:
		// a page of 15 adds the spinner; a later page of 0 with clear false sets commentNoMore and
		// adds no spinner.
		if(data.length()>0 || clear==true){
			commentNoMore = false;
			addCommentLoading();
		}else{
			commentNoMore = true;
		}
		
	}
	
	/**
	 * The LOADING_TAG tag is how removeCommentLoading recognizes this row. It is 40 dp tall with a
	 * centered 20 dp progress bar.
	 */
	public void addCommentLoading(){
		RelativeLayout moreLayout = new RelativeLayout(getActivity());
		moreLayout.setTag(LOADING_TAG);
  		moreLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ScreenUtils.dip2px(40)));
  		
  		ProgressBar progressBar = new ProgressBar(getActivity());
  		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.anim.progress_view_grey_anim));
      	RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(20), ScreenUtils.dip2px(20));
      	progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      	progressBar.setLayoutParams(progressParams);
      	moreLayout.addView(progressBar);
  		commentLayout.addView(moreLayout);
	}
	
	public void removeCommentLoading(){
		// Removes the last child only when it is the loading row. Otherwise, or with no
		// children, this does nothing.
		if((commentLayout.getChildCount()-1) >= 0
				&& LOADING_TAG.equals(commentLayout.getChildAt(commentLayout.getChildCount()-1).getTag())){
			commentLayout.removeViewAt(commentLayout.getChildCount()-1);
		}
	}

	/**
	 * Builds a row for text just posted, from the Space loaded from preferences, with the current
	 * time in seconds. No long-press or tap handlers are attached, and commentLastId and the
	 * description text stay as they are.
	 */
	public void addCommentData(String commentStr){
		final Space s = Space.loadFromPref();
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View convertView = inflater.inflate(R.layout.classes_space_comment_item, null);
			ImageView avatar = (ImageView) convertView.findViewById(R.id.spaceCommentItemAvatarPhoto);
			TextView createTime = (TextView) convertView.findViewById(R.id.spaceCommentItemTime);
			TextView content = (TextView) convertView.findViewById(R.id.spaceCommentItemContent);
			TextView name = (TextView) convertView.findViewById(R.id.spaceCommentItemContentName);
			
			ImageUtils.showImageWithUrl(avatar, s.getCouplePhotoSmall(), (Boolean)true);
			createTime.setText(TimeUtils.timestampFormat(System.currentTimeMillis()/1000));
			
			String nickname = s.getNicknameShort2();
			
			name.setText(nickname);
			content.setText(commentStr);
			
			// Index 0 for the row and index 1 for its divider put the new comment above older ones
			// and leave any spinner as the last child.
			commentLayout.addView(convertView, 0);
			
			final ImageView divider = new ImageView(getActivity());
			divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			divider.setBackgroundResource(R.drawable.classes_space_divider);
			commentLayout.addView(divider, 1);
			
			
			avatar.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent(getActivity(), SpaceActivity.class);
						JSONObject spaceData = new JSONObject();
						// The value stored under "space" here is the Space's JSON string, whereas
						// setCommentData stores a JSONObject.
						spaceData.put("space", s.toJSONString());
						intent.putExtra("data", spaceData.toString());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
	}

}
