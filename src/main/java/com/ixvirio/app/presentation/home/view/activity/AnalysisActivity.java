/*
 * Loads an analysis summary from a record repository and fills four parallel result panels: habit,
 * love, risk and expression. onCreate binds every view first, then builds the repository and
 * subscribes; the single onNext result is split into its four beans, each handled by its own init
 * method. Each init method picks one of three colors from the bean's level, sets a label from the
 * level string, and drives one CircleBarView with the bean's percent and total. Most panels also
 * walk the bean's stat list and write per-pid counts into fixed TextViews.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotro.lib.ui.progressbar.CircleBarView;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.presentation.record.model.AnalyseDataModel;
import com.ixvirio.app.presentation.record.repository.RecordLoveRepository;
import com.ixvirio.app.presentation.record.repository.api.RecordLoveApi;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveLocalDataSource;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveRemoteDataSource;

import rx.Subscriber;

/**
 * Every view field below is assigned in onCreate before the repository subscription, so the init
 * methods can use them without null checks.
 */
public class AnalysisActivity extends LoveTitleBarActivity {
    private CircleBarView mCircleBarView1;
    private CircleBarView mCircleBarView2;
    private CircleBarView mCircleBarView3;
    private CircleBarView mCircleBarView4;
    /**
     * Built in onCreate from a local and a remote data source, and used only for the one
     * getAnalyseData call.
     */
    private RecordLoveRepository mRepository;
    /**
     * Each mTextViewN is the text attached to mCircleBarViewN through setTextView, and it is
     * recolored together with that bar.
     */
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;
    private TextView mtvData;
    private TextView mtvLoveData;
    private TextView mtvResult;
    private TextView mtvLoveResult;
    private TextView mtvFeelResult;
    private TextView mtvPerformanceResult;
    private TextView mtvTime;
    private TextView mtvFeelTime;
    private TextView mtvLoveTime;
    private TextView mtvPerTime;
    private TextView mtvHappy;
    private TextView mtvCare;
    private TextView mtvThank;
    private TextView mtvPriase;
    private TextView mtvSuprise;
    private TextView mtvSync;
    private TextView mtvKiss;
    private TextView mtvShare;
    private TextView mtvBad;
    private TextView mtvAngre;
    private TextView mtvLoveCount;
    private TextView mtvTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The four bars match the four init methods in order: 1 habit, 2 love, 3 risk (the "feel"
        // ids), 4 expression (the "per" ids).
        mCircleBarView1=findViewById(R.id.circle_bar);
        mCircleBarView2=findViewById(R.id.circle_bar_love);
        mCircleBarView3=findViewById(R.id.circle_bar_feel);
        mCircleBarView4=findViewById(R.id.circle_bar_per);


        mTextView1=findViewById(R.id.tv_progress);
        mTextView2=findViewById(R.id.tv_progress_love);
        mTextView3=findViewById(R.id.tv_progress_feel);
        mTextView4=findViewById(R.id.tv_progress_per);
        mtvData=findViewById(R.id.tv_data);
        mtvLoveData=findViewById(R.id.tv_love_data);
        mtvResult=findViewById(R.id.tv_result);
        mtvLoveResult=findViewById(R.id.tv_love_result);
        mtvFeelResult=findViewById(R.id.tv_feel_result);
        mtvPerformanceResult=findViewById(R.id.tv_result_performance);
        mtvTime=findViewById(R.id.tv_time);
        mtvFeelTime=findViewById(R.id.tv_time_feel);
        mtvLoveTime=findViewById(R.id.tv_time_love);
        mtvPerTime=findViewById(R.id.tv_time_per);
        mtvHappy=findViewById(R.id.tv_happy);
        mtvCare=findViewById(R.id.tv_care);
        mtvThank=findViewById(R.id.tv_thank);
        mtvPriase=findViewById(R.id.tv_praise);
        mtvSuprise=findViewById(R.id.tv_suprise);
        mtvSync=findViewById(R.id.tv_schedule);
        mtvKiss=findViewById(R.id.tv_kiss);
        mtvShare=findViewById(R.id.tv_share);
        mtvBad=findViewById(R.id.tv_bad);
        mtvAngre=findViewById(R.id.tv_angre);
        mtvLoveCount=findViewById(R.id.tv_love_count);
        mtvTitle=findViewById(R.id.tv_love_title);

        // The repository is created here rather than injected, so each new instance of this screen
        // builds its own data sources and API object.
        mRepository=new RecordLoveRepository(new RecordLoveLocalDataSource(),
                new RecordLoveRemoteDataSource(new RecordLoveApi()));

        // The init methods touch views, so they rely on this subscriber's onNext being delivered
        // on a thread where view updates are allowed; the subscription itself is not kept or
        // unsubscribed here.
        mRepository.getAnalyseData(new Subscriber<AnalyseDataModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AnalyseDataModel analyseDataModel) {
                // Only the model as a whole is null-checked; the four sections are passed on as
                // they are, in this fixed order.
                if(analyseDataModel!=null){
                    initHabit(analyseDataModel.getHabit());
                    initLove(analyseDataModel.getLove());
                    initRisk(analyseDataModel.getRisk());
                    initExpression(analyseDataModel.getExpression());
                }
            }
        });

    }

    /**
     * Fills the first panel: level picks the color, analyse_tip and level_str fill the two labels,
     * percent feeds the bar, and the stat list fills the eight habit counters.
     */
    private void initHabit(AnalyseDataModel.HabitBean habitBean){
        // Level 1, 2 and 3 each get a fixed color shared by the bar, the time label and the
        // progress text; any other level leaves the colors from the layout unchanged.
        switch (habitBean.getLevel()){
            case 1:
                mCircleBarView1.setProgressColor(Color.parseColor("#FE5656"));
                mtvTime.setTextColor(Color.parseColor("#FE5656"));
                mTextView1.setTextColor(Color.parseColor("#FE5656"));
                break;
            case 2:
                mCircleBarView1.setProgressColor(Color.parseColor("#FCB039"));
                mtvTime.setTextColor(Color.parseColor("#FCB039"));
                mTextView1.setTextColor(Color.parseColor("#FCB039"));
                break;
            case 3:
                mCircleBarView1.setProgressColor(Color.parseColor("#99DB5D"));
                mtvTime.setTextColor(Color.parseColor("#99DB5D"));
                mTextView1.setTextColor(Color.parseColor("#99DB5D"));
                break;
            default:
                break;
        }
        mtvData.setText(habitBean.getAnalyse_tip());
        // The label is a fixed prefix followed by the server-provided level_str, so the wording of
        // the result comes from the data.
        mtvResult.setText("恋爱好习惯："+habitBean.getLevel_str());
        // The bar's amount comes from percent, while the text it shows comes from total through
        // the listener below.
        mCircleBarView1.setProgressNum(habitBean.getPercent(), 800);
        mCircleBarView1.setTextView(mTextView1);
        // The color callback is empty, so the bar keeps the color chosen by the switch above.
        mCircleBarView1.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public void howTiChangeProgressColor(Paint progress, float index, float animatedValue, float duration) {

            }

            @Override
            public String howToChangeText(float interpolatedTime, float updateNum, float maxNum) {
                // Ignores the animation arguments and always returns the same total, so the text
                // reads the final total for the whole animation instead of counting up.
                return String.valueOf(habitBean.getTotal());
            }
        });
        // A null or empty stat list leaves all eight counters showing their layout text.
        if(habitBean.getStat()!=null&&habitBean.getStat().size()>0){
            for(AnalyseDataModel.HabitBean.StatBean statBean:habitBean.getStat()){
                // Each pid from 101 to 108 maps to one counter, and the text is the count plus the
                // 次 suffix; for example pid 103 with num 4 shows "4次" in mtvThank. Unknown pids
                // are skipped, and if a pid repeats, the later entry wins.
                switch (statBean.getPid()){
                    case 101:
                        mtvHappy.setText(statBean.getNum()+"次");
                        break;
                    case 102:
                        mtvCare.setText(statBean.getNum()+"次");
                        break;
                    case 103:
                        mtvThank.setText(statBean.getNum()+"次");
                        break;
                    case 104:
                        mtvPriase.setText(statBean.getNum()+"次");
                        break;
                    case 105:
                        mtvSuprise.setText(statBean.getNum()+"次");
                        break;
                    case 106:
                        mtvSync.setText(statBean.getNum()+"次");
                        break;
                    case 107:
                        mtvShare.setText(statBean.getNum()+"次");
                        break;
                    case 108:
                        mtvKiss.setText(statBean.getNum()+"次");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Same steps as initHabit for the second panel, but its stat list feeds only one counter.
     */
    private void initLove(AnalyseDataModel.LoveBean loveBean){
        // Uses the same level-to-color mapping as initHabit.
        switch (loveBean.getLevel()){
            case 1:
                mCircleBarView2.setProgressColor(Color.parseColor("#FE5656"));
                mtvLoveTime.setTextColor(Color.parseColor("#FE5656"));
                mTextView2.setTextColor(Color.parseColor("#FE5656"));
                break;
            case 2:
                mCircleBarView2.setProgressColor(Color.parseColor("#FCB039"));
                mtvLoveTime.setTextColor(Color.parseColor("#FCB039"));
                mTextView2.setTextColor(Color.parseColor("#FCB039"));
                break;
            case 3:
                mCircleBarView2.setProgressColor(Color.parseColor("#99DB5D"));
                mtvLoveTime.setTextColor(Color.parseColor("#99DB5D"));
                mTextView2.setTextColor(Color.parseColor("#99DB5D"));
                break;
            default:
                break;
        }
        mtvLoveData.setText(loveBean.getAnalyse_tip());
        mtvLoveResult.setText("爱爱："+loveBean.getLevel_str());
        mCircleBarView2.setProgressNum(loveBean.getPercent(), 800);
        mCircleBarView2.setTextView(mTextView2);
        mCircleBarView2.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public void howTiChangeProgressColor(Paint progress, float index, float animatedValue, float duration) {

            }

            @Override
            public String howToChangeText(float interpolatedTime, float updateNum, float maxNum) {
                return String.valueOf(loveBean.getTotal());
            }
        });
        if(loveBean.getStat()!=null&&loveBean.getStat().size()>0){
            for(AnalyseDataModel.LoveBean.StatBeanX statBean:loveBean.getStat()){
                // Only pid 201 is shown, in mtvLoveCount; if several entries carry 201, the last
                // one's num remains.
                if(statBean.getPid()==201){
                    mtvLoveCount.setText(statBean.getNum()+"次");
                }
            }
        }
    }

    /**
     * Fills the third panel. It sets no tip text, only the level label, the bar and two counters.
     */
    private void initRisk(AnalyseDataModel.RiskBean riskBean){
        // The color order is reversed compared with the other panels: level 1 takes the color that
        // the others use for level 3, and level 3 takes the one they use for level 1.
        switch (riskBean.getLevel()){
            case 1:
                mCircleBarView3.setProgressColor(Color.parseColor("#99DB5D"));
                mtvFeelTime.setTextColor(Color.parseColor("#99DB5D"));
                mTextView3.setTextColor(Color.parseColor("#99DB5D"));
                break;
            case 2:
                mCircleBarView3.setProgressColor(Color.parseColor("#FCB039"));
                mtvFeelTime.setTextColor(Color.parseColor("#FCB039"));
                mTextView3.setTextColor(Color.parseColor("#FCB039"));
                break;
            case 3:
                mCircleBarView3.setProgressColor(Color.parseColor("#FE5656"));
                mtvFeelTime.setTextColor(Color.parseColor("#FE5656"));
                mTextView3.setTextColor(Color.parseColor("#FE5656"));
                break;
            default:
                break;
        }
        mtvFeelResult.setText("感情风险破裂："+riskBean.getLevel_str());
        mCircleBarView3.setProgressNum(riskBean.getPercent(), 800);
        mCircleBarView3.setTextView(mTextView3);
        mCircleBarView3.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public void howTiChangeProgressColor(Paint progress, float index, float animatedValue, float duration) {

            }

            @Override
            public String howToChangeText(float interpolatedTime, float updateNum, float maxNum) {
                return String.valueOf(riskBean.getTotal());
            }
        });
        // Pid 301 goes to mtvBad and 302 to mtvAngre; this switch has no default, so any other pid
        // is simply skipped.
        if(riskBean.getStat()!=null&&riskBean.getStat().size()>0){
            for(AnalyseDataModel.RiskBean.StatBeanXX statBeanXX:riskBean.getStat()){
                switch(statBeanXX.getPid()){
                    case 301:
                        mtvBad.setText(statBeanXX.getNum()+"次");
                        break;
                    case 302:
                        mtvAngre.setText(statBeanXX.getNum()+"次");
                        break;
                }
            }
        }
    }

    /**
     * Fills the fourth panel and also sets the page title; it has no stat list to process.
     */
    private void initExpression(AnalyseDataModel.ExpressionBean expressionBean){
        switch (expressionBean.getLevel()){
            case 1:
                mCircleBarView4.setProgressColor(Color.parseColor("#FE5656"));
                mtvPerTime.setTextColor(Color.parseColor("#FE5656"));
                mTextView4.setTextColor(Color.parseColor("#FE5656"));
                break;
            case 2:
                mCircleBarView4.setProgressColor(Color.parseColor("#FCB039"));
                mtvPerTime.setTextColor(Color.parseColor("#FCB039"));
                mTextView4.setTextColor(Color.parseColor("#FCB039"));
                break;
            case 3:
                mCircleBarView4.setProgressColor(Color.parseColor("#99DB5D"));
                mtvPerTime.setTextColor(Color.parseColor("#99DB5D"));
                mTextView4.setTextColor(Color.parseColor("#99DB5D"));
                break;
            default:
                break;
        }
        mtvPerformanceResult.setText("最近的表现："+expressionBean.getLevel_str());
        // Total is used twice, once for the title's day count and once as the bar's text, so a
        // total of 12 shows "连续记录12天" above the ring and 12 in mTextView4.
        mtvTitle.setText("连续记录"+expressionBean.getTotal()+"天");
        mCircleBarView4.setProgressNum(expressionBean.getPercent(), 800);
        mCircleBarView4.setTextView(mTextView4);
        mCircleBarView4.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public void howTiChangeProgressColor(Paint progress, float index, float animatedValue, float duration) {

            }

            @Override
            public String howToChangeText(float interpolatedTime, float updateNum, float maxNum) {
                return String.valueOf(expressionBean.getTotal());
            }
        });
    }
}
