/*
 * Renders one audio file row by inflating dataview_audio_file and filling it from an
 * AudioFileModel: an icon picked through SiteConfig for the file type, the name, a timestamp, and
 * a line joining the size text with an mm:ss duration. Taps on the item view are passed to the
 * item click listener together with the bound data and its position.
 */
package net.duohuo.magappx.circle.show.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.TimeStampUtil;

public class AudioFileDataView extends DataView<AudioFileModel>{


    @BindView(R.id.icon_file)
    FrescoImageView iconFileV;
    @BindView(R.id.tv_name)
    TextView tvNameV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.file_size)
    TextView filesizeV;



    public AudioFileDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_audio_file,null));

    }

    @Override
    public void bindView(AudioFileModel audioFileModel) {
        iconFileV.loadView(Ioc.get(SiteConfig.class).getFileIcon(audioFileModel.getFileType()), R.color.image_def);
        tvNameV.setText(audioFileModel.name);
        // date is multiplied by 1000L, turning seconds into milliseconds; the long literal keeps
        // large values from overflowing int.
        timeV.setText(TimeStampUtil.getTime(audioFileModel.date *1000L));
        // Example: a duration of 125 gives minutes 2 and seconds 5, shown as 02:05; more than 99
        // minutes just prints extra digits.
        int minutes = audioFileModel.getDuration() / 60;
        int seconds = audioFileModel.getDuration() % 60;
        // mm:ss, both parts zero-padded
        String  duration = (minutes > 9 ? "" : "0") + minutes + ":" + (seconds > 9 ? "" : "0") + seconds;
        filesizeV.setText(audioFileModel.getResultSize() +"  "+duration);
    }

    @OnClick(R.id.item)
    public void onClickIvSelect(){
        // With no listener set, the tap is ignored.
        if(onItemClickListener != null ){
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }
}
