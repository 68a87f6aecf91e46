/*
 * Turns a long-post draft, passed in as a JSON string, into a read-only preview and hands a
 * publish payload back to the caller. onCreate flattens the draft's text, image, video and story
 * blocks into one row list for the inner adapter, and counts words and builds a summary along the
 * way. It may also insert a charge marker row and works out the cover and description. Pay,
 * paragraph-limit, rights and collection state live in static fields of LongContentPostAcitivity.
 * This class reads and rewrites those fields, and the sub-screens it opens report back through
 * onActivityResult.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.model.ContentAuthConfig;
import net.duohuo.magappx.circle.show.story.model.StoryItemModel;
import net.duohuo.magappx.circle.show.viewmodel.ShowPostViewModel;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionManageBean;
import net.duohuo.magappx.collection.dialog.CollectionSelectDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Nothing is sent from here: the publish action only finishes with RESULT_OK and a JSON result, so
 * the launching screen does the actual posting.
 */
public class PreViewActivity extends MagBaseActivity {

    /**
     * Shows one child view per entry of newArray through LongContentAdapter, inside scrollView.
     */
    @BindView(R.id.linearlayout)
    LinearListView linearListV;


    /**
     * Built once in onCreate over newArray. Later edits to newArray reach the screen only after
     * notifyDataSetChanged.
     */
    private LongContentAdapter adapter;

    /**
     * Draft JSON parsed into preJo. Its "content" array drives all rows, and a non-empty
     * "content_id" switches onCreate from new-post defaults to values read back from the draft.
     */
    @Extra
    String data;

    /**
     * Pay config JSON, kept as a string and parsed again where needed. An "is_open" of "-1" hides
     * the payment row and skips editPay's repricing. Its "fix_pay_config" and "word_pay_config"
     * objects gate each pricing mode.
     */
    @Extra
    String show_contxt_pay_config;

    JSONObject preJo;

    HeadDataView headDataView;

    UserNameDataView nameDataView;

    String[] pics;

    @BindView(net.duohuo.core.R.id.scrollView)
    ScrollView scrollView;

    @BindView(butterknife.R.id.time)
    TextView timeV;

    @BindView(butterknife.R.id.title)
    TextView titleV;

    /**
     * Description sent on publish. For a new post it is the text summary with anchor tags
     * stripped, cut to 85 characters. For an edit it is the draft's "des". The cover screen may
     * replace it.
     */
    String content_desc;

    /**
     * Comma-joined attachment ids of the cover pictures, sent on publish as "pics".
     */
    String picAids;

    /**
     * Cover mode: 0 no image, 1 single image, 2 three images, 3 video, matching the labels set in
     * onActivityResult.
     */
    int cover_type;

    /**
     * Cover item objects. For a new post they are taken from pics_arr and carry "pic_aid". For an
     * edit they are replaced by the draft's array, whose ids sit under "aid".
     */
    JSONArray cover_arr = new JSONArray();

    /**
     * Every image and video row in content order. These are the same objects added to newArray, so
     * tags written on them show in both places.
     */
    JSONArray pics_arr = new JSONArray();

    @BindView(R.id.mode)
    TextView modeV;

    @BindView(R.id.content_des)
    TextView contentDesV;

    @BindView(R.id.collection_add)
    View collectionAddV;

    @BindView(R.id.payment_setting)
    View paymentSettingV;

    @BindView(R.id.payment_des)
    TextView paymentDesV;


    @BindView(R.id.collection_name)
    TextView collectionNameV;

    /**
     * Set once any image block has at least one picture. caculateCoverType uses it to tell
     * video-only content apart.
     */
    boolean hasPic = false;

    /**
     * Set once any video block has an entry. Sent as "is_video" (1 or 0) and passed to the cover
     * screen.
     */
    boolean hasVoide = false;

    /**
     * Text blocks joined with a newline between them, so three text blocks give "a\nb\nc".
     */
    StringBuilder summary = new StringBuilder();

    private ShowPostViewModel model;

    /**
     * Flat display rows: whole text blocks, single image, video and story items, plus at most one
     * charge marker.
     */
    private JSONArray newArray;
    /**
     * Sum of the character lengths of all text blocks. For example, 120 and 250 characters give
     * 370. editPay and the pay screen use it for per-word pricing.
     */
    private int words;

    private CollectionSelectDialog collectionSelectDialog;

    /**
     * The draft's blocks after in-place rewriting (image lists turned into id strings, story items
     * moved to "list"). Published as "content".
     */
    JSONArray newContentArray = new JSONArray();

    /**
     * One array per story block, holding each item's getStoryItemJson output. Published as
     * "story".
     */
    JSONArray storyListArray = new JSONArray();

