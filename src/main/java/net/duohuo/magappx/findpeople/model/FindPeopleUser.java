/*
 * Extends User with the extra fields of a find-people listing entry, held as public fields with no
 * logic; flags such as is_online and is_rule_view are ints.
 */
package net.duohuo.magappx.findpeople.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.User;

public class FindPeopleUser extends User {


    public String user_id;
    public List<String> tag_arr;
    public String distance;
    public String cert_des;
    public int is_online;
    public String sign;
    public int tag_count;
    public Object user_info_type;
    public boolean is_fans;
    public String last_login_time_str;//最后一次登录时间
    public String mf_desc;
    public int is_rule_view;
    public int style_type;
}
