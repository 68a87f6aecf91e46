/*
 * Lets the author choose how a long post is charged: free, a fixed amount picked from a configured
 * list, or a price per full hundred words. The author also picks how many leading paragraphs can
 * be read for free. onCreate reads the config JSON from the injected extra and the paragraph and
 * word counts from the intent. The state field tracks which page is shown, and finish() is
 * overridden so that leaving a detail page returns to the first page. The chosen price_type, price
 * and read_para go back to the caller through setResult. The static
 * LongContentPostAcitivity.read_para and selectp pre-fill the choices, and selectp is written back
 * when a row is tapped.
 */
package net.duohuo.magappx.circle.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;

public class SetContentPayActivity extends MagBaseActivity{
    @BindView(R.id.initial_group)
    View initialGroupV;
    @BindView(R.id.specific_group)
    View specificGroupV;
    @BindView(R.id.set_trial_reading_text)
    TextView setTrialReadingTextV;
    @BindView(R.id.scrollview)
    NestedScrollView scrollviewV;
    @BindView(R.id.list_box)
    LinearLayout listBoxV;
    @BindView(R.id.charge_group)
    View chargeGroupV;
    @BindView(R.id.words_num)
    TextView wordsNumV;
    @BindView(R.id.charge_money)
    TextView chargeMoneyV;

    @BindView(R.id.trial_reading_view)
    View trialReadingViewV;
    @BindView(R.id.confirm)
    TextView confirmV;
    @BindColor(R.color.link)
    int link;
    @BindView(R.id.slider_box)
    View sliderBoxV;
    @BindView(R.id.paragraph)
    TextView paragraphV;
    @BindView(R.id.slider)
    SeekBar sliderV;
    @BindView(R.id.left_ovl)
    View leftOvlV;
    @BindView(R.id.right_ovl)
    View rightOvlV;
    @BindView(R.id.right_text)
    TextView rightTextV;
    @BindView(R.id.seekbar_view)
    View seekbarViewV;
    @Extra
    String show_contxt_pay_config;
    /**
     * Only state 0 lets finish() close the activity; in states 1 and 2 it returns to the first
     * page instead.
     */
    private int state = 0;  //0-初始页面 1-固定设置 2-按字数设置

