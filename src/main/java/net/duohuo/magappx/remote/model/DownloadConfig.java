/*
 * Holds the settings of one remote material package: a material string, a start time and an end
 * time stored as longs, and two path strings for the archive and its unpacked folder. Every field
 * is a plain get/set pair with no checks.
 */
package net.duohuo.magappx.remote.model;

/**
 * 远程素材包配置；zipPath / unZipPath 为本地路径
 */
public class DownloadConfig {
    private String androidMaterial;
    /**
     * Both times are 0 until they are set.
     */
    private long startTime;
    private long endTime;
    private String zipPath;
    private String unZipPath;

    public String getAndroidMaterial() {
        return androidMaterial;
    }

    public void setAndroidMaterial(String androidMaterial) {
        this.androidMaterial = androidMaterial;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getUnZipPath() {
        return unZipPath;
    }

    public void setUnZipPath(String unZipPath) {
        this.unZipPath = unZipPath;
    }
}
