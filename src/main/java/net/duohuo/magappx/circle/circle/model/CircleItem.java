/*
 * Holds one circle entry read from JSON with fastjson: @JSONField names map snake_case keys onto
 * fields, and a few fields are display flags with defaults that no JSON key sets by name. Some
 * getters change the value on the way out: getPcircle turns an int flag into a boolean, and
 * getSimpledes and NewContent.getTitle pass text through TextFaceUtil.removeALabel, so code
 * reading the public fields directly gets the raw text instead.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.util.TextFaceUtil;

public class CircleItem {
	public int id;
	public String link;
	public String name;
	@JSONField(name = "icon_url")
	public String icon;
	public String info;
	public String des;
	@JSONField(name = "simple_des")
	public String simpledes;
	public int lastPostTime;
	public long updateCount;
	/**
	 * The update_count key fills totalcount, not updateCount; updateCount has no annotation and so
	 * goes by its own field name.
	 */
	@JSONField(name = "update_count")
	public long totalcount;
	@JSONField(name = "isjoined")
	public boolean joined;
	/**
	 * These three flags have no JSON name and start as false, true and true until a caller changes
	 * them.
	 */
	public boolean newDot = false;
	public boolean showJoin = true;
	public boolean bottomLine = true;

	@JSONField(name = "icon_tburl")
	public String iconSmall;
	@JSONField(name = "new_content")
	public List<NewContent> list;

	/**
	 * True only when p_circle is exactly 1; 0, 2 or a missing key (which leaves the int at 0) all
	 * give false.
	 */
	public boolean getPcircle() {
		return pcircle == 1;
	}
	public void setPcircle(int pcircle) {
		this.pcircle = pcircle;
	}
	/**
	 * Private, so getPcircle and setPcircle are the only way in, and the setter takes the raw int.
	 */
	@JSONField(name = "p_circle")
	private int pcircle;

	public long getUpdateCount() {
		return updateCount;
	}
	public void setUpdateCount(long updateCount) {
		this.updateCount = updateCount;
	}
	public long getTotalcount() {
		return totalcount;
	}
	public void setTotalcount(long totalcount) {
		this.totalcount = totalcount;
	}
	public class NewContent {
		public String title;
		public String getTitle() {
			return TextFaceUtil.removeALabel(title);
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}
	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
	public List<NewContent> getList() {
		return list;
	}

	public void setList(List<NewContent> list) {
		this.list = list;
	}
	/**
	 * Returns the processed text, while the public simpledes field still holds what the JSON gave.
	 */
	public String getSimpledes() {
		return TextFaceUtil.removeALabel(simpledes);
	}

	public void setSimpledes(String simpledes) {
		this.simpledes = simpledes;
	}
	@JSONField(name = "hasNewMsg")
	public boolean hasNewMsg = false;

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}
	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}
	public boolean isBottomLine() {
		return bottomLine;
	}

	public void setBottomLine(boolean bottomLine) {
		this.bottomLine = bottomLine;
	}

	public boolean isShowJoin() {
		return showJoin;
	}

	public void setShowJoin(boolean showJoin) {
		this.showJoin = showJoin;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}


	public int getLastPostTime() {
		return lastPostTime;
	}

	public void setLastPostTime(int lastPostTime) {
		this.lastPostTime = lastPostTime;
	}

	public boolean isjoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

	public boolean isNewDot() {
		return newDot;
	}

	public void setNewDot(boolean newDot) {
		this.newDot = newDot;
	}

	public String getIconSmall() {
		return iconSmall;
	}

	public void setIconSmall(String iconSmall) {
		this.iconSmall = iconSmall;
	}

	/**
	 * 圈子首页引用的圈子
	 */
	public boolean isCircleIndex = false;
	public boolean isCircleIndex() {
		return isCircleIndex;
	}

	public void setCircleIndex(boolean circleIndex) {
		isCircleIndex = circleIndex;
	}

}
