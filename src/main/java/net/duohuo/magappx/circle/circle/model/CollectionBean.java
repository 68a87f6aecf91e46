/*
 * Plain data holder for a collection, with every field private and reached only through its getter
 * and setter pair; @JSONField maps the snake_case keys previous_content_id, next_content_id and
 * collection_show_des onto camelCase fields.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CollectionBean {
	private String id;
	private String name;
	private String link;
	/**
	 * Neighbouring content ids are kept as strings, so an absent key leaves null rather than 0.
	 */
	@JSONField(name = "previous_content_id")
	private String previousContentId;
	@JSONField(name = "next_content_id")
	private String nextContentId;
	private String cover;
	@JSONField(name = "collection_show_des")
	private String collectionShowDes;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getPreviousContentId() {
		return previousContentId;
	}

	public void setPreviousContentId(String previousContentId) {
		this.previousContentId = previousContentId;
	}

	public String getNextContentId() {
		return nextContentId;
	}

	public void setNextContentId(String nextContentId) {
		this.nextContentId = nextContentId;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCollectionShowDes() {
		return collectionShowDes;
	}

	public void setCollectionShowDes(String collectionShowDes) {
		this.collectionShowDes = collectionShowDes;
	}
}
