/*
 * Binds a list of Person objects to the cards of a swiping card display. getView builds or reuses
 * a SwipingCardHolder and stores two tags on each card view: the holder and the card's list index.
 * Later callbacks such as position lookup, card movement, refresh and network retry use those tags
 * to find the holder again. Card clicks reported by a holder come back through this adapter and
 * are passed on to the outer listener.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.viewholder.SwipingCardHolder;
import com.ixvirio.app.singleton.home.view.widget.CardDisplayView;

import java.util.List;

public class CardSwipingAdapter extends CardDisplayView.Adapter
        implements SwipingCardHolder.CardClickListener {

    public interface CardClickListener {
        void onCardClick(View cardView, View contentView, Person content, int position);
    }

    /**
     * Held by reference, not copied, so getCount, getItem and getView always read the caller's
     * current list.
     */
    private List<Person> mContents;

    private CardClickListener mListener;

    public CardSwipingAdapter(List<Person> contents, CardClickListener listener) {
        this.mContents = contents;
        this.mListener = listener;
    }

    @Override
    public void onCardClick(View cardView, View contentView, Person content, int position) {
        // The listener may be null; clicks are then dropped.
        if (mListener != null) {
            mListener.onCardClick(cardView, contentView, content, position);
        }
    }

    @Override
    public int getViewAdapterPosition(View contentView){
        // The result is -1 unless the view carries an index tag, the index is inside the list and
        // the holder still shows that exact item. For example, with tag 3, five items and holder
        // content equal to mContents.get(3), it returns 3; if the list has shrunk to three items,
        // it returns -1.
        int viewIndex = -1;
        if (contentView.getTag(R.id.tag_item_index) != null) {
            int index = (int)contentView.getTag(R.id.tag_item_index);
            SwipingCardHolder viewHolder = (SwipingCardHolder)contentView.getTag(R.id.tag_item_view_holder);
            if(viewHolder!=null && mContents!=null && mContents.size()>index ) {
                if(mContents.get(index).equals(viewHolder.getContent())){
                    viewIndex = index;
                }
            }
        }
       return viewIndex;
    }
    @Override
    public void onCardMove(View contentView, boolean isLeft, float movePercentage) {
        // Views without a holder tag ignore the move.
        SwipingCardHolder holder = (SwipingCardHolder)contentView.getTag(R.id.tag_item_view_holder);
        if(holder!=null){
            holder.onCardMove(isLeft,movePercentage);
        }
    }
    @Override
    public void refreshCard(View contentView,Object bundle){
        // The holder tag is used without a null check, so contentView must come from getView.
        SwipingCardHolder holder = (SwipingCardHolder)contentView.getTag(R.id.tag_item_view_holder);
        holder.refreshCard(bundle);
    }
    public void retryOnNetworkAvailable(View contentView){
        SwipingCardHolder holder = (SwipingCardHolder)contentView.getTag(R.id.tag_item_view_holder);
        holder.retryOnNetworkAvailable();
    }

    @Override
    public int getCount() {
        return mContents.size();
    }

    @Override
    public Object getItem(int position) {
        return mContents.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made only when no recycled view is given, and it is stored on the view so
        // later reuse finds it.
        if (convertView == null) {
            SwipingCardHolder holder = new SwipingCardHolder(parent, this);
            convertView =holder.getView();
            convertView.setTag(R.id.tag_item_view_holder,holder);
        }
        SwipingCardHolder holder = (SwipingCardHolder) convertView.getTag(R.id.tag_item_view_holder);
        // The index tag is rewritten on every bind so getViewAdapterPosition sees the card's
        // current position.
        convertView.setTag(R.id.tag_item_index,position);
        holder.setData(mContents.get(position));
        return convertView;
    }

}
