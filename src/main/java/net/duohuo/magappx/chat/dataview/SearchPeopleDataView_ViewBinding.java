/*
 * Binds the avatar, name, item container and level image of a people-search row by id, and clears
 * them on unbind. Binding fails with an error naming the field if any id is absent or holds the
 * wrong view type, and unbind can run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class SearchPeopleDataView_ViewBinding implements Unbinder {
  private SearchPeopleDataView target;

  public SearchPeopleDataView_ViewBinding(SearchPeopleDataView target, View source) {
    this.target = target;

    target.peopleSearchAvatar = Utils.findRequiredViewAsType(source, R.id.people_search_avatar, "field 'peopleSearchAvatar'", SimpleDraweeView.class);
    target.peopleSearchName = Utils.findRequiredViewAsType(source, R.id.people_search_name, "field 'peopleSearchName'", TextView.class);
    target.searchItem = Utils.findRequiredViewAsType(source, R.id.search_item, "field 'searchItem'", LinearLayout.class);
    // The level field takes a SimpleDraweeView, the same image view type as the avatar, so the
    // cast fails if the layout puts any other view under that id.
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SearchPeopleDataView target = this.target;
    // Clearing this.target before the fields makes any later unbind throw instead of touching the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleSearchAvatar = null;
    target.peopleSearchName = null;
    target.searchItem = null;
    target.levelV = null;
  }
}
