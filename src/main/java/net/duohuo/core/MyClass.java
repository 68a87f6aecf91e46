/*
 * Moves every entry of a fixed list of per-module drawable-xhdpi folders under the app's res tree
 * into common\drawable-xhdpi, overwriting same-named files, and then deletes the originals. main
 * builds the folder list and, folder by folder, prints the png names found, copies the folder's
 * direct children and deletes them. Paths are relative to the working directory and use Windows
 * separators. addGetUrlParameter is a separate query-string helper.
 */
package net.duohuo.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * 把各模块 drawable-xhdpi 下的图片复制到 common 模块，然后删除原文件
 */
@Deprecated
public class MyClass {

    /**
     * Relative to the process working directory and ends in a separator, so module subpaths such
     * as "chat\\drawable-xhdpi" are appended directly.
     */
    private static String name = ".\\app\\src\\main\\res\\";

    String basePath = ClassLoader.getSystemResource("").toString();

    /**
     * Walks the tree depth first and prints only names ending in "png"; directories themselves are
     * not printed. It only reports and moves nothing.
     */
    public static void showDirectory(File f) {
        for (File f1 : f.listFiles()) {
            if (f1.isDirectory()) {
                showDirectory(f1);
            }
            else {
                if(f1.getName().endsWith("png")){
                	System.out.println(f1.getName());
                }
            }
        }
    }

    /**
     * The check is a plain substring test over the whole URL, so str found anywhere, fragment
     * included, leaves the URL unchanged.
     */
    public static String addGetUrlParameter(String url, String str) {
        if (url.contains(str)) {
            return url;
        }
        // The fragment must stay last: "a.html?x=1#top" with "y=2" splits into "a.html?x=1" and
        // "top", giving "a.html?x=1&y=2#top". The limit of 2 keeps any later '#' inside the
        // fragment.
        if (url.contains("#")) {
            String[] split = url.split("#", 2);
            return split[0] + (split[0].contains("?") ? "&" : "?") + str + "#" + split[1];
        }
        // Without a '#', "a.html" with "y=2" gives "a.html?y=2", while a URL that already holds
        // '?' gets "&y=2".
        return url + (url.contains("?") ? "&" : "?") + str;
    }

    public static void main(String[] args) {
        List<File> list = new ArrayList<>();
        // Folders are processed in list order, so when two modules hold the same file name the one
        // listed later overwrites the earlier copy in common.
        File file = new File(name + "chat\\drawable-xhdpi");
        System.out.println(ClassLoader.getSystemResource("").toString());
        list.add(file);
        file = new File(name + "circle\\business\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "circle\\clockin\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "circle\\common\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "circle\\show\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "find\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "index\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "login\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "makefriends\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "more\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "user\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "video\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "membermakefriends\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "specialcolumn\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "picspecial\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "circle\\vote\\drawable-xhdpi");
        list.add(file);
        file = new File(name + "collection\\drawable-xhdpi");
        list.add(file);

        // Order matters: delete runs only after copy has succeeded for every file; a failed copy
        // stops the run before that folder is deleted.
        for (File file2 : list) {
            showDirectory(file2);
            copyFile(file2);
            deleteFile(file2);
        }
    }

    /**
     * Deletes only the folder's direct children and leaves the folder itself. A child that cannot
     * be deleted, such as a non-empty subdirectory, is logged and the loop goes on.
     */
    private static void deleteFile(File file2) {
        if (file2.isDirectory()) {
            for (File f1 : file2.listFiles()) {
                try {
                    Files.delete(Paths.get(f1.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    
    /**
     * Copies direct children only, flat, into common\drawable-xhdpi under the same name, without
     * descending into subfolders. A non-directory argument does nothing.
     */
    public static void copyFile(File file2){
    	 if (file2.isDirectory()) {
             for (File f1 : file2.listFiles()) {
                 try {
					Files.copy(Paths.get(f1.getAbsolutePath()),Paths.get(name + "common\\drawable-xhdpi\\" + f1.getName()),StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
             }
         }
	
    }
}