    /**
     * Prefix of the slider label; its length marks where the red paragraph number starts.
     */
    private String first = "试读";
    /**
     * Paragraphs readable for free, set from the slider as progress + 1; 0 or less means no range
     * has been set yet.
     */
    private int trialReadingNumber = 0;
    private int allParagraph = 0;  //内容的总自然段数
    int words;   //内容的总字数
    JSONObject contxtPayConfig;        //总设置
    int price_type;  //收费类型（0-免费 1-固定金额 2-按字数）
    /**
     * Set from the selected list row in fixed mode or computed from payMoney in word mode;
     * initial() does not clear it.
     */
    String price; //关键 收钱
    String payMoney;   //每一百字多少钱
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_content_pay);
        setTitle("设置付费");
        // With no trial range yet, the done action opens the range sheet instead of returning.
        // state is reset to 0 first because finish() only closes the activity in state 0.
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无数据
                if(trialReadingNumber <= 0){
                    trialReadingBoxClick();
                    return;
                }
                state = 0;
                Intent intent = new Intent();
                intent.putExtra("price_type",""+price_type);
                intent.putExtra("price",price);
                intent.putExtra("read_para",trialReadingNumber);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Both counts default to 0 when the caller does not pass them.
        allParagraph = getIntent().getIntExtra("all_para", 0);
        words = getIntent().getIntExtra("words",0);
        // Both pricing handlers check this result for null and do nothing in that case.
        contxtPayConfig = SafeJsonUtil.parseJSONObject(show_contxt_pay_config);
        float radius = IUtil.dip2px(getActivity(), 16);
        ShapeUtil.setShapeColor(trialReadingViewV,"#ffffff",new float[]{radius,radius,radius,radius,0,0,0,0});
        ShapeUtil.shapeRect(confirmV,IUtil.dip2px(getActivity(), 21),link);
        ShapeUtil.shapeOval(leftOvlV,0,"#9B9B9B");
        ShapeUtil.shapeOval(rightOvlV,0,"#9B9B9B");
        initial();
        // Progress is zero-based, one less than the paragraph count: with 5 paragraphs the max is
        // 4, and progress 4 means all 5 paragraphs.
        sliderV.setMax(allParagraph - 1);
        min = 0;
        max = allParagraph - 1;
        rightTextV.setText(allParagraph + "段");
        // Every progress change updates the label and trialReadingNumber at once, whether it comes
        // from a touch or from setProgress.
        sliderV.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                initSeekBar(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Shows the first page and resets state and price_type to 0. It reloads trialReadingNumber
     * from LongContentPostAcitivity.read_para, so a range dragged on a detail page is replaced
     * when going back.
     */
    private void initial(){
        initialGroupV.setVisibility(View.VISIBLE);
        specificGroupV.setVisibility(View.GONE);
        scrollviewV.setVisibility(View.GONE);
        chargeGroupV.setVisibility(View.GONE);
        trialReadingViewV.setVisibility(View.GONE);
        getNavigator().setNaviActionTextState(false);
        state = 0;
        price_type = 0;
        trialReadingNumber = LongContentPostAcitivity.read_para;
        setTrialReadingTextV.setText(trialReadingNumber <= 0 ? "设置试读范围" : "可试读前"+trialReadingNumber+"段内容");
    }

    /**
     * Reused buffer for the slider row's on-screen position.
     */
    int[] location = new int[2];
    int min;
    /**
     * Highest slider progress, used as the divisor when placing the label.
     */
    int max;
    private void initSeekBar(int index){
        seekbarViewV.getLocationOnScreen(location);
        int progress = index;
        SpannableString spanString = new SpannableString(first+(progress+1)+"段");
        // Only the number is red: the span runs from the end of the prefix to the end of prefix
        // plus number, so index 11 colors "12".
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD2840")),first.length(),(first+(progress+1)).length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);  //设置段数的文字颜色
        paragraphV.setText(spanString);
        float textWidth = IUtil.getTextViewWidth(paragraphV.getPaint(),paragraphV.getText()+"");
        // Track length is the slider width minus 20dp, with the track taken to start 10dp in from
        // the row's left edge.
        float amountOfTotal = sliderV.getWidth() - IUtil.dip2px(getActivity(),20);
        //算出seekbar滑块应该在的位置，文字居中对齐滑块
        float fixX = (max > 0 ? progress / ((float)max) : 0) * amountOfTotal +location[0] + IUtil.dip2px(getActivity(),10) - textWidth/2;
        paragraphV.setX(fixX);
        trialReadingNumber = progress+1;
        setTrialReadingTextV.setText("可试读前"+trialReadingNumber+"段内容");
    }

    //免费
    @OnClick(R.id.free_box)
    public void freeBoxClick(){
        Intent intent = new Intent();
        intent.putExtra("price_type","0");
        intent.putExtra("price","0");
        intent.putExtra("read_para",0);
        setResult(RESULT_OK,intent);
        finish();
    }

    //fixed money请选择收费金额
    @OnClick(R.id.fixed_money_box)
    public void fixedMoneyBoxClick(){
        if(contxtPayConfig == null){
            return;
        }
        JSONObject fix_pay_config = SafeJsonUtil.getJSONObject(contxtPayConfig,"fix_pay_config");
        if("-1".equals(SafeJsonUtil.getString(fix_pay_config,"is_open"))){
            showToast("固定收费金额未开启");
            return;
        }
        getNavigator().setNaviActionTextState(true);
        initialGroupV.setVisibility(View.GONE);
        specificGroupV.setVisibility(View.VISIBLE);
        scrollviewV.setVisibility(View.VISIBLE);
        chargeGroupV.setVisibility(View.GONE);
        state = 1;
        price_type = 1;
        // Rows are rebuilt on each entry, so earlier rows and their listeners are discarded.
        listBoxV.removeAllViews();
        //对应的金额列表   对应   对应行的父布局  然后填充View   对应选择到的行
        JSONArray pay_money = SafeJsonUtil.getJSONArray(fix_pay_config, "pay_money");
        for (int i = 0; i < pay_money.size(); i++) {
            View paymentGroupAll = LayoutInflater.from(getActivity()).inflate(R.layout.list_money_item, null);
            // The tag holds the row index, which the click handler maps back to pay_money.
            paymentGroupAll.setTag(i);
            listBoxV.addView(paymentGroupAll);
            TextView money = paymentGroupAll.findViewById(R.id.money);
            ImageView select_icon = paymentGroupAll.findViewById(R.id.select_icon);
            // The row matching the shared selectp is marked, and its amount becomes price.
            if(LongContentPostAcitivity.selectp == i){
                price = pay_money.get(i).toString();
                select_icon.setVisibility(View.VISIBLE);
            }else{
                select_icon.setVisibility(View.INVISIBLE);
            }
            money.setText("￥"+pay_money.get(i).toString());
            paymentGroupAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks only the tapped row and stores its amount as price. It saves the index
                    // in selectp so the list reopens with that row selected.
                    int index = (int) v.getTag();
                    price = pay_money.get(index).toString();
                    for (int i = 0; i < listBoxV.getChildCount(); i++) {
                        View childAt = listBoxV.getChildAt(i);
                        if (index == (int) (childAt.getTag())){
                            LongContentPostAcitivity.selectp = i;
                            childAt.findViewById(R.id.select_icon).setVisibility(View.VISIBLE);
                        }else{
                            childAt.findViewById(R.id.select_icon).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    //按字数收费
    @OnClick(R.id.number_of_words_box)
    public void numberOfWordsBoxClick(){
        // Requires at least 100 words and a word_pay_config that is not switched off with is_open
        // "-1".
        if(words < 100){
            showToast("大于100字才可以选择按字数收费");
            return;
        }
        if(contxtPayConfig == null){
            return;
        }
        JSONObject word_pay_config = SafeJsonUtil.getJSONObject(contxtPayConfig,"word_pay_config");
        if("-1".equals(SafeJsonUtil.getString(word_pay_config,"is_open"))){
            showToast("按字数收费未开启");
            return;
        }
        // Must be a numeric string, since it is parsed as a BigDecimal below.
        payMoney = SafeJsonUtil.getString(word_pay_config,"pay_money");
        getNavigator().setNaviActionTextState(true);
        initialGroupV.setVisibility(View.GONE);
        specificGroupV.setVisibility(View.VISIBLE);
        scrollviewV.setVisibility(View.GONE);
        chargeGroupV.setVisibility(View.VISIBLE);
        state = 2;
        price_type = 2;
        wordsNumV.setText(words + "字");
        // words / 100 is integer division, so only full hundreds count. 250 words at payMoney
        // "0.5" gives 2 * 0.5 = 1.00, rounded half up to two decimals.
        BigDecimal num = new BigDecimal(words / 100);
        BigDecimal bigDecimal = new BigDecimal(payMoney);
        price = bigDecimal.multiply(num).setScale(2, RoundingMode.HALF_UP) + "";
        LogUtil.i("xsx","num: "+num+"     price: "+price);
        chargeMoneyV.setText("￥"+price);
    }

    //试读范围
    @OnClick(R.id.trial_reading_box)
    public void trialReadingBoxClick(){
        // Opens the sheet only from GONE, so taps while it is shown or opening are ignored. It is
        // made INVISIBLE first so it gets laid out; the posted step then runs with getHeight() and
        // the slider width known.
        if(trialReadingViewV.getVisibility() != View.VISIBLE && trialReadingViewV.getVisibility() != View.INVISIBLE){
            trialReadingViewV.setVisibility(View.INVISIBLE);
            trialReadingViewV.post(new Runnable() {
                @Override
                public void run() {
                    // initSeekBar is also called directly because setProgress does not notify the
                    // listener when the progress is unchanged. The thumb starts at the saved
                    // range, or at the first paragraph.
                    sliderV.setProgress(trialReadingNumber > 0 ? trialReadingNumber - 1 : 0);
                    initSeekBar(trialReadingNumber > 0 ? trialReadingNumber - 1 : 0);
                    trialReadingViewV.setVisibility(View.VISIBLE);
                    // Slides the sheet up from one full height below its place to its resting
                    // position in 300 ms.
                    ObjectAnimator objectAnimatorShow = ObjectAnimator.ofFloat(trialReadingViewV, "translationY",trialReadingViewV.getHeight(), 0f);
                    objectAnimatorShow.setDuration(300);
                    objectAnimatorShow.start();
                }
            });
        }

    }

    //cloceIcon
    @OnClick({R.id.cloce_view,R.id.cloce_icon})
    public void cloceIconClick(){
        // Slides the sheet down by its height, then sets it GONE so trialReadingBoxClick can open
        // it again; the range already dragged is kept.
        ObjectAnimator objectAnimatorHide = ObjectAnimator.ofFloat(trialReadingViewV, "translationY", 0f, trialReadingViewV.getHeight());
        objectAnimatorHide.setDuration(300);
        objectAnimatorHide.start();
        objectAnimatorHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The reference can be null if the bindings were cleared before the animation
                // ended.
                if(trialReadingViewV != null){
                    trialReadingViewV.setVisibility(View.GONE);
                }
            }
        });
    }

    //confirm 设置完试读范围 确定按钮
    @OnClick(R.id.confirm)
    public void confirmClick(){
        // The range itself was already set while dragging; this only refreshes the summary text
        // before closing the sheet.
        setTrialReadingTextV.setText("可试读前"+trialReadingNumber+"段内容");
        cloceIconClick();
    }

    //在具体设置页时返回初始页面
    @Override
    public void finish() {
        // Going back from a detail page returns to the first page instead of closing; only state 0
        // reaches super.finish().
        if(state == 1 || state == 2){
            initial();
            return;
        }
        super.finish();
    }

}
