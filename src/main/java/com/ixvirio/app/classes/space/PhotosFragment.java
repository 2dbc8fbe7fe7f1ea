/*
 * Shows a Space's photos as a four-column grid of square thumbnails. Owners also get an add cell
 * for uploading and a manage button that switches delete mode. The host must call setData and then
 * setPhotos, both after onViewCreated, because they use the Space and the bound views.
 * ImageAdapter keeps the loaded photo objects plus a separate count. It sets the grid's height to
 * zero, one or two rows. Every upload or delete is written back into the Space through
 * savePhotosToCache, so setPhotos sees the same list later.
 */
package com.ixvirio.app.classes.space;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.classes.common.image.ImageViewPager;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.net.space.SpaceImageUploader;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册界面
 */
public class PhotosFragment extends Fragment {

    /**
     * Captured in onAttach and used as the Context for every cell, dialog, picker and progress
     * dialog built below.
     */
    private Activity activity;
    private Space space;
    private GridView photoGridView;
    private TextView photoDescription;
    private Button manageButton;
    private ImageAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classes_space_photosfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
		this.photoGridView=(GridView)view.findViewById(R.id.spacePhotosGridview);
		this.photoDescription=(TextView)view.findViewById(R.id.spacePhotosDescription);
		this.manageButton=(Button)view.findViewById(R.id.spacePhotosEditButton);
		this.manageButton.setTextColor(0xFF9F9F9F);
    }
    
    /**
     * Needs manageButton, so it must run after onViewCreated. It must also run before setPhotos,
     * which dereferences space.
     */
    public void setData(Space s){
    	this.space=s;
    	if(this.space.IsOwner()==true){
			this.manageButton.setVisibility(View.VISIBLE);
		}else{
			this.manageButton.setVisibility(View.GONE);
		}
    }
    
    /**
     * The first call creates the adapter and wires the manage button. Later calls only reload the
     * existing adapter, so the click listener is attached exactly once.
     */
    public void setPhotos(){
    	try {
			JSONArray photos=this.space.getPhotos();
			if(adapter==null){
				int count=0;
				// An empty array falls back to the Space's stored count. The grid can then hold
				// more cells than there are loaded photo objects.
				if(photos.length()==0){
					count=this.space.getPhotosCount();
				}else{
					count=photos.length();
				}
				this.adapter=new ImageAdapter(photos,count);
				this.photoGridView.setAdapter(this.adapter); 
				this.manageButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Flips delete mode, then restyles the button: a white OK label while
						// deleting, a grey edit label otherwise.
						adapter.setDeleteAble(!adapter.del);
						if(adapter.del==true){
							manageButton.setBackgroundResource(R.drawable.classes_space_ok_btn);
							manageButton.setText(R.string.space_photo_ok);
							manageButton.setTextColor(0xFFFFFFFF);
						}else{
							manageButton.setBackgroundResource(R.drawable.classes_space_edit_btn);
							manageButton.setText(R.string.space_photo_edit);
							manageButton.setTextColor(0xFF9F9F9F);
						}
						
					}
				});
			}else{
				int count=0;
				if(photos.length()==0){
					count=this.space.getPhotosCount();
				}else{
					count=photos.length();
				}
				this.adapter.setData(photos,count);
			}
			// The description always uses the stored photo count, not the length of the loaded
			// array.
			this.photoDescription.setText(String.format(this.getResources().getString(R.string.space_photo_description), this.space.getPhotosCount()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
    }
    
    
	/**
	 * Builds every cell in code instead of recycling convertView. It reads space through the outer
	 * fragment to decide on the owner-only add cell.
	 */
	public class ImageAdapter extends BaseAdapter{
		private ArrayList<JSONObject> dataSource=new ArrayList<JSONObject>();
		/**
		 * Public so the manage button listener can read the current mode.
		 */
		public  Boolean del=false;
		/**
		 * The cell count for photos. It can be larger than dataSource.size() when it came from the
		 * stored count, and it is kept in step by hand on each upload and delete.
		 */
		public int count=0;
		
		public ImageAdapter(JSONArray data,int count){
			this.dataSource.clear();
			this.count=count;
			try {
			for(int i=0;i<data.length();i++){
					dataSource.add(data.getJSONObject(i));
			}} catch (JSONException e) {
				e.printStackTrace();
			}
			reSizeHeight();
			
		}
		public void setData(JSONArray data,int count){
			this.dataSource.clear();
			this.count=count;
			try {
				for(int i=0;i<data.length();i++){
					dataSource.add(data.getJSONObject(i));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			reSizeHeight();
			notifyDataSetChanged();
		}
		/**
		 * Leaving delete mode brings the add cell back and may add a row, so the height is
		 * recomputed only in that direction.
		 */
		public void setDeleteAble(Boolean del){
			this.del=del;
			if(this.del==false){
				reSizeHeight();
			}
			notifyDataSetChanged();
		}
		/**
		 * Each cell is a quarter of the screen width minus 10dp. For example, on a 1080px screen
		 * where dip2px(10) is 30, each cell is 262px. Zero cells collapse the grid, 1 to 4 cells
		 * give one row of 262, and 5 or more give 524 plus 3dp. The cast assumes the grid sits
		 * inside a LinearLayout.
		 */
		private void reSizeHeight(){
			int itemSize=(ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(10))/4;
			if(this.getCount()==0){
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) PhotosFragment.this.photoGridView.getLayoutParams();
				params.height=0;
				PhotosFragment.this.photoGridView.setLayoutParams(params);
			}else if(this.getCount()<=4){
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) PhotosFragment.this.photoGridView.getLayoutParams();
				params.height=itemSize;
				PhotosFragment.this.photoGridView.setLayoutParams(params);
			}else {
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) PhotosFragment.this.photoGridView.getLayoutParams();
				params.height=itemSize*2+ScreenUtils.dip2px(3);
				PhotosFragment.this.photoGridView.setLayoutParams(params);
			}
		}
		@Override
		public int getCount() {
			// the owner gets an extra "add" cell while there is room and not in delete mode
			if(PhotosFragment.this.space.IsOwner()==true&&count < 8&&!del){
				// The add cell stops at 8 photos. An owner with 4 photos gets 5 cells, which means
				// two rows, while 8 photos give exactly two full rows of four.
				return count+1;
			}else{
				return count;
			}
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The add cell is always the last index, just past the photos, and it is never
			// produced for non-owners.
			if(position==count&&PhotosFragment.this.space.IsOwner()==true){
				return addButton();
			}else{
				try {
					String photoUrl=null;
					// When count is larger than the loaded list, the cell is still built, with
					// photoUrl left null.
					if(position<dataSource.size()){
						photoUrl=dataSource.get(position).getString("url");
					}
					if(this.del==true){
						return photoWithDel(photoUrl,position);
					}else{
						return photo(photoUrl,position); 
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return new View(PhotosFragment.this.activity);
				}
			}
		}
		
		/**
		 * Builds a square thumbnail cell. Tapping it opens the pager at this position with the
		 * large-size url of every loaded photo.
		 */
		private View photo(String url,final int position){
			FrameLayout frameLayout=new FrameLayout(PhotosFragment.this.activity);
			frameLayout.setBackgroundResource(R.drawable.classes_space_shadow);
			int itemSize=(ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(10))/4;
			android.widget.AbsListView.LayoutParams pm = new  AbsListView.LayoutParams(itemSize,itemSize);
			frameLayout.setLayoutParams(pm);
			ImageView imageView= new ImageView(PhotosFragment.this.activity);
			android.widget.FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1, -1);
			 imageView.setLayoutParams(params);
			 imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);
			 
			 ImageUtils.showImageWithUrl(imageView, url+"!android.photo.thumb");
			 imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The array is sized to the loaded objects, not to count. An entry whose url
					// cannot be read stays null.
					String[] imageUrls=new String[dataSource.size()];
					
					for(int i=0;i<dataSource.size();i++){
						try {
							imageUrls[i]=dataSource.get(i).getString("url")+"!android.photo.big";
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					Intent intent=new Intent(PhotosFragment.this.getActivity(),ImageViewPager.class);
					intent.putExtra("imageUrls", imageUrls);
					intent.putExtra("position",position);
					startActivity(intent);
				}
			});
			 frameLayout.addView(imageView);
			 return frameLayout;
		}
		private View addButton(){
			FrameLayout frameLayout=new FrameLayout(PhotosFragment.this.activity);
			frameLayout.setBackgroundResource(R.drawable.classes_space_shadow);
			int itemSize=(ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(10))/4;
			android.widget.AbsListView.LayoutParams pm = new  AbsListView.LayoutParams(itemSize,itemSize);
			frameLayout.setLayoutParams(pm);
			frameLayout.setBackgroundColor(Color.TRANSPARENT);
			ImageView imageView= new ImageView(PhotosFragment.this.activity);
			android.widget.FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1, -1);
			 imageView.setLayoutParams(params);
			 imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);
			 imageView.setImageResource(R.drawable.classes_space_photos_add);
			 
			 frameLayout.addView(imageView);
			frameLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImagePicker picker=new ImagePicker(activity);
					picker.setonPickedLinstener(new ImagePicker.onPickedListener() {
						
						@Override
						public void onPicked(String filePath) {
							uploadPhoto(filePath);
							
						}
						
						@Override
						public void onCancel() {
							
						}
					});
					picker.startWithChooser("上传照片");
					
				}
			});
			 return frameLayout;
		}
		/**
		 * Builds the delete-mode cell: a dimmed thumbnail with a delete icon pinned to the
		 * bottom-right corner, behind a confirmation dialog.
		 */
		private View photoWithDel(String url,final int position){
			RelativeLayout frameLayout=new RelativeLayout(PhotosFragment.this.activity);
			frameLayout.setBackgroundResource(R.drawable.classes_space_shadow);
			int itemSize=(ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(10))/4;
			android.widget.AbsListView.LayoutParams pm = new  AbsListView.LayoutParams(itemSize,itemSize);
			frameLayout.setLayoutParams(pm);
			ImageView imageView= new ImageView(PhotosFragment.this.activity);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(-1, -1);
			 imageView.setLayoutParams(params);
			 imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);
			 // The int overload of setAlpha takes 0 to 255, so 80 leaves the photo about a third
			 // opaque.
			 imageView.setAlpha(80);
			 ImageUtils.showImageWithUrl(imageView, url+"!android.photo.thumb");
			 frameLayout.addView(imageView);
			 
			 ImageView delView=new ImageView(PhotosFragment.this.activity);
			 android.widget.RelativeLayout.LayoutParams p2=new RelativeLayout.LayoutParams(-2, -2);
			 p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			 p2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			 delView.setLayoutParams(p2);
			 delView.setScaleType( ImageView.ScaleType.CENTER_CROP);
			 delView.setImageResource(R.drawable.classes_space_photo_del_btn);
			 delView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(activity)
				    .setMessage(R.string.space_photo_del_hint)
				    .setPositiveButton(R.string.space_photo_del_ok, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) { 
				            try {
				            	// Guards against a position outside the loaded list, since count
				            	// can exceed it.
				            	if(position>=dataSource.size()){
				            		return;
				            	}
				            	int photoid=dataSource.get(position).getInt("id");
				            	SpaceHttpHelper helper=new SpaceHttpHelper();
				            	// The delete request is sent and the local list is updated at
				            	// once, without waiting for the server's reply.
				            	helper.delPhoto(photoid);
				            	
				            	
								ImageAdapter.this.dataSource.remove(position);
								ImageAdapter.this.count--;
								ImageAdapter.this.reSizeHeight();
								savePhotosToCache();
								ImageAdapter.this.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
				        }
				     })
				    .setNegativeButton(R.string.space_photo_del_cancel, null)
				    .create()
				    .show();
				}
			});
			 frameLayout.addView(delView);
			 
			 return frameLayout;
		}
		
		/**
		 * Two steps: upload the file, then register the uploaded url (first character dropped)
		 * with its width and height. The progress dialog opened in start is dismissed by the
		 * register step's result, by a non-ok upload answer, or by either error callback.
		 */
		private void uploadPhoto(final String filePath){
			SpaceImageUploader uploader=new SpaceImageUploader(new NetResponse() {
				
				@Override
				public void start() {
					super.start();
					// Kept in a field so the nested callbacks of both upload steps can dismiss the
					// same dialog.
					progressDialog=ProgressDialog.show(PhotosFragment.this.activity, null, "上传中...");
				}
				
				@Override
				public void success(JSONObject data) throws JSONException {
					super.success(data);
					String status=data.getString("message");
					if(status.equals("ok")){
						SpaceHttpHelper helper=new SpaceHttpHelper(new NetResponse() {
							
							@Override
							public void success(JSONObject data) throws JSONException {
								if(data.getBoolean("success")){
									// Passes the returned url and the local file path to
									// ImageUtils.cacheToDisc before the new photo object is
									// appended and the grid grows by one cell.
									ImageUtils.cacheToDisc(data.getJSONObject("photo").getString("url"),filePath);
									Toast.makeText(activity,R.string.space_upload_success, Toast.LENGTH_SHORT).show();
									dataSource.add(data.getJSONObject("photo"));
									count++;
									reSizeHeight();
									notifyDataSetChanged();
									savePhotosToCache();
								}else{
									// Only error code 1000 shows a message. Other failure codes
									// just close the dialog.
									String err=data.getString("error_code");
									if(err.equals("1000")){
										Toast.makeText(PhotosFragment.this.getActivity(), getString(R.string.error_msg_1000), Toast.LENGTH_LONG).show();
									}
								}
								progressDialog.dismiss();
							}
							@Override
							public void error() {
								Toast.makeText(PhotosFragment.this.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
								progressDialog.dismiss();
							}
						});
						helper.addPhoto(data.getString("url").substring(1),data.getInt("image-width"),data.getInt("image-height"));
					}else{
						Toast.makeText(PhotosFragment.this.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
						progressDialog.dismiss();
					}
				}
				@Override
				public void error() {
					Toast.makeText(PhotosFragment.this.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
					super.error();
					progressDialog.dismiss();
				}
			});
			uploader.uploadImage(filePath);
		}
		/**
		 * Shared by uploadPhoto's callbacks. It is null until the first upload starts.
		 */
		ProgressDialog progressDialog;
		
		/**
		 * Rebuilds the Space's photo array and count from dataSource and persists it with
		 * saveToPrefs. The stored count therefore matches the loaded list after each change.
		 */
		private void savePhotosToCache(){
			JSONArray photos= new JSONArray();
			
			for(int i=0;i<dataSource.size();i++){
				photos.put(dataSource.get(i));
			}
			PhotosFragment.this.space.setPhotos(photos);
			PhotosFragment.this.space.setPhotosCount(dataSource.size());
			PhotosFragment.this.space.saveToPrefs();
		}
	}
}
