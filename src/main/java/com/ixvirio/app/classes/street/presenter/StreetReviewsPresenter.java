/*
 * Binds a row of five rating buttons inside a RelativeLayout to a Reviews model. The constructor
 * looks up the title and the buttons once. render() sets the title and attaches listeners.
 * Clicking button n selects buttons 1 to n, clears the rest and stores n as the vote.
 */
package com.ixvirio.app.classes.street.presenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Reviews;
import com.ixvirio.app.utils.log.LogUtil;

public class StreetReviewsPresenter {
    private ViewHolder viewHolder;
    private RelativeLayout reviewsLayout;
    private Reviews reviews;
    /**
     * The same five buttons in on-screen order; index i holds the button for vote i + 1.
     */
    private ImageButton[] checkBtns;

    public StreetReviewsPresenter(RelativeLayout reviewsLayout, Reviews reviews) {
        this.reviewsLayout = reviewsLayout;
        this.reviews = reviews;
        this.initialize();
    }

    /**
     * Runs from the constructor. If an id is missing from the layout, the lookup gives null and
     * the later setText or setOnClickListener call fails.
     */
    public void initialize() {
        viewHolder = new ViewHolder();
        viewHolder.reviewsTitle = reviewsLayout.findViewById(R.id.street_reviews_txt);
        viewHolder.firstCheckBtn = reviewsLayout.findViewById(R.id.street_reviews_first_checked_btn);
        viewHolder.secondCheckBtn = reviewsLayout.findViewById(R.id.street_reviews_second_checked_btn);
        viewHolder.thirdCheckBtn = reviewsLayout.findViewById(R.id.street_reviews_third_checked_btn);
        viewHolder.forthCheckBtn = reviewsLayout.findViewById(R.id.street_reviews_forth_checked_btn);
        viewHolder.fifthCheckBtn = reviewsLayout.findViewById(R.id.street_reviews_fifth_checked_btn);
        checkBtns = new ImageButton[5];
        checkBtns[0] = viewHolder.firstCheckBtn;
        checkBtns[1] = viewHolder.secondCheckBtn;
        checkBtns[2] = viewHolder.thirdCheckBtn;
        checkBtns[3] = viewHolder.forthCheckBtn;
        checkBtns[4] = viewHolder.fifthCheckBtn;
    }

    /**
     * Listeners are attached here, not in initialize, so the buttons do nothing until render() has
     * run.
     */
    public void render() {
        viewHolder.reviewsTitle.setText(reviews.getTitle());
        bindListener();
    }

    public void bindListener() {
        viewHolder.firstCheckBtn.setOnClickListener(getOnClickListener(1));
        viewHolder.secondCheckBtn.setOnClickListener(getOnClickListener(2));
        viewHolder.thirdCheckBtn.setOnClickListener(getOnClickListener(3));
        viewHolder.forthCheckBtn.setOnClickListener(getOnClickListener(4));
        viewHolder.fifthCheckBtn.setOnClickListener(getOnClickListener(5));
    }

    /**
     * position is 1-based (1 to 5) and doubles as the vote value.
     */
    private View.OnClickListener getOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("======================= checkAction");
                checkAction(position);
            }
        };
    }

    /**
     * Example: position 3 selects indices 0, 1 and 2, clears 3 and 4, and stores vote 3. The
     * listeners only pass 1 to 5, which keeps both loops within the array.
     */
    private void checkAction(int position) {
        for(int i = 0 ; i < position ; i++) {
            checkBtns[i].setSelected(true);
        }

        for(int j = position ; j < checkBtns.length ; j++) {
            checkBtns[j].setSelected(false);
        }
        reviews.setVote(position);
    }

    /**
     * Caches the views found in initialize so render and bindListener need no further lookups.
     */
    class ViewHolder{
        TextView reviewsTitle;
        ImageButton firstCheckBtn, secondCheckBtn, thirdCheckBtn,
                    forthCheckBtn, fifthCheckBtn;
    }
}