    private boolean showContentPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_preview_activity);
        setTitle("预览");
        // The view model is seeded with the collection chosen on the posting screen, so the
        // preview starts from that choice.
        model = new ViewModelProvider(getActivity(), new ShowPostViewModel.FACTORY(LongContentPostAcitivity.collectionCreateBean)).get(ShowPostViewModel.class);

        model.getCollectionManage().setValue(LongContentPostAcitivity.collectionManageBean);

        // Mirrors every new choice back into the static field, so the posting screen keeps it
        // after this activity finishes. A default collection is labelled "none" rather than by its
        // title.
        model.getCollectionBean().observe(getActivity(), collectionBean -> {
            if (collectionBean != null) {
                if (collectionBean.isDefault()) {
                    collectionNameV.setText("无");
                } else {
                    collectionNameV.setText(collectionBean.collectionTitle);
                }
                LongContentPostAcitivity.collectionCreateBean = collectionBean;
            }
        });
        // The add-to-collection row is visible only while the manage bean asks for the tip. It is
        // seeded just above, so this fires with that value.
        model.getCollectionManage().observe(getActivity(), collectionManageBean -> {
            if (collectionManageBean != null) {
                collectionAddV.setVisibility(collectionManageBean.getIsShowTip() ? View.VISIBLE : View.GONE);
            }
        });

        // Publishing packs the current preview state into the activity result. It does not re-run
        // onCreate's derivations, so cover, title and description edits made on sub-screens are
        // what get sent.
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each video block's first list entry was tagged with "type" and "para" during
                // flattening. It is swapped for a fresh object holding only video_aid and pic_aid.
                // The display row keeps the old object, because it is removed from the block's
                // list only.
                if (newContentArray != null) {
                    for (int i = 0; i < newContentArray.size(); i++) {
                        JSONObject item = SafeJsonUtil.getJSONObjectFromArray(newContentArray, i);
                        String type = SafeJsonUtil.getString(item, "type");
                        if ("video".equals(type)) {
                            JSONArray videoArray = SafeJsonUtil.getJSONArray(item, "list");
                            if (videoArray.size() > 0) {
                                JSONObject videoItem = SafeJsonUtil.getJSONObjectFromArray(videoArray, 0);
                                String video_aid = SafeJsonUtil.getString(videoItem, "video_aid");
                                String pic_aid = SafeJsonUtil.getString(videoItem, "pic_aid");
                                videoArray.remove(videoItem);
                                JSONObject jo = new JSONObject();
                                jo.put("video_aid", video_aid);
                                jo.put("pic_aid", pic_aid);
                                videoArray.add(0, jo);
                            }
                        }
                    }
                }

                // The result JSON is built from fields, not from the draft, so values changed on
                // sub-screens win over the draft's.
                Intent intent = new Intent();
                JSONObject rj = new JSONObject();
                rj.put("content", newContentArray.toJSONString());
                rj.put("title", titleV.getText().toString());
                rj.put("pics", picAids);
                rj.put("des", content_desc);
                rj.put("cover_type", cover_type);
                rj.put("is_video", hasVoide ? 1 : 0);
                rj.put("story", storyListArray.toJSONString());

                intent.putExtra("result", rj.toJSONString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The rights row is shown only when the caller passes show_content_privacy as true.
        // Otherwise it defaults to hidden.
        showContentPrivacy = getIntent().getBooleanExtra("show_content_privacy", false);
        findViewById(R.id.content_right).setVisibility(showContentPrivacy ? View.VISIBLE : View.GONE);
        preJo = SafeJsonUtil.parseJSONObject(data);
        titleV.setText(SafeJsonUtil.getString(preJo, "title"));

        headDataView = new HeadDataView(getActivity(), findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(getActivity(), findViewById(R.id.name_box));
        // The author defaults to the logged-in user. A non-empty "mag_user" in the draft, itself a
        // JSON string with a "user" object, replaces it.
        User user = SafeJsonUtil.parseBean(Ioc.get(UserPreference.class).userInfor, User.class);
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(preJo, "mag_user"))) {
            user = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(preJo, "mag_user")), "user").toJSONString(), User.class);
        }
        headDataView.setData(user);
        nameDataView.setData(user);
        // The time label always reads "just now", with the certification text appended only when
        // the user says to show it and has one.
        if (user != null && SafeJsonUtil.getBoolean(user.getShowCertInfo()) && !TextUtils.isEmpty(user.getCertDes())) {
            timeV.setText("刚刚 · " + user.getCertDes());
        } else {
            timeV.setText("刚刚");
        }
        JSONArray array = SafeJsonUtil.getJSONArray(preJo, "content");
        // Paragraph count supplied by the caller, defaulting to 0. At 1 or less, payment cannot be
        // opened and editPay resets pricing to free.
        allParagraph = getIntent().getIntExtra("all_para", 0);
        newArray = new JSONArray();
        // Running index over image rows across all blocks, stored as "postion". For example,
        // blocks with two and then one image give 0, 1 and 2.
        int picIndex = 0;
        for (int i = 0; i < array.size(); i++) {
            JSONObject jo = array.getJSONObject(i);
            String type = jo.getString("type");
            // A text block stays one row and is also kept whole in newContentArray.
            if ("text".equals(type)) {
                newArray.add(jo);
                if (!TextUtils.isEmpty(summary)) {
                    summary.append("\n");
                }
                words += jo.getString("content").length();
                summary.append(jo.getString("content"));
            } else if ("img".equals(type)) {
                // Each picture becomes its own row, tagged "img" and with its block's "para". The
                // block's list is then replaced by the bare pic_aid strings, so the published
                // content carries ids only.
                JSONArray imgList = jo.getJSONArray("list");
                JSONArray imgNewList = new JSONArray();
                for (int j = 0; j < imgList.size(); j++) {
                    JSONObject imgItem = imgList.getJSONObject(j);
                    imgNewList.add(SafeJsonUtil.getString(imgItem, "pic_aid"));
                    imgItem.put("type", "img");
                    imgItem.put("para", SafeJsonUtil.getInteger(jo, "para"));
                    imgItem.put("postion", picIndex);
                    picIndex++;
                    newArray.add(imgItem);
                    pics_arr.add(imgItem);
                    hasPic = true;
                }
                jo.put("list", imgNewList);

            } else if ("video".equals(type)) {
                // Video entries become rows tagged "video" with the block's "para". Unlike images,
                // the block keeps its list of objects, which the publish action trims later.
                JSONArray videoList = jo.getJSONArray("list");
                for (int j = 0; j < videoList.size(); j++) {
                    JSONObject imgItem = videoList.getJSONObject(j);
                    imgItem.put("type", "video");
                    imgItem.put("para", SafeJsonUtil.getInteger(jo, "para"));
                    newArray.add(imgItem);
                    pics_arr.add(imgItem);
                    hasVoide = true;
                }
            } else if ("story".equals(type)) {
                // Each story item gets its computed view type stored as "story_type", which the
                // adapter returns directly as the row's view type. The block's "story" key is then
                // replaced by a "list" of serialised items, and the same list is also collected
                // into storyListArray.
                JSONArray storyArray = SafeJsonUtil.getJSONArray(jo, "story");
                JSONArray story = new JSONArray();
                for (int j = 0; j < storyArray.size(); j++) {
                    JSONObject storyItem = storyArray.getJSONObject(j);
                    StoryItemModel itemModel = SafeJsonUtil.parseBean(storyItem, StoryItemModel.class);
                    itemModel.getItemViewType();
                    storyItem.put("story_type", itemModel.getItemViewType());
                    storyItem.put("type", "story");
                    storyItem.put("para", SafeJsonUtil.getInteger(jo, "para"));
                    story.add(itemModel.getStoryItemJson());
                    newArray.add(storyItem);
                }
                jo.put("list", story);
                storyListArray.add(story);
                jo.remove("story");
            }
            // Every block, of any type, is kept in original order after the edits above.
            newContentArray.add(jo);
        }
        int position = 0;
        // A charge marker is placed only when a paid paragraph is set and there are at least two
        // paragraphs. It goes right after the last row whose "para" equals read_para minus 1.
        if (LongContentPostAcitivity.read_para > 0 && allParagraph > 1) {
            // Any existing charge row is dropped first so that at most one marker stays. When
            // several exist, the last one found is the one removed.
            int charge = 0;
            for (int i = 0; i < newArray.size(); i++) {
                JSONObject item = SafeJsonUtil.getJSONObjectFromArray(newArray, i);
                String type = SafeJsonUtil.getString(item, "type");
                if (!TextUtils.isEmpty(type) && "charge".equals(type)) {
                    charge = i;
                }
            }
            if (charge > 0 && newArray.size() > 0) {
                newArray.remove(charge);
            }
            // Worked example: with read_para 3 and rows whose para values are 0, 1, 1, 2, 2, 3,
            // the last para-2 row is at index 4. The marker is therefore inserted at 5, before the
            // para-3 row.
            for (int i = 0; i < newArray.size(); i++) {
                JSONObject item = SafeJsonUtil.getJSONObjectFromArray(newArray, i);
                if (item.containsKey("para")) {
                    int para = SafeJsonUtil.getInteger(item, "para");
                    if (LongContentPostAcitivity.read_para - 1 == para) {
                        position = i + 1;
                    }
                }
            }
            // position stays 0 when no item carries the wanted para, so no marker is added and
            // the preview opens at its top (the title), as after the pay setting below.
            if (position > 0) {
                JSONObject object = new JSONObject();
                object.put("type", "charge");
                newArray.add(position, object);
            }

        }
        adapter = new LongContentAdapter(getActivity(), newArray);
        linearListV.setAdapter(adapter);
        // Scroll so the preview opens at the marker instead of the title.
        if (position > 0) {
            scrollTo(position);
        }

        // Rights description from the shared config. It is refreshed when the rights screen
        // returns.
        contentDesV.setText(LongContentPostAcitivity.contentAuthConfig.getDes());
        linearListV.setVisibility(View.VISIBLE);

        //新发布
        if (TextUtils.isEmpty(SafeJsonUtil.getString(preJo, "content_id"))) {
            // New post: derive cover mode, cover pictures and description from the content.
            cover_type = caculateCoverType();
            String summary_des = removeALabel(summary.toString());
            // Keeps at most 85 characters, so a 200-character summary becomes its first 85.
            summary_des = summary_des.substring(0, summary_des.length() > 85 ? 85 : summary_des.length());
            content_desc = summary_des;
            // Single-image and video modes both take the first row of pics_arr as the cover. Its
            // id is read with the path "0.pic_aid".
            if (cover_type == 3 || cover_type == 1) {
                cover_arr.add(SafeJsonUtil.getJSONObjectFromArray(pics_arr, 0));
                picAids = SafeJsonUtil.getString(cover_arr, "0.pic_aid");
            } else if (cover_type == 2) {
                // Takes up to the first three rows of pics_arr and joins their ids, adding a comma
                // after every index except 2. Three items give "a,b,c".
                StringBuilder com = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (pics_arr.size() > i) {
                        cover_arr.add(SafeJsonUtil.getJSONObjectFromArray(pics_arr, i));
                        com.append(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(cover_arr, i), "pic_aid"));
                        if (i != 2) {
                            com.append(",");
                        }
                    }

                }
                picAids = com.toString();
            }
        } else {
            // Editing: cover mode and items come back from the draft. Their ids sit under "aid".
            cover_type = SafeJsonUtil.getInteger(preJo, "cover_type");
            cover_arr = SafeJsonUtil.getJSONArray(preJo, "cover_arr");
            if (cover_type == 3 || cover_type == 1) {
                picAids = SafeJsonUtil.getString(cover_arr, "0.aid");
            } else if (cover_type == 2) {
                StringBuilder com = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (cover_arr.size() > i) {
                        com.append(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(cover_arr, i), "aid"));
                        // The comma is skipped after the last available item as well, so two items
                        // give "a,b".
                        if (i != 2 && i != cover_arr.size() - 1) {
                            com.append(",");
                        }
                    }

                }
                picAids = com.toString();
            }
            content_desc = SafeJsonUtil.getString(preJo, "des");

            //拿老的来判断
            editPay();


        }

        // The payment row is visible by default. It is hidden only when the config explicitly says
        // "-1".
        paymentSettingV.setVisibility(View.VISIBLE);
        JSONObject showConfigJo = SafeJsonUtil.parseJSONObject(show_contxt_pay_config);
        if ("-1".equals(SafeJsonUtil.getString(showConfigJo, "is_open"))) {
            paymentSettingV.setVisibility(View.GONE);
        }
        // A price of exactly "0" shows as free. Any other price is rounded half-up to two places,
        // so "5" shows as ￥5.00 and "1.005" as ￥1.01.
        if ("0".equals(LongContentPostAcitivity.price)) {
            paymentDesV.setText("免费查看");
        } else {
            BigDecimal bigDecimal = new BigDecimal(LongContentPostAcitivity.price);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            paymentDesV.setText("￥" + bigDecimal);
        }


    }

    /**
     * Set from the "all_para" extra in onCreate. It must be set before editPay runs there.
     */
    private int allParagraph = 0;
    private final String CHARGE = "charge";

    /**
     * Reconciles the shared pay state of an edited post with its current content. Any exception
     * inside the config branch is caught and dropped, leaving the fields as they were up to that
     * point. The final paragraph check runs regardless.
     */
    private void editPay() {
        JSONObject configJo = SafeJsonUtil.parseJSONObject(show_contxt_pay_config);
        try {
            if (configJo != null && !"-1".equals(SafeJsonUtil.getString(configJo, "is_open"))) {
                //编辑
                if (LongContentPostAcitivity.price_type.equals("1")) {
                    if (!"-1".equals(SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(configJo, "fix_pay_config"), "is_open"))) {
                        // When the post lost paragraphs and the old paid-from point is now at or
                        // past the end, it is pulled back to the last paragraph. For example,
                        // oldPara 6, allParagraph 4 and read_para 5 set read_para to 3.
                        if (LongContentPostAcitivity.oldPara > allParagraph && allParagraph <= LongContentPostAcitivity.read_para) {
                            LongContentPostAcitivity.read_para = allParagraph - 1;
                        }
                    }
                } else if (LongContentPostAcitivity.price_type.equals("2")) {
                    JSONObject wordConfigJo = SafeJsonUtil.getJSONObject(configJo, "word_pay_config");
                    if (!"-1".equals(SafeJsonUtil.getString(wordConfigJo, "is_open"))) {
                        // The price is recomputed only when the word count changed and reaches
                        // 100.
                        if (LongContentPostAcitivity.oldWords != words && words >= 100) {
                            String money = SafeJsonUtil.getString(wordConfigJo, "pay_money");
                            BigDecimal allMoney = new BigDecimal(money);
                            // Integer division counts whole blocks of 100 characters. With
                            // pay_money "0.5" and 350 words, 350/100 = 3, so the price becomes
                            // 1.50.
                            BigDecimal bigDecimal = new BigDecimal(words / 100);
                            allMoney = allMoney.multiply(bigDecimal);
                            allMoney = allMoney.setScale(2, RoundingMode.HALF_UP);
                            LongContentPostAcitivity.price = "" + allMoney;
                        }
                        if (LongContentPostAcitivity.oldPara > allParagraph && allParagraph <= LongContentPostAcitivity.read_para) {
                            LongContentPostAcitivity.read_para = allParagraph - 1;
                        }
                        // Under 100 characters, per-word pricing is dropped and the post becomes
                        // free with no paid paragraph.
                        if (words < 100) {
                            LongContentPostAcitivity.price_type = "0";
                            LongContentPostAcitivity.price = "0";
                            LongContentPostAcitivity.read_para = 0;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // One paragraph or none cannot be split into free and paid parts, so pricing is reset
        // whatever the config says.
        if (allParagraph <= 1) {
            LongContentPostAcitivity.price_type = "0";
            LongContentPostAcitivity.price = "0";
            LongContentPostAcitivity.read_para = 0;
        }
    }


    /**
     * Posted with zero delay so it runs after the list has laid out its children and their
     * positions are known.
     */
    private void scrollTo(int position) {
        linearListV.postDelayed(new Runnable() {


            @Override
            public void run() {
                // h becomes the bottom edge of the child at position, within the list. If position
                // is beyond the child count, h stays 0 and the view scrolls to the top.
                int h = 0;
                for (int i = 0; i < linearListV.getChildCount(); i++) {
                    if (i == position) {
                        h = linearListV.getChildAt(i).getTop() + linearListV.getChildAt(i).getHeight();
                    }
                }
                scrollView.scrollTo(0, h);

            }
        }, 0);
    }


    /**
     * Rows are the JSON objects in the given array. Each row's layout and binding are picked from
     * its "type" field, and story rows use their stored story_type instead.
     */
    public class LongContentAdapter extends BaseAdapter {
        LayoutInflater inflater;

        JSONArray array;
        /**
         * Plain row types use 10 to 13 and story types use 1 to 6, so one getItemViewType value
         * never means two layouts.
         */
        private static final int TYPE_TEXT = 10;

        private static final int TYPE_IMG = 11;

        private static final int TYPE_PAID = 13;

        private static final int TYPE_VIDEO = 12;


        public static final int TYPE_ASIDE_TEXT = 1;
        public static final int TYPE_ASIDE_PIC = 2;

        public static final int TYPE_LEFT_ROLE_TEXT = 3;
        public static final int TYPE_LEFT_ROLE_PIC = 4;

        public static final int TYPE_RIGHT_ROLE_TEXT = 5;
        public static final int TYPE_RIGHT_ROLE_PIC = 6;


        @Override
        public int getViewTypeCount() {
            return 10;
        }


        public LongContentAdapter(Context context, JSONArray array) {
            inflater = LayoutInflater.from(context);
            this.array = array;
        }

        @Override
        public int getCount() {
            return array.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return array.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Any type not matched here, including "video" and a missing type, falls through to the
         * video/picture layout.
         */
        @Override
        public int getItemViewType(int position) {
            JSONObject item = getItem(position);
            String type = item.getString("type");
            if ("text".equals(type)) {
                return TYPE_TEXT;
            } else if ("img".equals(type)) {
                return TYPE_IMG;
            } else if ("charge".equals(type)) {
                return TYPE_PAID;
            } else if ("story".equals(type)) {
                int story_type = SafeJsonUtil.getInteger(item, "story_type");
                return story_type;
            }
            return TYPE_VIDEO;
        }

        /**
         * A layout is inflated only when nothing is recycled. The row is then bound on every call
         * according to its current type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = null;
            if (convertView == null) {
                int type = getItemViewType(position);
                if (type == TYPE_TEXT) {
                    item = inflater.inflate(R.layout.cell_show_longcontent_text, null);
                } else if (type == TYPE_PAID) {
                    item = inflater.inflate(R.layout.cell_show_longcontent_charge, null);
                } else if (type == TYPE_ASIDE_TEXT) {
                    item = inflater.inflate(R.layout.item_story_aside_text, null);
                } else if (type == TYPE_ASIDE_PIC) {
                    item = inflater.inflate(R.layout.item_story_aside_pic, null);
                } else if (type == TYPE_LEFT_ROLE_TEXT) {
                    item = inflater.inflate(R.layout.item_story_leftrole_text, null);
                } else if (type == TYPE_LEFT_ROLE_PIC) {
                    item = inflater.inflate(R.layout.item_story_leftrole_pic, null);
                } else if (type == TYPE_RIGHT_ROLE_TEXT) {
                    item = inflater.inflate(R.layout.item_story_righttrole_text, null);
                } else if (type == TYPE_RIGHT_ROLE_PIC) {
                    item = inflater.inflate(R.layout.item_story_righttrole_pic, null);
                } else {
                    item = inflater.inflate(R.layout.cell_show_longcontent_pic, null);
                }
            } else {
                item = convertView;
            }
            int type = getItemViewType(position);
            if (type == TYPE_TEXT) {
                // Text goes through TextFaceUtil and gets LinkMovementMethod, so the links it adds
                // are clickable. Underlines are then stripped.
                CharSequence contentStr = TextFaceUtil.parseTopicDigestAndTop(getItem(position).getString("content"), null, 0, 0);
                TextView contentV = item.findViewById(net.duohuo.core.R.id.content);
                contentV.setMovementMethod(LinkMovementMethod.getInstance());
                contentV.setText(contentStr);
                TextFaceUtil.addLinks(contentV);
                TextFaceUtil.stripUnderlines(contentV);
            } else if (type == TYPE_PAID) {
                // The charge marker has no data. Only its box is styled, as a 17dp rounded
                // light-grey shape.
                ShapeUtil.shapeRect(item.findViewById(R.id.box), IUtil.dip2px(getActivity(), 17f), "#F6F7F9");
            } else if (type == TYPE_ASIDE_TEXT) {
                // Story rows are bound from a StoryItemModel parsed afresh from the row's JSON
                // each time.
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                TextView textView = item.findViewById(butterknife.R.id.text);
                // Capped at the screen width minus 80dp so the aside bubble never spans the full
                // row.
                textView.setMaxWidth(IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 80));
                textView.setText(itemModel.getText());
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 8), getActivity().getResources().getColor(R.color.grey_bg));
            } else if (type == TYPE_ASIDE_PIC) {
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                FrescoImageView imageV = item.findViewById(R.id.pic);
                // The aspect ratio comes from the stored size. Landscape pictures get the 255dp
                // size and others 178dp, so a 400x300 picture uses ratio 1.33 at 255dp.
                float ration = (float) itemModel.getWidth() / (float) itemModel.getHeight();
                FrescoUtils.loadStoryNetImage(imageV, itemModel.getPicLocalPath(), DimenUtils.dip2px(getActivity(), itemModel.getWidth() > itemModel.getHeight() ? 255 : 178), ration);


            } else if (type == TYPE_LEFT_ROLE_TEXT) {
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                TextView textView = item.findViewById(butterknife.R.id.text);
                FrescoImageView head = item.findViewById(R.id.head);
                FrescoImageView headPendant = item.findViewById(R.id.head_pendant);
                TextView name = item.findViewById(R.id.name);
                // Role rows show the role's name, head image and animated head pendant next to the
                // bubble.
                name.setText(itemModel.getRoleModel().name);
                head.loadView(itemModel.getRoleModel().head);
                FrescoUtils.loadGif(headPendant, itemModel.getRoleModel().headPendant);
                textView.setText(itemModel.getText());
                textView.setTextColor(Color.parseColor(itemModel.getTextColor()));
                float dp8 = IUtil.dip2px(getActivity(), 8f);
                // The left-role bubble zeroes the first two radii. The right-role bubble below
                // zeroes the second pair instead, mirroring the shape.
                ShapeUtil.shapeRect(textView, new float[]{0f, 0f, dp8, dp8, dp8, dp8, dp8, dp8}, itemModel.getBoxColor());
            } else if (type == TYPE_LEFT_ROLE_PIC) {
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                FrescoImageView imageV = item.findViewById(R.id.pic);
                FrescoImageView head = item.findViewById(R.id.head);
                FrescoImageView headPendant = item.findViewById(R.id.head_pendant);
                TextView name = item.findViewById(R.id.name);
                name.setText(itemModel.getRoleModel().name);
                head.loadView(itemModel.getRoleModel().head);
                FrescoUtils.loadGif(headPendant, itemModel.getRoleModel().headPendant);
                float ration = (float) itemModel.getWidth() / (float) itemModel.getHeight();
                FrescoUtils.loadStoryNetImage(imageV, itemModel.getPicLocalPath(), DimenUtils.dip2px(getActivity(), itemModel.getWidth() > itemModel.getHeight() ? 255 : 178), ration);
            } else if (type == TYPE_RIGHT_ROLE_TEXT) {
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                TextView textView = item.findViewById(butterknife.R.id.text);
                FrescoImageView head = item.findViewById(R.id.head);
                FrescoImageView headPendant = item.findViewById(R.id.head_pendant);
                TextView name = item.findViewById(R.id.name);
                name.setText(itemModel.getRoleModel().name);
                head.loadView(itemModel.getRoleModel().head);
                FrescoUtils.loadGif(headPendant, itemModel.getRoleModel().headPendant);
                textView.setText(itemModel.getText());
                textView.setTextColor(Color.parseColor(itemModel.getTextColor()));
                float dp8 = IUtil.dip2px(getActivity(), 8f);
                ShapeUtil.shapeRect(textView, new float[]{dp8, dp8, 0f, 0f, dp8, dp8, dp8, dp8}, itemModel.getBoxColor());
            } else if (type == TYPE_RIGHT_ROLE_PIC) {
                StoryItemModel itemModel = SafeJsonUtil.parseBean(getItem(position), StoryItemModel.class);
                FrescoImageView imageV = item.findViewById(R.id.pic);
                FrescoImageView head = item.findViewById(R.id.head);
                FrescoImageView headPendant = item.findViewById(R.id.head_pendant);
                TextView name = item.findViewById(R.id.name);
                name.setText(itemModel.getRoleModel().name);
                head.loadView(itemModel.getRoleModel().head);
                FrescoUtils.loadGif(headPendant, itemModel.getRoleModel().headPendant);
                float ration = (float) itemModel.getWidth() / (float) itemModel.getHeight();
                FrescoUtils.loadStoryNetImage(imageV, itemModel.getPicLocalPath(), DimenUtils.dip2px(getActivity(), itemModel.getWidth() > itemModel.getHeight() ? 255 : 178), ration);
            } else {
                // Image and video rows share one layout.
                JSONObject jo = getItem(position);
                FrescoImageView imageV = item.findViewById(R.id.pic);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageV.getLayoutParams();
                // Width is the screen width minus 20dp. Height keeps the picture's proportion
                // using integer maths, so a 1060px width and a 1200x800 picture give 1060*800/1200
                // = 706.
                lp.width = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 20);
                // If either stored dimension is 0 or missing, a fixed height of 500px is used.
                if (SafeJsonUtil.getInteger(jo, "pic_height") == 0 || SafeJsonUtil.getInteger(jo, "pic_width") == 0) {
                    lp.height = 500;
                } else {
                    lp.height = lp.width * jo.getInteger("pic_height") / jo.getInteger("pic_width");
                }
                imageV.setLayoutParams(lp);
                // Lets an animated picture get a gif badge once it has loaded.
                imageV.setControllerListener(new GifControllerListener(imageV));
                imageV.setWidthAndHeight(lp.width, lp.height);

                View videoplay = item.findViewById(R.id.videoplay);

                if ((TYPE_IMG == type)) {
                    if (jo.getString("url").startsWith("http")) {
                        imageV.loadView(jo.getString("url"), R.color.image_def);
                    } else {
                        imageV.loadLocalImage("file://" + jo.getString("url"), R.color.image_def);
                    }
                    videoplay.setVisibility(View.GONE);
                } else {
                    if (jo.getString("url").startsWith("http")) {
                        imageV.loadView(jo.getString("url"), R.color.image_def);
                    } else {
                        imageV.loadLocalImage("file://" + jo.getString("url"), R.color.image_def);
                    }
                }
            }
            return item;
        }
    }


    /**
     * Strips anchor tags but keeps their text, so "see <a href='x'>here</a>" becomes "see here". A
     * null input gives "".
     */
    public static String removeALabel(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Matches an opening anchor tag up to the nearest ">", and the tag may not contain "<".
        String regExp = "<a[^<]*?>";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(htmlStr);
        htmlStr = matcher.replaceAll("");
        regExp = "</a>";
        pattern = Pattern.compile(regExp);
        matcher = pattern.matcher(htmlStr);
        htmlStr = matcher.replaceAll("");
        return htmlStr;
    }

    /**
     * Only onFinalImageSet acts. When the loaded image is animated, a gif badge drawable is set as
     * the view's overlay, and every other callback does nothing.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            if (anim != null) {
                draweeView.getHierarchy().setControllerOverlay(getActivity().getResources().getDrawable(R.drawable.gif));
            }


        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }

    /**
     * Created lazily once and reused, so the dialog can be dismissed from onActivityResult after a
     * collection is created.
     */
    public CollectionSelectDialog getCollectionSelectDialog() {
        if (collectionSelectDialog == null) {
            collectionSelectDialog = new CollectionSelectDialog(getActivity());
        }
        return collectionSelectDialog;
    }

    @OnClick(R.id.collection_add)
    public void onClickCollectionAdd() {
        // Until the manage data has been loaded, a loading toast is shown instead.
        if (model.getCollectionManage().getValue() != null) {
            // When the view model reports the post as not editable, an end tip is shown and
            // nothing opens.
            if (model.checkEdit()) {
                showToast(getString(R.string.collection_end_tip));
                return;
            }
            CollectionManageBean data = model.getCollectionManage().getValue();
            // With the rule enabled, the selection dialog opens on the current choice. Otherwise a
            // tip dialog is shown.
            if (data.getIsRule()) {
                getCollectionSelectDialog().setData(model.getCollectionBean().getValue());
                getCollectionSelectDialog().show();
            } else {
                // Without a link, the positive button text is empty. Pressing the positive button
                // opens the link through UrlScheme.
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", data.getTipText(), "取消", TextUtils.isEmpty(data.getLink()) ? "" : data.getBtnDes(), which -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UrlScheme.toUrl(getActivity(), data.getLink());
                    }
                });
            }
        } else {
            showToast(getString(R.string.loading_tip));
        }

    }

    /**
     * 设置封面和摘要
     *
     * @param view
     */
    @OnClick(R.id.set_cover)
    public void toSetCover(View view) {
        // The title is cut to 40 characters. The current summary, video flag, cover items,
        // candidate pictures and cover mode are passed on, and the result comes back under request
        // code 4164.
        Intent intent = new Intent(getActivity(), EditCoverAndTitleActivity.class);
        JSONObject config_data = new JSONObject();
        config_data.put("title", titleV.getText().toString().substring(0, titleV.getText().toString().length() > 40 ? 40 : titleV.getText().toString().length()));
        config_data.put("summary", content_desc);
        config_data.put("hasVideo", hasVoide);
        config_data.put("cover_arr", cover_arr);
        config_data.put("pics_arr", pics_arr);
        config_data.put("cover_type", cover_type);
        intent.putExtra("config_data", config_data.toJSONString());
        startActivityForResult(intent, 4164);
    }

    @OnClick(R.id.content_right)
    public void toSetContentRight() {
        // Sends the shared rights config and the sync-to-home flag as "1" or "-1". The result
        // updates the shared config.
        Intent intent = new Intent(getActivity(), ContentAuthSettingActivity.class);
        intent.putExtra("content_auth_setting", LongContentPostAcitivity.contentAuthConfig);
        intent.putExtra("show_sync_user_home", LongContentPostAcitivity.syncUserhome ? "1" : "-1");
        startActivityForResult(intent, IntentUtils.code_content_auth_setting);

    }

    @OnClick(R.id.payment_setting)
    public void toSetPaymentSetting() {
        // At least two paragraphs are required, because the paid part must start after some free
        // paragraph.
        if (allParagraph <= 1) {
            showToast("大于1个段落才可以开启付费阅读");
            return;
        }
        Intent intent = new Intent(getActivity(), SetContentPayActivity.class);
        // The pay screen is offered one paragraph fewer than the total. For example, 5 paragraphs
        // are passed as 4, so the last paragraph can never be the free limit.
        intent.putExtra("all_para", allParagraph - 1);
        intent.putExtra("words", words);
        intent.putExtra("show_contxt_pay_config", show_contxt_pay_config);
        startActivityForResult(intent, 4178);
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a sub-screen leaves every value
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Cover screen: its values replace the cover, description and title that will be
            // published.
            if (requestCode == 4164) {
                //获取摘要
                JSONObject result = SafeJsonUtil.parseJSONObject(data.getStringExtra("result"));
                picAids = SafeJsonUtil.getString(result, "pics");
                content_desc = SafeJsonUtil.getString(result, "summary");
                titleV.setText(SafeJsonUtil.getString(result, "title"));
                cover_type = SafeJsonUtil.getInteger(result, "cover_type");
                cover_arr = SafeJsonUtil.getJSONArray(result, "cover_arr");
                // Mode labels cover types 0 to 3. Any other value leaves the previous label.
                if (cover_type == 0) {
                    modeV.setText("无图模式");
                } else if (cover_type == 1) {
                    modeV.setText("单图模式");
                } else if (cover_type == 2) {
                    modeV.setText("三图模式");
                } else if (cover_type == 3){
                    modeV.setText("视频模式");
                }
            } else if (requestCode == 4178) {
                // Pay screen: writes the shared price fields first, then refreshes the price label
                // and moves the marker.
                LongContentPostAcitivity.price_type = data.getStringExtra("price_type");
                LongContentPostAcitivity.price = data.getStringExtra("price");
                LongContentPostAcitivity.read_para = data.getIntExtra("read_para", 0);
                if ("0".equals(LongContentPostAcitivity.price)) {
                    paymentDesV.setText("免费查看");
                } else {
                    BigDecimal bigDecimal = new BigDecimal(LongContentPostAcitivity.price);
                    bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                    paymentDesV.setText("￥" + bigDecimal);
                }
                // Same marker placement as in onCreate, but here a marker may already exist.
                // Removing it first moves the marker instead of adding a second one.
                if (LongContentPostAcitivity.read_para > 0 && allParagraph > 1) {
                    int charge = 0;
                    for (int i = 0; i < newArray.size(); i++) {
                        JSONObject item = SafeJsonUtil.getJSONObjectFromArray(newArray, i);
                        String type = SafeJsonUtil.getString(item, "type");
                        if (!TextUtils.isEmpty(type) && CHARGE.equals(type)) {
                            charge = i;
                        }
                    }
                    if (charge > 0 && newArray.size() > 0) {
                        newArray.remove(charge);
                    }
                    int position = 0;
                    for (int i = 0; i < newArray.size(); i++) {
                        JSONObject item = SafeJsonUtil.getJSONObjectFromArray(newArray, i);
                        if (item.containsKey("para")) {
                            int para = SafeJsonUtil.getInteger(item, "para");
                            if (LongContentPostAcitivity.read_para - 1 == para) {
                                position = i + 1;
                            }
                        }
                    }
                    // The list is refreshed and scrolled only when a new marker position was
                    // found.
                    if (position > 0) {
                        JSONObject object = new JSONObject();
                        object.put("type", CHARGE);
                        newArray.add(position, object);
                        adapter.notifyDataSetChanged();
                        scrollTo(position);
                    }
                }
            } else if (requestCode == IntentUtils.code_content_auth_setting) {
                // Stores the edited rights config back into the shared field and shows its
                // description.
                LongContentPostAcitivity.contentAuthConfig = (ContentAuthConfig) data.getParcelableExtra("content_auth_setting");
                contentDesV.setText(LongContentPostAcitivity.contentAuthConfig.getDes());
            } else if (requestCode == IntentUtils.code_collection_create) {
                // Setting the view model's value fires the observer in onCreate, which updates the
                // label and the shared field. The selection dialog is then closed.
                CollectionCreateBean collectionCreateBean = (CollectionCreateBean) data.getParcelableExtra("collection_create");
                if (collectionCreateBean != null) {
                    model.getCollectionBean().setValue(collectionCreateBean);
                }
                getCollectionSelectDialog().dismiss();
            }
        }
    }

    /**
     * No image or video rows gives 0. Rows without any picture (videos only) give 3. One or two
     * rows give 1, and three or more give 2. For example, one video plus two images gives 2.
     */
    private int caculateCoverType() {
        if (pics_arr.size() == 0) {
            return 0;
        }
        // pics_arr is known to be non-empty here, so no picture means every row is a video.
        if (!hasPic) {
            return 3;
        }
        if (pics_arr.size() < 3) {
            return 1;
        }
        return 2;
    }

}
