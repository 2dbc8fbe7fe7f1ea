/*
 * Builds a four-page classic face keyboard in a ViewPager and writes the chosen face text into the
 * input field of the hosting ChatActivity. Every page is inflated from the same layout, and its
 * buttons are tagged with face names found through two resource arrays. Pages up to the current
 * one are wired at once, and the rest after a short delay. Tapping a face inserts its name with an
 * image span, the last name in the name array acts as backspace and removes whole bracketed codes,
 * and the selected page is kept across state restore and stored in user preferences.
 */
package com.ixvirio.app.classes.chat.input.faces;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.common.ForumFaceInterface;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.EmojiconSpan;
import com.ixvirio.app.utils.extras.UiUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

public class ClassicFaceFragment extends BaseFragment implements ForumFaceInterface {

    /**
     * Used as the prefix of the stored page value, giving values such as small_2.
     */
    public static final String FACE_NAME = "small";
    /**
     * Extra pixels added to the input's text size when sizing inserted face spans, so 40px text
     * gives a 46 by 46 span.
     */
    private int emojiSizeInterpolation = 6;
    /**
     * Maps keyboard slots to indexes in faceNameArray.
     */
    private int[] faceIndexarray;
    public List<View> faceBoardViews = null;
    public FaceBoardPagerAdapter faceBoardAdapter = null;
    public ViewPager faceBoardPager = null;
    /**
     * Natural height of one page, measured in initFaceBoard.
     */
    public int faceBoardHeight = 0;
    private LinearLayout pageIndeLayout;
    private String[] faceNameArray;
    //当前页面
    private int curPage = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_panel_faces_classic, container, false);
        initFaceBoard(view, inflater);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createView runs before this with curPage still 0, so only page 0 has been wired. This
        // loop wires pages 0 to the restored curPage, and the i < 4 check keeps it within the four
        // pages.
        if (savedInstanceState != null) {
            curPage = savedInstanceState.getInt("curPage", 0);
            //恢复布局
            if (getActivity() != null && isAdded()) {
                for (int i = 0; i <= curPage; i++) {
                    //防止越界
                    if (i < 4) {
                        initFaceButton(i);
                    }
                }
            }
        }
        // After 100 ms, wires each page after curPage up to page 3. It stops if the fragment is
        // detached or has lost its activity. When curPage is 3, all pages are already wired.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                //引入懒初始化
                if (curPage >= 3) {
                    return;
                }
                if (isDetached()){
                    return;
                }
                int index = curPage;
                while (++index < 4) {
                    if (isDetached()){
                        return;
                    }
                    if (getActivity() != null) {
                        initFaceButton(index);
                    }else{
                        return;
                    }
                }
            }
        }, 100);
        // Shows the restored page without animation.
        faceBoardPager.setCurrentItem(curPage, false);
    }

    /**
     * The key must match the one read in onViewCreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curPage", curPage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initFaceBoard(View view, LayoutInflater mInflater) {
        faceBoardPager = view.findViewById(R.id.viewpager_expressionkeyboard);
        //回弹到边界时不显示阴影
        faceBoardPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pageIndeLayout = view.findViewById(R.id.pageIndex);

        //创建Face面板
        View view1 = mInflater.inflate(R.layout.chat_input_faces_classic_page, null);
        // Measuring with UNSPECIFIED in both directions gives the page's natural height, with no
        // parent limit applied.
        view1.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        //计算面板的高度
        faceBoardHeight = view1.getMeasuredHeight();
        // Exactly four pages are built, which matches the i < 4 checks and the 21-slots-per-page
        // arithmetic in initFaceButton.
        faceBoardViews = new Vector<>();
        faceBoardViews.add(view1);
        faceBoardViews.add(mInflater.inflate(R.layout.chat_input_faces_classic_page, null));
        faceBoardViews.add(mInflater.inflate(R.layout.chat_input_faces_classic_page, null));
        faceBoardViews.add(mInflater.inflate(R.layout.chat_input_faces_classic_page, null));
        //StringArray和ConstantArray用来确定每个按钮的事件
        Resources res = getResources();
        // With 3 rows of 7 buttons per page, the highest slot read is 6 + 14 + 1 + 63 = 84, so
        // faceIndexarray needs at least 85 entries, and each of its values must be a valid index
        // in faceNameArray.
        faceNameArray = res.getStringArray(R.array.facenametoindexarray);
        faceIndexarray = res.getIntArray(R.array.facekeyboardarray);
        for (int i = 0; i <= curPage; i++) {
            //防止越界
            if (i < 4) {
                initFaceButton(i);
            }
        }

        // On each page change the listener updates the dots, curPage and the stored preference.
        faceBoardPager.setOnPageChangeListener(onPageChangeListener);
        faceBoardAdapter = new FaceBoardPagerAdapter(faceBoardViews);
        faceBoardPager.setAdapter(faceBoardAdapter);


    }


    /**
     * Walks the rows of the given page and the cells in each row. It tags each cell and its button
     * with a face name, attaches the shared click listener and press effect, and sets an icon.
     * Each row must be a LinearLayout of RelativeLayouts whose first child is a Button, or the
     * casts throw.
     */
    public void initFaceButton(int page_num) {

        LinearLayout lm =
                faceBoardViews.get(page_num).findViewById(
                        R.id.linearLayoutMain);

        for (int x = 0; x < lm.getChildCount(); x++) {

            LinearLayout ll = (LinearLayout) lm.getChildAt(x);

            for (int y = 0; y < ll.getChildCount(); y++) {
                RelativeLayout rl = (RelativeLayout) ll.getChildAt(y);
                Button bt = (Button) rl.getChildAt(0);
                // 最后一位是退格符，做特殊处理
                int faceNameArrayIndex = faceIndexarray[y + x * 7 + 1 + page_num * 21];
                rl.setTag(faceNameArray[faceNameArrayIndex]);
                rl.setOnClickListener(faceClickListener);
                bt.setTag(faceNameArray[faceNameArrayIndex]);
                bt.setOnTouchListener(UiUtils.addPressedEffect);
                bt.setOnClickListener(faceClickListener);

                String faceIconUrl = "";
                // Pages 0 to 2 use a drawable named face plus the index padded to three digits, so
                // index 7 gives face007. Page 3 uses emoji_ plus the text between the outer
                // braces, and a name that does not start with { gets no icon.
                if (page_num < 3) {
                    faceIconUrl = "face" + new DecimalFormat("000").format(faceNameArrayIndex);
                } else {
                    if (faceNameArray[faceNameArrayIndex].startsWith("{")) {
                        faceIconUrl = "emoji_" + faceNameArray[faceNameArrayIndex].substring(1, faceNameArray[faceNameArrayIndex].length() - 1);
                    }
                }
                //face074不显示图标
                if ("face074".equals(faceIconUrl)) {
                    faceIconUrl = "";
                }
                LogUtil.d("faceIconUrl = {}", faceIconUrl);
                if (!StringUtils.isEmpty(faceIconUrl)) {
                    // getIdentifier returns 0 when no drawable has that name, and
                    // setBackgroundResource(0) then clears the background.
                    bt.setBackgroundResource(getResources().getIdentifier(faceIconUrl, "drawable", AppTools.getApplicationId()));
                }

            }

        }

    }

    /**
     * Uses the selection end as the cursor, and inputNew is the text before it.
     */
    private View.OnClickListener faceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Editable faceEdit = getEditText().getEditableText();
            if (faceEdit == null) {
                return;
            }

            EmojiconSpan span;

            int sel_start = getEditText().getSelectionEnd();
            String inputNew = faceEdit.subSequence(0, sel_start).toString();

            // 删除图片
            if (v.getTag().equals(faceNameArray[faceNameArray.length - 1])) {
                if (!StringUtils.isEmpty(inputNew)) {
                    //兼容[1234]形式的表情，整体删除
                    if (inputNew.charAt(inputNew.length() - 1) == ']') {
                        int lastLeftParentheses = inputNew.lastIndexOf("[");
                        int lastRightParentheses = inputNew.lastIndexOf("]");
                        if (lastRightParentheses != -1 && lastLeftParentheses != -1 && lastRightParentheses > lastLeftParentheses) {
                            faceEdit.delete(lastLeftParentheses, lastRightParentheses + 1);
                        } else {
                            faceEdit.delete(inputNew.length() - 1, inputNew.length());
                        }
                    } else if (inputNew.charAt(inputNew.length() - 1) == '}') {
                        int lastLeftParentheses = inputNew.lastIndexOf("{");
                        int lastRightParentheses = inputNew.lastIndexOf("}");
                        if (lastRightParentheses != -1 && lastLeftParentheses != -1 && lastRightParentheses > lastLeftParentheses) {
                            faceEdit.delete(lastLeftParentheses, lastRightParentheses + 1);
                        } else {
                            faceEdit.delete(inputNew.length() - 1, inputNew.length());
                        }
                    } else {
                        faceEdit.delete(inputNew.length() - 1, inputNew.length());
                    }
                }
                return;
            }

            // Only names that have a face image are inserted. The span is the input's text size
            // plus emojiSizeInterpolation in both directions.
            if (ClassicFaceFactory.getInstance().getEmoji((String) v.getTag()) != null) {
                span = new EmojiconSpan(getActivity(),
                        ClassicFaceFactory.getInstance().getEmoji((String) v.getTag()), (int) getEditText().getTextSize() + emojiSizeInterpolation,
                        (int) getEditText().getTextSize() + emojiSizeInterpolation);
                // When the cursor is inside the text, the face is inserted there. Otherwise it is
                // appended, and when the max input limit is non-zero it is checked first: with a
                // limit of 20, a cursor at 18 and a 4-character tag, 22 > 20, so nothing is added.
                if (sel_start >= 0 && sel_start < getEditText().getEditableText().length()) {
                    faceEdit.insert(sel_start, (String) v.getTag());
                    faceEdit.setSpan(span, sel_start,
                            sel_start + ((String) v.getTag()).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getEditText().requestFocus();
                } else {
                    if (0 != getMaxInputLimit()) {
                        if (sel_start + ((String) v.getTag()).length() > getMaxInputLimit()) {
                            //不插入
                        } else {
                            faceEdit.append((String) v.getTag());
                            // In this branch a non-negative sel_start equals the old text length,
                            // so the span covers exactly the appended tag.
                            faceEdit.setSpan(span, sel_start,
                                    sel_start + ((String) v.getTag()).length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            getEditText().requestFocus();
                        }

                    } else {
                        faceEdit.append((String) v.getTag());
                        faceEdit.setSpan(span, sel_start,
                                sel_start + ((String) v.getTag()).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        getEditText().requestFocus();
                    }
                }

            }

            // Runs for every tap other than backspace, including names that have no face image.
            getEditText().setCursorVisible(true);

        }

    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Gives the selected page's dot the dim drawable and every other dot the light one;
            // each child must be an ImageView.
            for (int i = 0; i < pageIndeLayout.getChildCount(); i++) {
                ImageView img = (ImageView) pageIndeLayout.getChildAt(i);
                if (i == position) {
                    img.setImageResource(R.drawable.chat_input_face_index_dim);
                } else {
                    img.setImageResource(R.drawable.chat_input_face_index_light);
                }
            }
            curPage = position;
            // Page 2, for example, is stored as small_2.
            SPTools.getUserSP().put("last_selected_face_page_key", FACE_NAME + "_" + curPage);
        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    };


    /**
     * Serves the fixed list of already-inflated pages. Views are added and removed but never
     * recreated, so wired buttons keep their tags and listeners.
     */
    public class FaceBoardPagerAdapter extends PagerAdapter {
        private List<View> mFaceBoardViews = null;

        public FaceBoardPagerAdapter(List<View> list) {
            mFaceBoardViews = list;
        }

        @Override
        public int getCount() {
            return mFaceBoardViews.size();
        }

        /**
         * The page view itself is returned as the key, and isViewFromObject compares it by
         * identity.
         */
        @Override
        public Object instantiateItem(View collection, int position) {
            ((ViewPager) collection).addView(mFaceBoardViews.get(position), 0);
            return mFaceBoardViews.get(position);
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView(mFaceBoardViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Reaches the input field through the hosting ChatActivity. A host of another type throws
     * ClassCastException, and a fragment with no activity throws NullPointerException.
     */
    @Override
    public EditText getEditText() {
        return ((ChatActivity) getActivity()).getInputFragment().getEditText();
    }

    /**
     * 0 means no limit, and subclasses can override this to cap appended faces.
     */
    protected int getMaxInputLimit() {
        return 0;
    }
}
