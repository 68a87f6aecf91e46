/*
 * Binds the community assistant chat screen. It fills CommunityAssistantActivity's view fields
 * from a root view, connects five click handlers and one grid item handler to the activity's
 * methods, and copies two colors and one string from resources. unbind clears the view fields and
 * detaches every listener it set. It leaves the resource values in place.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.view.FaceLayout;

/**
 * Each *ClickView field holds a view whose listener this binding set, so unbind can remove that
 * listener.
 */
public class CommunityAssistantActivity_ViewBinding implements Unbinder {
  private CommunityAssistantActivity target;

  private View bottomMenuLayoutClickView;
  private View chatMoreClickView;
  private View chatFaceClickView;
  private View chatBottomSendClickView;
  private View menuGvItemClickView;
  private View chatLlBottomClickView;

  public CommunityAssistantActivity_ViewBinding(CommunityAssistantActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityAssistantActivity_ViewBinding(final CommunityAssistantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type, so the
    // layout must contain all of these ids.
    target.chatMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_main_recyclerView, "field 'chatMainRecyclerView'", RecyclerView.class);
    target.chatMainRefresh = Utils.findRequiredViewAsType(source, R.id.chat_main_refresh, "field 'chatMainRefresh'", SwipeRefreshLayout.class);
    // bottom_menu_layout is kept as a plain View. Its click passes the view itself to
    // bottomLayoutClick.
    view = Utils.findRequiredView(source, R.id.bottom_menu_layout, "field 'bottomMenuLayoutV' and method 'bottomLayoutClick'");
    target.bottomMenuLayoutV = view;
    bottomMenuLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets bottomLayoutClick tell this view from chat_ll_bottom, since both call
        // the same method.
        target.bottomLayoutClick(p0);
      }
    });
    // chat_more is stored as an ImageView, and clicks go to onChatMoreClick with no argument.
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMoreV' and method 'onChatMoreClick'");
    target.chatMoreV = Utils.castView(view, R.id.chat_more, "field 'chatMoreV'", ImageView.class);
    chatMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMoreClick();
      }
    });
    // chat_face is stored as an ImageView, and clicks go to onFaceClick.
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFaceV' and method 'onFaceClick'");
    target.chatFaceV = Utils.castView(view, R.id.chat_face, "field 'chatFaceV'", ImageView.class);
    chatFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    // The input box gets no listener here, so typing is handled by the activity itself.
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    // The send button is stored as a TextView. Debouncing keeps a quick double tap from sending
    // twice.
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onSendClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    chatBottomSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    // gv_ll and the two left views are stored as plain Views, with no listener.
    target.gvLl = Utils.findRequiredView(source, R.id.gv_ll, "field 'gvLl'");
    // menu_gv is stored as a GridView, and its item taps are handled separately from plain clicks.
    view = Utils.findRequiredView(source, R.id.menu_gv, "field 'menuGv' and method 'onItemClick'");
    target.menuGv = Utils.castView(view, R.id.menu_gv, "field 'menuGv'", GridView.class);
    menuGvItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches onItemClick. The row view and row id are dropped, so the
        // activity must find the item by its index.
        target.onItemClick(p2);
      }
    });
    target.customlayoutV = Utils.findRequiredViewAsType(source, R.id.customlayout, "field 'customlayoutV'", CustomMenuView.class);
    // chat_ll_bottom shares bottomLayoutClick with bottom_menu_layout.
    view = Utils.findRequiredView(source, R.id.chat_ll_bottom, "field 'chatLLBottomV' and method 'bottomLayoutClick'");
    target.chatLLBottomV = view;
    chatLlBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomLayoutClick(p0);
      }
    });
    target.leftkeyboardV = Utils.findRequiredView(source, R.id.leftkeyboard, "field 'leftkeyboardV'");
    target.leftlistV = Utils.findRequiredView(source, R.id.leftlist, "field 'leftlistV'");

    Context context = source.getContext();
    // The colors are resolved once at bind time as int values, so a later theme change does not
    // update them.
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
    target.grey_light_deep = ContextCompat.getColor(context, R.color.grey_light_deep);
    // navigator_bg is read as a string resource, not as a color.
    target.navigatorbgStr = context.getResources().getString(R.string.navigator_bg);
  }

  /**
   * The order does not matter here, but every listener set in the constructor is removed, and the
   * item listener goes through the same AdapterView cast.
   */
  @Override
  public void unbind() {
    CommunityAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMainRecyclerView = null;
    target.chatMainRefresh = null;
    target.bottomMenuLayoutV = null;
    target.chatMoreV = null;
    target.chatFaceV = null;
    target.mailChatEt = null;
    target.chatBottomSend = null;
    target.facelayout = null;
    target.gvLl = null;
    target.menuGv = null;
    target.customlayoutV = null;
    target.chatLLBottomV = null;
    target.leftkeyboardV = null;
    target.leftlistV = null;

    bottomMenuLayoutClickView.setOnClickListener(null);
    bottomMenuLayoutClickView = null;
    chatMoreClickView.setOnClickListener(null);
    chatMoreClickView = null;
    chatFaceClickView.setOnClickListener(null);
    chatFaceClickView = null;
    chatBottomSendClickView.setOnClickListener(null);
    chatBottomSendClickView = null;
    ((AdapterView<?>) menuGvItemClickView).setOnItemClickListener(null);
    menuGvItemClickView = null;
    chatLlBottomClickView.setOnClickListener(null);
    chatLlBottomClickView = null;
  }
}
