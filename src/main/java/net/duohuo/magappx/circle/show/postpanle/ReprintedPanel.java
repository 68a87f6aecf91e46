/*
 * Turns a typed link into reprint content. The add button sends the link to a parsing service,
 * which returns text and picture URLs. Each picture is downloaded to the download directory, and
 * all downloads are merged into one list of local paths. The text and paths then go to
 * ReprintedCallback.reprinted, followed by onCancle. The clear button and a text watcher manage
 * the clear icon, and the cancel button sends onCancle.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;

public class ReprintedPanel implements IPanel {

    private View rootView;

    @BindView(R.id.clear)
    View clearV;

    @BindView(R.id.content)
    EditText contentV;

    Context mcontext;
    /**
     * Receives the result and the close signal; each use checks it for null.
     */
    ReprintedCallback mCallback;


    public ReprintedPanel(Context context, ReprintedCallback callback) {
        mcontext = context;
        mCallback = callback;
        rootView = LayoutInflater.from(context).inflate(R.layout.show_post_reprinted_view, null);
        ButterKnife.bind(this, rootView);
    }


    @OnClick(R.id.add)
    public void add(View v) {
        SiteConfig si = Ioc.get(SiteConfig.class);
        Net r = Net.url(si.magapp_collect_domain + "/collect/api/v1/ParseLink/reprinted");
        long time = System.currentTimeMillis() / 1000;
        r.param("url", contentV.getText().toString());
        r.param("app_key", mcontext.getResources().getString(R.string.app_code));
        r.param("timestamp", time);
        r.param("secret", StrUtil.md5(time + mcontext.getResources().getString(R.string.app_code) + time));

        r.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                // On a failed response nothing is reported and the panel stays open.
                if(res.success()){
                    JSONObject data = res.getData();
                    JSONArray images = SafeJsonUtil.getJSONArray(data,"pics");
                    String content = SafeJsonUtil.getString(data,"text");
                    List<Observable<String>> obs = new ArrayList<>();
                    for(int i = 0; i < images.size(); i ++){
                        String pic = images.getString(i);
                        // A final copy of the loop index for the inner class, used to give each
                        // file its own name.
                        final int index = i;
                        Observable<String> imageConvert = Observable.create(new ObservableOnSubscribe<String>() {

                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                // Files are named after the current milliseconds and the image index,
                                // so downloads of one link never share a path.
                                final File file = new File(FileUtil.getDownloadDir(), System.currentTimeMillis() + "_" + index + ".jpg");
                                Net.url(pic).download(file.getAbsolutePath(), new Task<File>() {


                                    @Override
                                    public void onError() {
                                        super.onError();
                                        // A failed download emits an empty path instead of an
                                        // error, so the merge still completes and the picture is
                                        // just left out.
                                        e.onNext("");
                                        e.onComplete();
                                    }

                                    @Override
                                    public void onResult(File o) {
                                        e.onNext(file.getAbsolutePath());
                                        e.onComplete();
                                    }
                                });

                            }
                        });
                        // Each observable is created lazily; no download starts until
                        // mergeDelayError below subscribes to all of them.
                        obs.add(imageConvert);
                    }


                    //合并所有接口一次拿到返回值
                    Observable.mergeDelayError(obs).collect(new Callable<List<String>>() {
                        @Override
                        public List<String> call() throws Exception {
                            return new ArrayList<String>();
                        }
                    }, new BiConsumer<List<String>, String>() {
                        @Override
                        public void accept(List<String> fullPicPaths, String s) throws Exception {
                            // Paths are added in the order downloads finish, not by index; with 3
                            // pictures where the second fails, the list holds 2 paths.
                            if(!TextUtils.isEmpty(s))
                                fullPicPaths.add( s);
                        }
                    }).subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> fullPicMiniPaths) throws Exception {
                            // With no pictures the merge completes at once with an empty list;
                            // this size check keeps that from reporting a second time.
                            if(mCallback!=null && images.size()>0) {
                                mCallback.reprinted(content, fullPicMiniPaths);
                                // onCancle right after reprinted closes the panel once the content
                                // is handed over.
                                mCallback.onCancle();
                            }
                        }
                    });

                    // With no images the merge result is not reported above, so this branch sends
                    // the text with an empty list.
                    if(images.size()==0&&mCallback!=null) {
                        mCallback.reprinted(content, Collections.<String>emptyList());
                        mCallback.onCancle();
                    }
                }
            }
        });
    }

    @OnTextChanged(value = R.id.content,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onContentChange(){
        int textLength = contentV.getText().length();
        boolean clearEnable =textLength>0;
        clearV.setVisibility(clearEnable? View.VISIBLE: View.GONE);
    }

    @OnClick(R.id.clear)
    public void onClearContent(View view){
        // Setting empty text fires the watcher, which hides the clear icon in turn.
        contentV.setText("");

    }

    @Override
    public View getView() {
        return rootView;
    }

    @OnClick(R.id.cancle)
    public void cancelClick() {
        if (mCallback != null) {
            mCallback.onCancle();
        }
    }

    /**
     * reprinted gets the parsed text and local picture paths; onCancle closes the panel.
     */
    public interface ReprintedCallback {
        void onCancle();

        void reprinted(String text, List<String> pics);
    }

}
