/*
 * Shows one voter in a list row. The constructor inflates the row layout and wraps its name and
 * avatar areas in their own data views. bindView passes the same VoteUser to both, and a tap on
 * the row opens that user's home page.
 */
package net.duohuo.magappx.circle.vote.dataview;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.mode.VoteUser;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class VoteUserDataView extends DataView<VoteUser> {
    public VoteUserDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dataview_vote_user, null);
        setView(view);
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        headDataView = new HeadDataView(context,view.findViewById(R.id.head_box));
    }

    UserNameDataView nameDataView;

    HeadDataView headDataView;


    @Override
    public void bindView(VoteUser data) {
        nameDataView.setData(data);
        headDataView.setData(data);
    }
    @OnClick(R.id.concerned_item)
    public void voteItemClick(){
        // Uses the bound user's id, so it relies on bindView having already run.
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }
}
