/*
 * Uncaught exception handler that, before the process dies, deletes the temporary files listed in
 * CacheManager.recentFiles so a half-written cache file is not reopened on the next start. It then
 * hands the crash to the handler that was the default when it was constructed, or kills the
 * process if there was none.
 */
package net.duohuo.magappx;

import android.os.Process;

import java.io.File;
import java.util.List;

import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.chat.util.MsgLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler mDefaultHandler;
    public CrashHandler() {
        // Captured at construction, so this must be created before being installed as the default
        // handler, or it would capture itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MsgLog.log("app crash");
        // 崩溃前删除临时文件，避免打开创建失败的文件，导致一直崩溃
        List<String> fileList = CacheManager.recentFiles;// 临时文件集合
        for(int i = 0; i < fileList.size(); i++){
            FileUtil.deleteDir(new File(fileList.get(i)));
        }
        if (mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
