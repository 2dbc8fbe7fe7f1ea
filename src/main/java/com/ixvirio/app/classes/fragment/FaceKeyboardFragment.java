/*
 * Builds a three-page emoji panel in a ViewPager and types the chosen emoji name into an EditText
 * found in the host activity. onCreateView inflates the panel, initFaceBoard inflates the pages
 * and sizes the pager, and initFaceButton tags each button on a page with an emoji name and an
 * icon. The shared faceClickListener then appends that name or deletes the last bracketed token.
 * The page listener updates three indicator images owned by the activity. The target EditText is
 * looked up after the pages are built, so it must already be in the activity's view tree when this
 * fragment creates its view.
 */
package com.ixvirio.app.classes.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

public class FaceKeyboardFragment extends Fragment {

	private EditText edit;
	public List<View> faceBoardViews = null; //	存放要显示到viewpager的所有视图；
	public FaceBoardPagerAdapter faceBoardAdapter = null;//适配器
	public ViewPager faceBoardPager = null;
	public int faceBoardHeight = 0; 	         //软键盘高度（FaceBoardView所占高度）
	/**
	 * View id read from the arguments under "id"; Bundle.getInt gives 0 when the key is missing,
	 * and 0 selects R.id.edit_homebar1.
	 */
	int id=0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.facekeyboard, container, false);

		initFaceBoard(view, inflater);//初始化表情面板；

		Bundle bundle = this.getArguments();
		if(bundle!=null){
			id=bundle.getInt("id");	
		}

		// Both branches search the activity, not this fragment's view, so the field can belong to
		// a sibling fragment.
		if(id==0){
			edit=getActivity().findViewById(R.id.edit_homebar1);	
		}
		else {
			edit=getActivity().findViewById(id);
		}

		return view;
	}

	private void initFaceBoard(View view,LayoutInflater mInflater){

		faceBoardPager = view.findViewById(R.id.viewpager_expressionkeyboard);
		View FaceBoardview1=mInflater.inflate(R.layout.faceboardview_page,null);//第一个FaceBoardView
		// Measuring with UNSPECIFIED specs gives the page's natural height, which is then copied
		// onto the pager so it is exactly one page tall.
		FaceBoardview1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  //预处理-动态获取FaceBoardView高度
		faceBoardHeight = FaceBoardview1.getMeasuredHeight(); 
		faceBoardPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, faceBoardHeight)); //根据FaceBoardView高动态显示Viewpager高

		// The measured page is reused as page 0. All three pages share one layout and differ only
		// in the buttons bound below.
		faceBoardViews=new Vector<View>();
		faceBoardViews.add(FaceBoardview1);
		faceBoardViews.add(mInflater.inflate(R.layout.faceboardview_page,null));
		faceBoardViews.add(mInflater.inflate(R.layout.faceboardview_page,null));

		// Must run after the list is filled, since initFaceButton looks each page up by index.
		initFaceButton(0);
		initFaceButton(1);
		initFaceButton(2);

		faceBoardPager.setOnPageChangeListener(onPageChangeListener);
		faceBoardAdapter = new FaceBoardPagerAdapter(faceBoardViews);//适配器
		faceBoardPager.setAdapter(faceBoardAdapter);

	}

	/**
	 * Walks the rows and cells of one page and binds each cell to an emoji from the resource
	 * arrays. The slot index is row*7+column+1+pageNum*21, so each row spans 7 slots, each page
	 * 21, and slot 0 is skipped. For example, page 1, row 2, column 3 reads slot 2*7+3+1+21 = 39.
	 * The value in that slot indexes the name array.
	 */
	public void initFaceButton(int pageNum) {

		View faceKeyBordView= faceBoardViews.get(pageNum);

		//instantiate all the buttons of a faceboard page
		LinearLayout mainLinearLayout=faceKeyBordView.findViewById(R.id.linearLayoutMain);

		Resources res =getResources();

		String[] faceNameArray = res.getStringArray(R.array.facenametoindexarray);
		int[] faceIndexarray = res.getIntArray(R.array.facekeyboardarray);

		for(int row=0;row<mainLinearLayout.getChildCount();row++){
			LinearLayout faceRowLayout=(LinearLayout)mainLinearLayout.getChildAt(row);

			for(int column=0;column<faceRowLayout.getChildCount();column++){

				RelativeLayout faceButtonLayout=(RelativeLayout) faceRowLayout.getChildAt(column);
				Button faceButton=(Button) faceButtonLayout.getChildAt(0);

				int faceID=faceIndexarray[row*7+column+1+pageNum*21];

				// The cell and its button carry the same emoji name as their tag, so a tap on
				// either appends the same text.
				faceButtonLayout.setTag(faceNameArray[faceID]);  
				faceButtonLayout.setOnClickListener(faceClickListener);
				faceButton.setTag(faceNameArray[faceID]);  
				faceButton.setOnTouchListener(UiUtils.addPressedEffect);
				faceButton.setOnClickListener(faceClickListener);

				DecimalFormat df = new DecimalFormat("000");

				// The same index, zero-padded to three digits, names the drawable: index 7 gives
				// face007.
				String faceIconUrl="face"+df.format(faceID);

				int faceResourcesID = getResources().getIdentifier(faceIconUrl, "drawable", "com.ixvirio.app");
				faceButton.setBackgroundResource(faceResourcesID);
			}
		}      	
	}

	/**
	 * The delete tag removes everything from the last '[' to the end, so 'hi[a][b]' becomes
	 * 'hi[a]', and the cursor is then moved to the end. Empty text, or text with no '[', is left
	 * as it is. Any other tag is appended unchanged.
	 */
	private View.OnClickListener faceClickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (v.getTag().equals("[删除]")) {
				String temp = edit.getText().toString();
				if (temp == null || temp.length() == 0 || temp.equals("")) {
				}
				else
				{
					if (temp.lastIndexOf("[") != -1) {
						edit.setText(temp.substring(0, temp.lastIndexOf("[")));
						edit.setSelection(edit.length());
					}
				}
			} else {
				edit.append((String) v.getTag());
			}
		}
	};

	private ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		// Any page other than 0 or 1 highlights the third indicator. The indicators are looked up
		// in the activity, not in this fragment's view.
		@Override
		public void onPageSelected(int pageNum) {
			ImageView imgView1 = getActivity().findViewById(R.id.imageViewpage1);
			ImageView imgView2 = getActivity().findViewById(R.id.imageViewpage2);
			ImageView imgView3 = getActivity().findViewById(R.id.imageViewpage3);

			if(pageNum==0){			
				imgView1.setImageResource(R.drawable.chat_smile_page_sel);	
				imgView2.setImageResource(R.drawable.chat_smile_page_nor);
				imgView3.setImageResource(R.drawable.chat_smile_page_nor);	
			}
			else if(pageNum==1){
				imgView1.setImageResource(R.drawable.chat_smile_page_nor);	
				imgView2.setImageResource(R.drawable.chat_smile_page_sel);	
				imgView3.setImageResource(R.drawable.chat_smile_page_nor);
			}
			else{
				imgView1.setImageResource(R.drawable.chat_smile_page_nor);	
				imgView2.setImageResource(R.drawable.chat_smile_page_nor);			
				imgView3.setImageResource(R.drawable.chat_smile_page_sel);
			}
		}
	};


	/**
	 * Serves the pre-built page views directly. Each view is its own key, so isViewFromObject is
	 * an identity check, and pages are attached and detached rather than inflated again.
	 */
	public class FaceBoardPagerAdapter extends PagerAdapter {

		private List<View> mFaceBoardViews = null;

		public FaceBoardPagerAdapter(List<View> views){
			mFaceBoardViews = views;
		}

		@Override
		public int getCount() {
			return mFaceBoardViews.size();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			((ViewPager)collection).addView(mFaceBoardViews.get(position), 0);
			return mFaceBoardViews.get(position);
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager)collection).removeView(mFaceBoardViews.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
	}	
}
