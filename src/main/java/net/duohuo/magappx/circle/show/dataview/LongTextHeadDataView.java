/*
 * Builds the head of a long-text detail page from the item's JSON content array. It flattens the
 * blocks into one row list for LongTextAdapter and collects every image URL into pics in reading
 * order. When a matching read paragraph exists, the viewer passes UserApi.checkSelf for the author
 * and the price is positive, it inserts a pay marker row. A pay box with the price tip shows when
 * the item needs payment.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.adapter.LongTextAdapter;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;

public class LongTextHeadDataView extends DataView<ShowDetail> {

    @BindView(R.id.linearlayout)
    LinearListView linearListV;

    @BindView(R.id.need_pay_box)
    View needPayBox;

    @BindView(R.id.need_pay)
    TextView needPayV;
    @BindView(R.id.detail_img_hidden)
    View detailImgHiddenV;


    public LongTextHeadDataView(Context context, View rootView) {
        super(context, rootView);
    }

    /**
     * Image URLs from all img blocks in content order; entry k matches the postion value given to
     * the k-th image row.
     */
    String[] pics;

    @Override
    public void bindView(ShowDetail data) {

        JSONArray content = JSON.parseArray(data.getContent());
        JSONArray list = new JSONArray();
        int postion = 0;//第几个图片
        //内部图集变内部
        for (int j = 0; j < content.size(); j++) {
            JSONObject jsonObject = content.getJSONObject(j);
            if ("text".equals(jsonObject.getString("type"))) {
                list.add(jsonObject);
            } else if ("img".equals(jsonObject.getString("type"))) {
                JSONArray piclist = jsonObject.getJSONArray("list");
                for (int i = 0; i < piclist.size(); i++) {
                    JSONObject piccontent = piclist.getJSONObject(i);
                    piccontent.put("type", "img");
                    piccontent.put("postion", postion);
                    postion = postion + 1;
                    list.add(piccontent);
                }
            } else if ("video".equals(jsonObject.getString("type"))) {
                JSONArray videoList = jsonObject.getJSONArray("list");
                for (int i = 0; i < videoList.size(); i++) {
                    JSONObject videoContent = videoList.getJSONObject(i);
                    videoContent.put("type", "video");
                    list.add(videoContent);
                }
            }
        }

        boolean notFindReadPara = true;
        int readParaPos = -1;

        //图集一维Url
        pics = new String[postion];
        postion = 0;//清零

        for (int j = 0; j < content.size(); j++) {
            JSONObject jsonObject = content.getJSONObject(j);
            if ("img".equals(jsonObject.getString("type"))) {
                JSONArray piclist = jsonObject.getJSONArray("list");
                for (int i = 0; i < piclist.size(); i++) {
                    JSONObject piccontent = piclist.getJSONObject(i);
                    pics[postion] = piccontent.getString("pic_url");
                    postion++;
                }
            }
            // Keeps the content index of the first block whose para equals the item's read
            // paragraph; later matches are ignored.
            if (notFindReadPara && jsonObject.containsKey("para") && data.getReadPara() == SafeJsonUtil.getInteger(jsonObject, "para")) {
                readParaPos = j;
                notFindReadPara = false;
            }
        }

        // 判断阅读权限
        if (!notFindReadPara && UserApi.checkSelf(getData().getUser().getId())) {
            // 支付阅读
            if (SafeJsonUtil.getFloat(data.getPrice()) > 0) {
                // A row holding only type xx_pay is inserted into the row list at readParaPos.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "xx_pay");
                list.add(readParaPos, jsonObject);
            }
        }
        // 加载详情
        LongTextAdapter adapter = new LongTextAdapter(getContext(), list, data.getTopic());
        linearListV.setAdapter(adapter);
        linearListV.setVisibility(View.VISIBLE);

        //需要支付的详情
        if (data.getNeedPay()) {
            needPayBox.setVisibility(View.VISIBLE);
            needPayV.setText(data.getPriceTips());
        } else {

            needPayBox.setVisibility(View.GONE);
        }
        // Applies a top-to-bottom shadow gradient between two colors to detailImgHiddenV on every
        // bind.
        ShapeUtil.shapeRectShadow(detailImgHiddenV,
                "#0FFFFFFF", "#FFFFFFFF",
                GradientDrawable.Orientation.TOP_BOTTOM);
    }
}
