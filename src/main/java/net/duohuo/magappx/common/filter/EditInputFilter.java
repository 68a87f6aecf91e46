/*
 * Input filter that watches an edit box for a typed "@" and, leaving the text unchanged, opens a
 * picker screen for a result: the fan list for type 0 or the group member list for type 1. Users
 * who are not logged in are sent to login instead. The two-argument constructor leaves type at 0
 * and isManager null, so it always opens the fan list.
 */
package net.duohuo.magappx.common.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;

public class EditInputFilter implements InputFilter {

    Context context;
    String id;
    String isManager;
    int type;
    public EditInputFilter(Context context, String id) {

        this.context = context;
        this.id = id;
    }
    public EditInputFilter(Context context, String id,int type,String isManager) {
        this.context = context;
        this.id = id;
        this.type = type;
        this.isManager = isManager;
    }

    /**
     * source   新输入的字符串
     * start    新输入的字符串起始下标
     * end     新输入的字符串终点下标（不含）
     * dest    输入之前文本框内容
     * dstart   被替换区间在原内容中的起始坐标
     * dend    被替换区间在原内容中的终点坐标（不含）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an insertion that is exactly "@" matches; pasting text that merely contains "@"
        // opens nothing.
        if(source.toString().equalsIgnoreCase("@")){
            goAt();
        }

        return source;
    }

    private void goAt(){
        if(UserApi.checkLogin()){
            // Any type other than 0 or 1 opens nothing.
            switch (type){
                case 0:
                    UrlSchemeProxy.atFans(context).user_id(id).goForResult(IntentUtils.code_select_name);
                    break;
                case 1:
                    UrlSchemeProxy.groupMemberListActivity(context).group_id(id).isManager(isManager).goForResult(IntentUtils.group_list_code);
                    break;
            }

        }else {
            UrlSchemeProxy.login(context).go();
        }
    }
}
