/*
 * Supplies folder rows for a list widget: each row shows the folder's cover image and a
 * name-with-count label, and a tap reports the folder path to the listener. The listener is set
 * only through refresh, so taps do nothing until refresh has been called.
 */
package com.ixvirio.app.feature.photopicker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.feature.photopicker.R;
import com.ixvirio.app.feature.photopicker.model.ImageDirModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageDirAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 数据源
     */
    private ArrayList<ImageDirModel> mData;

    /**
     * 图片文件夹选中监听
     */
    private OnImageDirSelectListener imageDirSelectListener;

    /**
     * 图片文件夹适配器
     *
     * @param data    数据源
     * @param context 上下文对象
     */
    public ImageDirAdapter(ArrayList<ImageDirModel> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty source counts as zero rows.
        if (mData == null || mData.size() <= 0) return 0;
        return mData.size();
    }

    @Override
    public ImageDirModel getItem(int position) {
        // Returns null when there is no data.
        if (mData == null || mData.size() <= 0) return null;
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_image_dir, null);
            // The view is tagged with itself, so getTag on a recycled row returns that same view.
            view.setTag(view);
        } else {
            view = (View) view.getTag();
        }
        ImageView dirPhoto = view.findViewById(R.id.image_dir_photo);
        TextView dirName = view.findViewById(R.id.image_dir_name);
        render(dirPhoto, dirName, mData.get(position));
        // The listener is replaced on every bind so the captured position matches the row's
        // current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageDirSelectListener != null) {
                    imageDirSelectListener.onSelect(mData.get(position).getPath());
                }
            }
        });
        return view;
    }

    /**
     * 刷新图片文件夹目录
     *
     * @param data                  数据源
     * @param imageDirSelectListener 回调接口
     */
    public void refresh(ArrayList<ImageDirModel> data, OnImageDirSelectListener imageDirSelectListener) {
        // Replaces the list reference, not its contents, then redraws.
        mData = data;
        this.imageDirSelectListener = imageDirSelectListener;
        notifyDataSetChanged();
    }

    /**
     * 渲染
     *
     * @param dirPhoto      图片
     * @param dirName       名字
     * @param imageDirModel 实例对象
     */
    private void render(ImageView dirPhoto, TextView dirName, ImageDirModel imageDirModel) {
        // The folder's cover is its first image path turned into a file URL; the rotation degree
        // is read from that same URL.
        String url = "file://" + imageDirModel.getFirstImagePath();
         GlideApp.with(dirPhoto.getContext())
                //要显示的图像Url
                .load(url)
                //对图片进行旋转
                .rotateCrop(ImageTools.readPictureDegree(url))
                //图片还未加载出来时显示的图片，这里为loading图
                .placeholder(R.drawable.space_divider)
                .defaultOptions(url)
                //将图片显示到imageView
                .into(dirPhoto);
        File file = new File(imageDirModel.getPath());
        // The label is the folder name plus count, e.g. path /sdcard/DCIM with 12 images shows
        // DCIM(12).
        dirName.setText(String.format(Locale.getDefault(), "%s(%d)", file.getName(), imageDirModel.getImageSize()));
    }

    /**
     * 图片文件夹选中监听
     */
    public interface OnImageDirSelectListener {
        /**
         * 图片选中事件
         *
         * @param filePath 图片文件夹路径
         */
        void onSelect(String filePath);
    }

}
