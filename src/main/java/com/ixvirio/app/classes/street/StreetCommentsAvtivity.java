/*
 * Shows the paged comment list for one product, whose id comes from the launching intent. Pulling
 * down reloads the first page, and reaching the last row fetches the next page, anchored on the
 * last loaded comment. Network callbacks post their UI work to the main handler, which updates the
 * adapter. The title bar's right button first checks with the server through hasReply, then opens
 * the comment screen for a result; a successful result triggers a refresh. Two flags are shared
 * between the triggers and the callbacks: one chooses the request kind and the other blocks
 * overlapping loads.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.street.adapter.StreetCommentsListAdapter;
import com.ixvirio.app.classes.street.model.Comment;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetCommentsStation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 评论列表
*/
public class StreetCommentsAvtivity extends StreetBaseActivity  {
	private StreetCommentsListAdapter commentsListAdapter = null;
	private PullToRefreshListView commentsListView = null;
	/**
	 * True while the pending request is a first-page reload: getCommentList reads it to request
	 * from the start, and refreshCommentList reads it to replace the list rather than append to
	 * it.
	 */
	private boolean isPullToRefresh = false;
	/**
	 * Set in the request's onStart and cleared once results are applied or an error is handled, so
	 * refresh and load-more triggers are ignored while a page is in flight.
	 */
	private boolean isLoadingData = false;
	private int mProductId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StreetCommentsStation station = Router.Street.getStreetCommentsStation(getIntent());
		mProductId = station.getProductId();
		// initView must run before onRefreshComment, because the refresh path uses the adapter
		// that initView creates.
		initView();
		bindListener();
		onRefreshComment();
	}

	@Override
	public int getContentLayout() {
		return R.layout.street_comments_avtivity;
	}

	@Override
	protected void initTitleBar(){
		super.initTitleBar();
		mTitleBar.setRightButtonClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The comment screen is not opened directly; the server is asked first, and only a
				// success flag leads on to it.
				hasReply();

			}
		});
	}

	/**
	* 去评论产品
	*/
	private void gotoCommentProductAction(){
		// Request code 1 matches the branch in onActivityResult that shows the hint and reloads
		// the list.
		Router.Street.createStreetCommentProductStation().setProductId(mProductId).startForResult(this, 1);
	}

	@Override
	public void back(){
		// Leaving always reports RESULT_OK to the caller.
		setResult(Activity.RESULT_OK);
		super.back();
	}
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			// After a comment is posted, a 1500 ms hint is shown and the list reloads so the new
			// comment appears; code 100 only shows a hint.
			if(requestCode == 1){
				HintDialog.showOk(this, R.string.mall_comment_success, 1500);
				onRefreshComment();
			}else if(requestCode == 100){
				HintDialog.showOk(this, R.string.mall_report_success, 1500);
			}
		}
	}

	/**
	* 初始化view
	*/
	private void initView(){
		commentsListView = findViewById(R.id.street_comments_list);
		commentsListAdapter = new StreetCommentsListAdapter(this);
		commentsListView.setAdapter(commentsListAdapter);
		ListView inner = commentsListView.getRefreshableView();
		inner.setDivider(this.getResources().getDrawable(R.drawable.space_divider));
		inner.setDividerHeight(1);
	}

	/**
	* 绑定监听
	*/
	private void bindListener(){
		commentsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				onRefreshComment();
			}
		});
		commentsListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			public void onLastItemVisible() {
				loadMoreComment();
			}
		});
	}

	/**
	* 刷新评论
	*/
	private void onRefreshComment(){
		if(isLoadingData == false){
			isPullToRefresh = true;
			// Resetting hasMore lets a list that was earlier marked exhausted page again after the
			// reload.
			commentsListAdapter.setHasMore(true);
			getCommentList();
		}
	}

	/**
	* 加载更多
	*/
	private void loadMoreComment(){
		if(isLoadingData == false){
			// A next page is requested only when the previous page came back full.
			if(commentsListAdapter.isHasMore()){
				getCommentList();
			}
		}
	}

	/**
	* 加载数据错误
	*/
	private void loadDataError(int errCode){
		if(isPullToRefresh){
			isPullToRefresh = false;
		}
		commentsListView.onRefreshComplete();
		isLoadingData = false;
		// After an error, hasMore is set back to true so that scrolling to the bottom again
		// retries the load.
		commentsListAdapter.setHasMore(true);
	}

	/**
	* 判断是否还有更多（size < 20 就说明没有更多数据了）
	*/
	private void hasMoreAction(int size){
		// Pages hold 20 items: a page of 20 keeps paging on, while a page of 7 marks the end.
		if(size < 20){
			commentsListAdapter.setHasMore(false);
		}
	}

	private void hasReply(){
		StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(this){
			@Override
			public void onStart() {
				showWaiting(null);
				super.onStart();
			}

			@Override
			public void onSuccess(JSONObject data) throws JSONException {
				hideWaiting();
				if(data.optBoolean("success")){
					gotoCommentProductAction();
				}else{
					// When the success flag is false, the base handler processes the response
					// instead of the comment screen opening.
					super.onSuccess(data);
				}
			}

			@Override
			public void onError(int errCode) {
				hideWaiting();
				super.onError(errCode);
			}
		});
		streetHttpHelper.hasReply(mProductId);
	}
	
	/**
	* 获取评论列表
	*/
	private void getCommentList(){
		if(isLoadingData == false){
			StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(this){
				@Override
				public void onStart() {
					// The refresh spinner is shown only for pull-to-refresh loads, not for
					// load-more.
					Ixvirio.getInstance().getMainHandler().post(new Runnable(){
						@Override
						public void run() {
							if(isPullToRefresh){
								commentsListView.setRefreshing();
							}
						}
					});
					super.onStart();
					isLoadingData = true;
				}

				@Override
				public void onSuccess(final JSONObject data) throws JSONException {
					Ixvirio.getInstance().getMainHandler().post(new Runnable(){
						@Override
						public void run() {
							commentsListView.onRefreshComplete();
							// The list changes only when the response's success flag is true; the
							// refresh indicator is stopped in either case.
							if(data.optBoolean("success")){
								refreshCommentList(data.optJSONArray("data"));
							}
						}
					});
					super.onSuccess(data);
					LogUtil.d("getEvent result:{}", data.toString());
				}

				@Override
				public void onError(final int errCode) {
					Ixvirio.getInstance().getMainHandler().post(new Runnable(){
						@Override
						public void run() {
							loadDataError(errCode);
						}
					});
					super.onError(errCode);
				}

				@Override
				public void onError(final HttpErrMsg errMsg) {
					Ixvirio.getInstance().getMainHandler().post(new Runnable(){
						@Override
						public void run() {
							loadDataError(errMsg.errCode);
						}
					});
					super.onError(errMsg);
				}
			});
			if(isPullToRefresh){
				// A reload passes zero where load-more passes the last comment's id and the
				// current item count.
				streetHttpHelper.getProductComment(mProductId, 0, 20, 0);
			}else{
				// With 40 loaded items, the comment at position 39 supplies the id, and 40 is sent
				// as the count.
				int position = commentsListAdapter.getDataSize() - 1;
				Comment commentInfo = commentsListAdapter.getItem(position);
				streetHttpHelper.getProductComment(mProductId, commentInfo.getId(), 20, commentsListAdapter.getDataSize());
			}
		}
	}

	/**
	* 刷新列表
	*/
	private void refreshCommentList(JSONArray jsonArray){
		ArrayList<Comment> commentInfos = Comment.getCommentList(jsonArray);
		// hasMore is judged from this page's size before the page is merged into the list.
		hasMoreAction(commentInfos.size());
		if(isPullToRefresh){
			commentsListAdapter.refresh(commentInfos);
		}else{
			commentsListAdapter.refreshButtomList(commentInfos);
		}
		// Clearing both flags ends the load cycle, so the next refresh or load-more can start.
		isPullToRefresh = false;
		isLoadingData = false;
	}

}
