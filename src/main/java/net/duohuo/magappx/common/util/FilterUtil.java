/*
 * Pages through a list of video ids and derives video encoding settings from the configured
 * quality, compression ratio and time limit. Each method maps its input to a small fixed set of
 * outputs and falls back to a default for unknown or out-of-range values.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;

import org.apache.commons.lang3.StringUtils;

public class FilterUtil {

    public static String filterVideoIds(int pageNo,JSONArray allIds){
        return filterVideoIds(pageNo,20,allIds);
    }

    /**
     * pageNo counts from 1. Example: 45 ids, pageSize 20 and pageNo 3 give start 40 and end
     * min(60, 45) = 45, so five ids are joined with commas. A start at or past the end, pageNo 0,
     * or an exception from subList all yield null.
     */
    public static String filterVideoIds(int pageNo,int pageSize,JSONArray allIds){
        String limitIds = null;
        if(allIds != null){
            int startPosition =  (pageNo - 1) * pageSize;
            try {
                if(startPosition > allIds.size()) return null;
                List<Object> ids = allIds.subList(Math.max(0, startPosition), Math.min(pageSize * pageNo,allIds.size()));
                if(ids != null && !ids.isEmpty()){
                    limitIds = StringUtils.join(ids,",");
                }
            }catch (Exception e){

            }
        }
        return limitIds;
    }


    /**
     * 根据视频质量获取视频视频码率
     */
    public static int getEnCodingBitrate(String videoQulity){
        // An unknown or null quality falls back to the "2" value. For reference, "1" gives
        // 1,536,000, "2" gives 2,560,000 and "3" gives 3,072,000.
        int encCodingBiteRate = 2500 * 1024;
        if("1".equals(videoQulity)){
            encCodingBiteRate = 1500 * 1024;
        }else  if("2".equals(videoQulity)){
            encCodingBiteRate = 2500 * 1024;
        }else if("3".equals(videoQulity)){
            encCodingBiteRate = 3000 * 1024;
        }
        return encCodingBiteRate;
    }

    /**
     * 自定义视频压缩比
     */
    public static int  getCustomBitrate(int videoBiteRate){
        // Ratios above 1 become 0.8, and ratios of zero or below become 0.4. The 0.4 and 0.6
        // checks use exact float equality, so only those exact values take their special branches.
        // Example: ratio 0.4 maps 2000 to 1500 and 1600 to 1000; ratio 0.8 maps 4000 to min(3950,
        // 3000) = 3000 and 1000 to 950. Values under 800 pass through unchanged.
        float compressionRatio = SafeJsonUtil.getFloat(Ioc.get(SiteConfig.class).global_video_compression_ratio);
        if (compressionRatio > 1.0f) compressionRatio = 0.8f;
        if (compressionRatio <= 0.0f) compressionRatio = 0.4f;
        boolean isLowerRatio = compressionRatio == 0.4f;
        boolean isMidRatio = compressionRatio==0.6f;
        int lowerStep=isLowerRatio?100:50;
        if(videoBiteRate <= 1500){//码率不大于1.5M且不小于800时,在原来的基础上减去lowerStep
            if(videoBiteRate >= 800)
                videoBiteRate=videoBiteRate - lowerStep;
        }else  if(videoBiteRate>1800/*大于1.8M时*/){
            if(isLowerRatio){
                videoBiteRate =1500;
            }else  if(isMidRatio){
                videoBiteRate =1800;
            }else{
                videoBiteRate = Math.min(videoBiteRate - lowerStep, 3000);
            }
        }else{
            if(isLowerRatio){
                videoBiteRate =1000;
            }else{
                videoBiteRate = videoBiteRate - lowerStep;
            }
        }
        return videoBiteRate;

    }

    /**
     * 获取配置视频的最大时长
     */
    public static  int getVideoMaxTime( String global_forum_time_limit_video){

        // Values up to 3 become 15, and values above 3600 (60 * 60) are capped at 3600; for
        // example, "5000" gives 3600 and "2" gives 15.
        int maxTimeLimit = SafeJsonUtil.getInteger(global_forum_time_limit_video , 15);
        if(maxTimeLimit > 3){
            if(maxTimeLimit > 60 * 60){
                maxTimeLimit = 60 * 60;
            }
        }else {
            maxTimeLimit = 15;
        }

        return  maxTimeLimit;
    }

    /**
     * 根据视频质量选择对应的视频质量
     */
    public static int getVideoQulity(String videoQulity){
        // Shifts the codes "1" to "3" down to 0 to 2; any other input gets the middle value 1.
        int videoQulityResult = 1;
        if("1".equals(videoQulity)){
            videoQulityResult = 0;
        } else if("2".equals(videoQulity)){
            videoQulityResult = 1;
        } else if("3".equals(videoQulity)){
            videoQulityResult = 2;
        }
        return videoQulityResult;
    }

}
