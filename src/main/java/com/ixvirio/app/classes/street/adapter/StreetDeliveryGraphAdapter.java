/*
 * Shows delivery tracking steps as list rows, reading each element of the array given to refresh
 * as a Track. Rows are inflated once and reused through a ViewHolder kept in the view's tag. The
 * row at position 0 gets a distinct top icon, no divider and the arrived text color, while every
 * other row uses the standard icon, a visible divider and the specification color.
 */
package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Track;

/**
 * 有整個物流的狀態資料
 */
public class StreetDeliveryGraphAdapter extends BaseAdapter {

    private Context context;
    /**
     * getView casts each element to Track, so every entry must be a Track; a null array gives an
     * empty list.
     */
    private Object[] data;

    public StreetDeliveryGraphAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (data != null ? data.length : 0);
    }

    @Override
    public Object getItem(int position) {
        return (data != null ? data[position] : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder ;

        // Only views without a tag are inflated, so the findViewById lookups run once per inflated
        // row.
        if(convertView != null && convertView.getTag() != null){
            viewHolder = (ViewHolder)convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_delivery_graph_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.deliveryIconImg = convertView.findViewById(R.id.mall_order_delivery_icon_img);
            viewHolder.divider = convertView.findViewById(R.id.mall_order_delivery_divider);
            viewHolder.deliveryInfoTxt = convertView.findViewById(R.id.mall_order_delivery_info_txt);
            viewHolder.deliveryTimeTxt = convertView.findViewById(R.id.mall_order_delivery_time_txt);
            convertView.setTag(viewHolder);
        }

        if(position == 0){
            // 表示最上层item,货物到了，文字颜色要设置不同的色值
            renderFirstItem(viewHolder, (Track)getItem(position));
        }else {
            render(viewHolder, (Track)getItem(position));
        }

        return convertView;
    }


    public class ViewHolder{
        public ImageView deliveryIconImg; //物流图示
        public View divider; // 分隔线
        public TextView deliveryInfoTxt;  //配送信息
        public TextView deliveryTimeTxt;  //配送时间
    }

    public void refresh(Object[] data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Resets icon, divider and both colors on every call, since a recycled row may last have shown
     * the first item.
     */
    private void render(ViewHolder viewHolder, Track track){
        viewHolder.deliveryIconImg.setImageResource(R.drawable.mall_order_delivery_icon);
        viewHolder.divider.setVisibility(View.VISIBLE);
        viewHolder.deliveryInfoTxt.setText(track.getContext());
        viewHolder.deliveryTimeTxt.setText(track.getTime());

        int color = context.getResources().getColor(R.color.mall_order_product_specification_color);
        viewHolder.deliveryInfoTxt.setTextColor(color);
        viewHolder.deliveryTimeTxt.setTextColor(color);
    }

    private void renderFirstItem(ViewHolder viewHolder, Track track){
        // Runs the shared render first and then overrides icon, divider and colors; swapping the
        // order would lose the first-row styling.
        render(viewHolder, track);
        viewHolder.deliveryIconImg.setImageResource(R.drawable.mall_order_delivery_top_icon);
        viewHolder.divider.setVisibility(View.GONE);

        int color = context.getResources().getColor(R.color.mall_logistics_arrived_txt_color);
        viewHolder.deliveryInfoTxt.setTextColor(color);
        viewHolder.deliveryTimeTxt.setTextColor(color);
    }
}
