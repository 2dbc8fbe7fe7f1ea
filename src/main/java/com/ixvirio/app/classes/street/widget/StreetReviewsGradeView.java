package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;

/**
 * One review row: a title and five rating buttons, inflated from street_reviews_grade_item.
 */
public class StreetReviewsGradeView {

    private final RelativeLayout reviewsGradeView;

    public StreetReviewsGradeView(Context context) {
        reviewsGradeView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.street_reviews_grade_item, null);
    }

    public RelativeLayout getReviewsGradeView() {
        return reviewsGradeView;
    }
}
